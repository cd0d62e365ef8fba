/*
 * Callback contract for a view that receives the loaded investment profile or an error message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentProfile;

public interface InvestmentProfileView extends BaseView {
    void onInvestmentProfileLoaded(InvestmentProfile response);
    void showInvestmentProfileError(String message);
}
