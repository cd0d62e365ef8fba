/*
 * Single callback that receives a CreditDebitCard; it does not extend BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CreditDebitCard;

public interface CreditCardView {

    void showCard(CreditDebitCard creditDebitCard);

}
