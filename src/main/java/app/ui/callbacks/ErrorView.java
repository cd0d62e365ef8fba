package app.ui.callbacks;

/**
 * Same methods as EmptyStateView; showEmptyState takes no arguments here.
 */
public interface ErrorView extends BaseView {

    void showEmptyState();

    void showMessage(String message);

}
