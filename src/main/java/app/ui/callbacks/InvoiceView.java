/*
 * Callbacks that receive an InvoiceResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;

public interface InvoiceView extends BaseView {

    void showInvoice(InvoiceResponseModel invoiceResponseModel);

    void showMessage(String message);

}
