/*
 * Callbacks for the advance payment fetch: success receives the response model, failure a message
 * string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;

public interface AdvancePaymentAPIInterface extends BaseAPIInterface {
    void onAdvancePaymentDataFetchSuccess(AdvancePaymentsResponseModel responseModel);
    void onAdvancePaymentDataFetchFailure(String message);
}
