/*
 * Callback contract that signals a finished data load or reports a load error message.
 */
package app.ui.callbacks;

public interface DataLoadView extends BaseView {
    void onDataLoaded();
    void showDataLoadError(String message);
}
