/*
 * Callbacks for bank details and an AdvanceCustomerResponseModel result, with separate error and
 * message string paths and inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.BankDetailsModel;

public interface BankDetailsView extends BaseView {

    void showBankDetails(BankDetailsModel bankDetailsModel);

    void showAdvanceCustomer(AdvanceCustomerResponseModel advanceCustomerData);

    void showError(String errorText);

    void showMessage(String message);
}
