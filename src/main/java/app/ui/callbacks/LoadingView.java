package app.ui.callbacks;

public interface LoadingView extends BaseView {

    /**
     * onUnlinked takes no arguments; hideLoading comes from BaseView.
     */
    void onUnlinked();

    void showMessage(String message);

}
