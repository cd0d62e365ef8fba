/*
 * Callbacks that receive a ShowReceiptResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;

public interface ReceiptView extends BaseView {

    void showReceipt(ShowReceiptResponseModel showReceiptResponseModel);

    void showMessage(String message);

}
