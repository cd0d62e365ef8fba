package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Same signatures as AdvanceCustomerDetailsView; one implementation can serve both.
 */
public interface AdvanceCustomerListView extends BaseView {

    void showAdvanceCustomer(AdvanceCustomerResponseModel responseModel);

    void showMessage(String message);

}
