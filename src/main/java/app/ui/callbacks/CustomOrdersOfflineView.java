/*
 * Callback contract for a view that receives the offline custom orders response, or an error
 * message when loading fails.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;

public interface CustomOrdersOfflineView extends BaseView {
    void onCustomOrdersOfflineLoaded(CustomOrdersOfflineResponseModel response);
    void showCustomOrdersOfflineError(String message);
}
