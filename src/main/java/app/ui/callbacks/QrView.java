/*
 * Callbacks that receive the nested QrData or a string message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.QrResponseModel;

public interface QrView extends BaseView {

    void showQrCode(QrResponseModel.QrData qrData);

    void showMessage(String message);

}
