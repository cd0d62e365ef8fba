package app.ui.callbacks;

public interface LoadingView extends BaseView {

    /**
     * showProgress takes no arguments; hideLoading comes from BaseView.
     */
    void showProgress();

    void showMessage(String message);

}
