/*
 * Callback contract for a view that receives the offer details list, not the whole response model,
 * or an error.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.OffersResponseModel;

public interface OffersView extends BaseView {
    void onOffersLoaded(List<OffersResponseModel.OfferDetails> offers);
    void showOffersError(String message);
}
