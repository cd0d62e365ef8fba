/*
 * Callbacks for the contact-us fetch: success receives a list of contact data entries, failure a
 * message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;

public interface ContactUsAPIInterface extends BaseAPIInterface {
    void onContactUsDataFetchSuccess(List<ContactUsResponseModel.ContactUsData> responseModel);
    void onContactUsDataFetchFailure(String message);
}
