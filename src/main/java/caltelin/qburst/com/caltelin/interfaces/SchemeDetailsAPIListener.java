package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;

/**
 * Callback to handle the response of scheme detail API.
 */

public interface SchemeDetailsAPIListener extends BaseAPIInterface
{
    /**
     * Success passes only the nested scheme details, not the full response.
     */
    void onSchemeDetailsSuccess(SchemeDetailResponseModel.SchemeDetails details);

    void onSchemeDetailsFailure(String error);
}
