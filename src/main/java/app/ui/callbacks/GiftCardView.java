/*
 * Callbacks that receive a list of GiftCardData entries or a string message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.GiftCardData;

public interface GiftCardView extends BaseView {

    void showGiftCards(List<GiftCardData> giftCardList);

    void showMessage(String message);

}
