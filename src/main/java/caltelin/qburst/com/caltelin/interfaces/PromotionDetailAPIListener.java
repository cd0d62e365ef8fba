/*
 * Promotion detail fetch: success receives one offer's details, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;

public interface PromotionDetailAPIListener extends BaseAPIInterface
{
    void onPromotionDetailSuccess(OfferDetailResponseModel.OfferDetails offer);

    void onPromotionDetailFailure(String error);
}
