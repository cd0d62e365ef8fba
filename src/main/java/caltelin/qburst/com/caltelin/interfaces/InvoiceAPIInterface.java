/*
 * Callbacks for the invoice fetch: success receives the response model, failure a message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;

public interface InvoiceAPIInterface extends BaseAPIInterface {
    void onInvoiceDataFetchSuccess(InvoiceResponseModel responseModel);
    void onInvoiceDataFetchFailure(String message);
}
