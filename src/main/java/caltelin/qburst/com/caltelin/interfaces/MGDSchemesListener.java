package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.SchemeImageData;

/**
 * Callback to handle the response of schemes API.
 */

public interface MGDSchemesListener extends BaseAPIInterface
{
    /**
     * Success passes a list of scheme image data; failure an error.
     */
    void onSchemesSuccess(List<SchemeImageData> imageDatas);

    void onSchemesFailure(String error);
}
