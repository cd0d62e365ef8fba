package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;

/**
 * Interface with callback methods for Store Locator call module
 */
public interface StoreLocatorAPIInterface extends BaseAPIInterface {

    /**
     * Callback method on API success
     *
     * @param model Response model with all shop details
     */
    void onStoreLocationDataFetchSuccess(StoreLocatorResponseModel model);


    /**
     * Callback method on API failure
     *
     * @param errorMessage Error message
     */
    void onStoreLocationDataFetchFailure(String errorMessage);
}
