/*
 * Callbacks for nationality and account results and two string error paths; it does not extend
 * BaseView, so it has no hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;

public interface AccountView {
    void showError(String errorView);

    void showNationalities(GetNationalityList getNationalityList);

    void showAccount(ViewAccountResponseModel viewAccountResponseModel);

    void showAccountError(String message);
}
