/*
 * Callbacks that receive a list of nested PaymentHistoryData entries or an error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;

public interface PaymentHistoryView extends BaseView {

    void showPaymentHistory(List<PaymentHistoryResponseModel.PaymentHistoryData> paymentHistoryItems);

    void showPaymentHistoryError(String message);
}
