/*
 * Callbacks that receive GetAdvancePlansData or a string message, plus hideLoading from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetAdvancePlansData;

public interface AdvancePlansView extends BaseView {

    void showAdvancePlans(GetAdvancePlansData getAdvancePlansData);

    void showMessage(String message);

}
