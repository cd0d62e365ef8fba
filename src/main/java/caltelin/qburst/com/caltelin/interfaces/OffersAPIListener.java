/*
 * Callbacks for the offers fetch: success receives a list of offer details, failure a message
 * string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.OffersResponseModel;

public interface OffersAPIListener extends BaseAPIInterface {
    void onOffersSuccess(List<OffersResponseModel.OfferDetails> responseModel);
    void onOffersFailure(String message);
}
