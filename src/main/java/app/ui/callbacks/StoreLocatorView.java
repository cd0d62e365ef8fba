/*
 * Callbacks that receive a StoreLocatorResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;

public interface StoreLocatorView extends BaseView {

    void showStores(StoreLocatorResponseModel storeLocatorResponseModel);

    void showMessage(String message);

}
