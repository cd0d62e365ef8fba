/*
 * Callback contract for a view that receives the investment financial year data or an error
 * message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentFinancialYear;

public interface InvestmentYearView extends BaseView {
    void onInvestmentYearLoaded(InvestmentFinancialYear response);
    void showInvestmentYearError(String message);
}
