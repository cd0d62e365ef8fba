/*
 * Callbacks that receive an InvestmentsModel or a string message, with hideLoading from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentsModel;

/**
 * View for Investments list
 */
public interface InvestmentsView extends BaseView {

    void showInvestments(InvestmentsModel investments);

    void showMessage(String Message);

}
