/*
 * Callbacks for the app settings fetch: success receives the nested settings data, failure a
 * message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.SettingsResponseModel;

public interface SettingsAPIListener extends BaseAPIInterface
{
    void appSettingsSuccess(SettingsResponseModel.SettingsData settings);

    void appSettingsFailure(String failureMessage);
}
