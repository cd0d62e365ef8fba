/*
 * Option lists for delivery slip dropdowns: currency, purity and weight, each a list of strings
 * read from JSON. Each list starts null and stays null when the response omits its key, and the
 * weight list is read through getWeightUnit.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySlipDropDownList {
    @SerializedName("currency")
    @Expose
    private List<String> currency = null;
    @SerializedName("purity")
    @Expose
    private List<String> purity = null;
    @SerializedName("weight")
    @Expose
    private List<String> weight = null;

    public List<String> getCurrency() {
        return currency;
    }

    public List<String> getPurity() {
        return purity;
    }

    public List<String> getWeightUnit() {
        return weight;
    }
}
