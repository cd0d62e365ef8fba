/*
 * Callbacks that receive a HomeBaseResponseModel or a home error string, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.HomeBaseResponseModel;

public interface HomeView extends BaseView {

    void showHome(HomeBaseResponseModel homeData);

    void showHomeError(String message);

}
