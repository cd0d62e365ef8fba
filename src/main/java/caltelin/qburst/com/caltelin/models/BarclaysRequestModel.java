package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying one "amount" string; the field is package-private and has no constructor,
 * so only code in this package sets it.
 */
public class BarclaysRequestModel {
    @SerializedName("amount")
    String amount;
}
