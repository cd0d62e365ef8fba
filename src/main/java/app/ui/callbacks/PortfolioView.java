/*
 * Callback contract for a view that receives the investment portfolio model or a load error
 * message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentPortfolioModel;

public interface PortfolioView extends BaseView {
    void onPortfolioLoaded(InvestmentPortfolioModel response);
    void showPortfolioError(String message);
}
