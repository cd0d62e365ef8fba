/*
 * Callbacks that receive an InvestmentReturn or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentReturn;

public interface InvestmentReturnView extends BaseView {

    void showInvestmentReturn(InvestmentReturn investmentReturn);

    void showMessage(String message);

}
