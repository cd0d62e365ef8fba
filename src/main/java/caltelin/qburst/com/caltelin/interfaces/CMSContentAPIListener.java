package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.CMSResponseModel;

/**
 * Listener interface for handling CMS API's response
 */

public interface CMSContentAPIListener extends BaseAPIInterface
{
    /**
     * Success passes only the nested CMS data, not the whole response.
     */
    void onFetchContentSuccess(CMSResponseModel.CMSData data);

    void onFetchContentFailure(String error);
}
