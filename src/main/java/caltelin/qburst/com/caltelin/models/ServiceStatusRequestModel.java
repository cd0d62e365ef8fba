/*
 * Request body carrying a session token, customer id and country, all fixed by the constructor and
 * written under snake_case keys. There are no setters, so changing any value needs a new instance.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ServiceStatusRequestModel {

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("country")
    private String country;

    public ServiceStatusRequestModel(String sessionToken, String customerId, String country) {
        this.sessionToken = sessionToken;
        this.customerId = customerId;
        this.country = country;
    }
}
