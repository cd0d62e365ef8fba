/*
 * Callbacks for the profile detail fetch: success receives only the nested detail data model,
 * failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;

public interface ProfileDetailAPIInterface extends BaseAPIInterface {
    void onProfileDetailDataFetchSuccess(ProfileDetailResponseModel.ProfileDetailDataModel details);
    void onProfileDetailDataFetchFailure(String message);
}
