/*
 * Callbacks that receive a GooglePlaceDetailsResponseModel or a string message, plus hideLoading
 * from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GooglePlaceDetailsResponseModel;

public interface PlaceDetailView extends BaseView {

    void showPlaceDetails(GooglePlaceDetailsResponseModel googlePlaceDetailsResponseModel);

    void showMessage(String message);

}
