/*
 * Callbacks that receive the nested OfferDetails or an offer-detail error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;

public interface OfferDetailView extends BaseView {

    void showOfferDetail(OfferDetailResponseModel.OfferDetails offerResponse);

    void showOfferDetailError(String message);

}
