package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Same signatures as AdvanceCustomerDetailsView and AdvanceCustomerListView.
 */
public interface AdvanceCustomerInfoView extends BaseView {

    void showAdvanceCustomer(AdvanceCustomerResponseModel advanceCustomerData);

    void showMessage(String message);
}
