package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Same argument types as AdvanceCustomerDetailsView, under names of its own.
 */
public interface AdvanceCustomerListView extends BaseView {

    void showAdvanceCustomer(AdvanceCustomerResponseModel responseModel);

    void showCustomerUpdateError(String message);

}
