/*
 * Callbacks that receive a GoldRateResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;

public interface GoldRateView extends BaseView {

    void showGoldRate(GoldRateResponseModel goldRateResponseModel);

    void showMessage(String message);

}
