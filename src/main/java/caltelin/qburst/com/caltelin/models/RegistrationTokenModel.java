/*
 * Pairs a customer id with a registration token under the keys customer_id and reg_token.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class RegistrationTokenModel {
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("reg_token")
    private String regToken;
}
