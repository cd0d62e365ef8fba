/*
 * Callbacks that receive a list of GetAdvancePlanTermsData entries or a string message;
 * hideLoading is inherited from BaseView.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.GetAdvancePlanTermsData;

public interface AdvancePlanTermsView extends BaseView {

    void showPlanTerms(List<GetAdvancePlanTermsData> getAdvancePlanTermsData);

    void showMessage(String message);

}
