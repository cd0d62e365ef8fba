package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;

/**
 * Declares showMessage12, showApiError, showLoadError and showWarning3 separately; each must be
 * implemented.
 */
public interface AdvancePurchaseView extends BaseView {
    void showCountries(AdvancePurchaseCountryList advancePurchaseModel);
    void showCustomerCheck(AdvanceCheckCustomerData advanceCheckCustomerData);
    void showMessage12(String message);
    void showApiError(String errorMessage);
    void showEmptyState(String message);
    void showLoadError(String message);
    /**
     * Both arguments are Strings, so swapped email and first-name errors still compile.
     */
    void showFieldError(String errorEmail, String errorFirstName);
    void showWarning3(String message);
    void showStates(AdvancePurchaseStateList advancePurchaseStates);
    void showStores(AdvancePurchaseStoresList advancePurchaseStoresList);
}
