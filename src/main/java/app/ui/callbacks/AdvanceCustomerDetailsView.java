package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Same argument types as the other AdvanceCustomer views, under names of its own.
 */
public interface AdvanceCustomerDetailsView extends BaseView {

    void showCreatedCustomer(AdvanceCustomerResponseModel advanceCustomerData);

    void showCustomerCreateError(String message);

}
