package app.ui.callbacks;

/**
 * Like RefreshActionView, but its error callback is showProfileEditError.
 */
public interface RefreshView extends BaseView {

    void showProfileEditError(String message);

    void refreshContent();

}
