/*
 * Callbacks for nested profile detail data, account data and nationalities, plus three separate
 * string callbacks, with hideLoading inherited from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;

public interface ProfileView extends BaseView {

    void showProfile(ProfileDetailResponseModel.ProfileDetailDataModel profileDetailsDataModel);

    /**
     * Account data arrives as the full ViewAccountResponseModel, while profile data arrives as the
     * nested ProfileDetailDataModel.
     */
    void showAccount(ViewAccountResponseModel viewAccountResponseModel);

    void showProfileError(String message);

    void showNationalities(GetNationalityList getNationalityList);

    /**
     * showError, showWarning and showProfileError all take a String; each is separate.
     */
    void showError(String message);

    void showWarning(String message);

}
