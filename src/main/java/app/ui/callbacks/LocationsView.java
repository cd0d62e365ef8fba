/*
 * Callbacks that receive an AvailableLocationsResponseModel or a locations error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;

public interface LocationsView extends BaseView {

    void showLocations(AvailableLocationsResponseModel availableLocationsResponseModel);

    void showLocationsError(String message);

}
