/*
 * Callbacks that receive a GetNationalityList or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetNationalityList;

public interface NationalityView extends BaseView {

    void showNationalities(GetNationalityList getNationalityList);

    void showMessage(String message);

}
