package app.ui.callbacks;

/**
 * Like ErrorView, but its error callback is showError.
 */
public interface EmptyStateView extends BaseView {

    void showEmptyState();

    void showError(String message);

}
