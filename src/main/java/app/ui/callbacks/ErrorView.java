package app.ui.callbacks;

/**
 * Like EmptyStateView, with showMessage as error callback; showEmptyState takes no arguments.
 */
public interface ErrorView extends BaseView {

    void showEmptyState();

    void showMessage(String message);

}
