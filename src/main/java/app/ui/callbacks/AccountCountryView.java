/*
 * Callbacks that deliver a country list, account data, metal rate configuration and several kinds
 * of string feedback to an implementer, which also inherits hideLoading from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;

public interface AccountCountryView extends BaseView {

    void showMessage(String message);

    void showError(String toString);

    void showCountries(AdvancePurchaseCountryList advancePurchaseCountryList);

    /**
     * showAccount and showAccountDetails both take a ViewAccountResponseModel, and an implementer
     * must provide each one separately.
     */
    void showAccount(ViewAccountResponseModel viewAccountResponseModel);

    void showAccountDetails(ViewAccountResponseModel viewAccountResponseModel);

    void showMetalRateConfig(GetMetalRateConfigurationResponse getMetalRateConfigurationResponse);

    void showInfo(String info);

    void showWarning(String select_country);
}
