/*
 * Callbacks that receive a list of nested ContactUsData entries or a string message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;

public interface ContactUsView extends BaseView {

    void showContactUs(List<ContactUsResponseModel.ContactUsData> contactUsData);

    void showMessage(String message);

}
