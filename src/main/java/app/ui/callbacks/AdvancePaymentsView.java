/*
 * Callbacks that receive an AdvancePaymentsResponseModel or a string message, plus hideLoading
 * inherited from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;

public interface AdvancePaymentsView extends BaseView {

    void showAdvancePayments(AdvancePaymentsResponseModel advanceAccount);

    void showMessage(String message);

}
