package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

/**
 * Same argument types as the other AdvanceCustomer views, under names of its own.
 */
public interface AdvanceCustomerInfoView extends BaseView {

    void showIdCardUploaded(AdvanceCustomerResponseModel advanceCustomerData);

    void showMessage(String message);
}
