package app.ui.callbacks;

/**
 * Same methods as ErrorView; one implementation can satisfy both.
 */
public interface EmptyStateView extends BaseView {

    void showEmptyState();

    void showMessage(String message);

}
