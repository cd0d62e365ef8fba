/*
 * Callbacks that receive the nested CMSData or an error string, plus inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CMSResponseModel;

public interface CmsView extends BaseView {

    void showCmsContent(CMSResponseModel.CMSData cmsResponseData);

    void showCmsError(String message);

}
