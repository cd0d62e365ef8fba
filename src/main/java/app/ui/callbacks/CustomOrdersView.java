/*
 * Callback contract for a view that receives the custom orders response or a load error message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;

public interface CustomOrdersView extends BaseView {
    void onCustomOrdersLoaded(CustomOrdersResponseModel response);
    void showCustomOrdersError(String message);
}
