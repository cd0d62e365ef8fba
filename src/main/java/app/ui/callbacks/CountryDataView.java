/*
 * Callbacks that deliver origin countries, nationalities, state lists and ID card types, each
 * through its own method, with five string callbacks for errors, info and no-data cases.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypes;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetOriginCountryList;
import caltelin.qburst.com.caltelin.models.GetStates;

public interface CountryDataView extends BaseView {

    void showError(String message);

    void showStatesError(String message);

    void showInfo(String message);

    void showNationalitiesError(String message);

    void showNoData(String message);

    void showOriginCountries(GetOriginCountryList getOriginCountryList);

    void showNationalities(GetNationalityList getNationalityList);

    /**
     * showStateList and showStates both take GetStates, and an implementer must supply both.
     */
    void showStateList(GetStates getStateList);

    void showIdCardTypes(GetGovtIdCardTypes getGovtIdCardTypes);

    void showStates(GetStates getStates);

}
