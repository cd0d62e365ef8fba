package app.ui.callbacks;

/**
 * Declares the same methods as RefreshActionView.
 */
public interface RefreshView extends BaseView {

    void showMessage(String message);

    void refreshContent();

}
