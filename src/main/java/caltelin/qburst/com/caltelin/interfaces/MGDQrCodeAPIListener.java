package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.QrResponseModel;

/**
 * Listener interface for handling QR API's response
 */

public interface MGDQrCodeAPIListener extends BaseAPIInterface
{
    /**
     * Success passes only the nested QR data, not the wrapper.
     */
    void onQrSuccess(QrResponseModel.QrData response);

    void onQrFailure(String error);
}
