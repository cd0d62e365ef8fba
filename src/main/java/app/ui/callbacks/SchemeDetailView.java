/*
 * Callback contract for a view that receives only the scheme details part of the response, or an
 * error message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;

public interface SchemeDetailView extends BaseView {
    void onSchemeDetailLoaded(SchemeDetailResponseModel.SchemeDetails details);
    void showSchemeDetailError(String message);
}
