/*
 * Callbacks that receive an InvestorProfile or a string message, with hideLoading from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestorProfile;

/**
 * View for Investor Profile
 */
public interface InvestorProfileView extends BaseView {

    void showInvestorProfile(InvestorProfile investorProfile);

    void showMessage(String message);
}
