/*
 * Callbacks that receive InvestmentContactInfo or a string message, plus hideLoading inherited
 * from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;

/**
 * View for Investment Contact
 */
public interface InvestmentContactView extends BaseView {

    void showContactInfo(InvestmentContactInfo contactInfo);
    void showMessage(String message);
}
