package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CustomerDetails;

/**
 * Implementers must define showCustomerDetails, showCustomerDetailsError and inherited hideLoading.
 */
public interface CustomerDetailsView extends BaseView {


    void showCustomerDetails(CustomerDetails customerDetails);

    void showCustomerDetailsError(String message);

}
