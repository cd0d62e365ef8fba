/*
 * Reply wrapper for the country list; getData and getCountries return the same list, or null when
 * data is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class AdvancePurchaseCountryList extends BaseResponseModel {

  List<AdvancePurchaseCountryData> data;

  public List<AdvancePurchaseCountryData> getData() {
    return data;
  }

  public List<AdvancePurchaseCountryData> getCountries() {
    return data;
  }
}
