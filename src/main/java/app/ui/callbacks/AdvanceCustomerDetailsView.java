package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Shares both signatures with AdvanceCustomerListView and AdvanceCustomerInfoView.
 */
public interface AdvanceCustomerDetailsView extends BaseView {

    void showAdvanceCustomer(AdvanceCustomerResponseModel advanceCustomerData);

    void showMessage(String message);

}
