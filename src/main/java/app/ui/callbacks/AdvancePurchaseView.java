/*
 * Callbacks for a purchase flow that receive country, state and store lists and a customer check
 * result, with separate string callbacks for the empty state and for errors.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;

/**
 * Declares showStoresError, showApiError, showLoadError and showOtpError separately; each must be
 * implemented.
 */
public interface AdvancePurchaseView extends BaseView {
    void showCountries(AdvancePurchaseCountryList advancePurchaseModel);
    void showCustomerCheck(AdvanceCheckCustomerData advanceCheckCustomerData);
    void showStoresError(String message);
    void showApiError(String errorMessage);
    void showEmptyState(String message);
    void showLoadError(String message);
    /**
     * The email error comes first and the first-name error second, so swapping the arguments would
     * put each message on the wrong field.
     */
    void showFieldError(String errorEmail, String errorFirstName);
    void showOtpError(String message);
    void showStates(AdvancePurchaseStateList advancePurchaseStates);
    void showStores(AdvancePurchaseStoresList advancePurchaseStoresList);
}
