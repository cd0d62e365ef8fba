/*
 * Callbacks that receive a list of nested GiftVouchersData entries or a string message, plus
 * hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;

public interface GiftVouchersView extends BaseView {

    void showGiftVouchers(List<GiftVouchersResponseModel.GiftVouchersData> giftCardsList);

    void showMessage(String message);

}
