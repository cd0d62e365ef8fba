package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CustomerDetails;

/**
 * Implementers must define showCustomerDetails, showMessage7 and inherited hideLoading.
 */
public interface CustomerDetailsView extends BaseView {


    void showCustomerDetails(CustomerDetails customerDetails);

    void showMessage7(String message);

}
