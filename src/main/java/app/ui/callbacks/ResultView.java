/*
 * Callbacks for a titled result or a no-argument empty state.
 */
package app.ui.callbacks;

public interface ResultView extends BaseView {

    void showResult(String title, String message);

    void showEmptyState();

}
