/*
 * Callbacks that receive a CountryListResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CountryListResponseModel;

public interface CountryView extends BaseView {

    void showCountries(CountryListResponseModel countryListResponseModel);

    void showMessage(String message);
}
