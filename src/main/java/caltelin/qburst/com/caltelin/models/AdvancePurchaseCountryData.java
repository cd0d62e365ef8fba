/*
 * Maps one country offered for advance purchase, with flags for whether states and stores can be
 * chosen and whether origin is shown. getCountry and getCountryName both return the country value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvancePurchaseCountryData {

  @SerializedName("country")
  private String country;

  @SerializedName("country_code")
  private String countryCode;

  @SerializedName("message_text")
  private String messageText;

  /**
   * A missing flag key leaves these booleans false, and so does a JSON null, because Gson skips
   * nulls for primitive fields.
   */
  @SerializedName("stores_available")
  private boolean storesAvailable;

  @SerializedName("states_available")
  private boolean statesAvailable;

  @SerializedName("show_origin")
  private boolean showOrigin;

  public String getCountry() {
    return country;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getMessageText() {
    return messageText;
  }

  public boolean getShowOrigin() {
    return showOrigin;
  }

  public boolean getStatesAvailable() {
    return statesAvailable;
  }

  public boolean getStoresAvailable() {
    return storesAvailable;
  }

  public String getCountryName() {
    return country;
  }
}
