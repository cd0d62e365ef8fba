/*
 * Callback contract for a view that receives either a loaded list of advance plan terms or an
 * error message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.GetAdvancePlanTermsData;

public interface AdvancePlanTermsView2 extends BaseView {
    void onAdvancePlanTermsLoaded(List<GetAdvancePlanTermsData> termsList);
    void showAdvancePlanTermsError(String message);
}
