/*
 * Callbacks for the payment history fetch: success receives a list of payment history entries,
 * failure a message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;

public interface PaymentHistoryAPIInterface extends BaseAPIInterface {
    void onPaymentHistoryDataFetchSuccess(List<PaymentHistoryResponseModel.PaymentHistoryData> responseModel);
    void onPaymentHistoryDataFetchFAilure(String message);
}
