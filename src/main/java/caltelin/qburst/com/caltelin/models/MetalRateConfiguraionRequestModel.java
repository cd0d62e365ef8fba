/*
 * Request body for a metal-rate configuration: callers set type, country, user id and a date, day
 * and time, which Gson sends under snake_case keys. Several setters are aliases that write the
 * same field, so whichever is called last wins.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class MetalRateConfiguraionRequestModel {
    @SerializedName("configuration_type")
    private String configurationType;

    public String getConfigurationDate() {
        return configurationDate;
    }

    public String getConfigurationDay() {
        return configurationDay;
    }

    public String getConfigurationTime() {
        return configurationTime;
    }

    public String getConfigurationType() {
        return configurationType;
    }

    public String getCountry() {
        return country;
    }

    public void setConfigurationDate(String configurationDate) {
        this.configurationDate = configurationDate;
    }

    public void setConfigurationDay(String configurationDay) {
        this.configurationDay = configurationDay;
    }

    public void setConfigurationTime(String configurationTime) {
        this.configurationTime = configurationTime;
    }

    public void setConfigurationType(String configurationType) {
        this.configurationType = configurationType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * setUserId and setCustomerId both write userId, sent as user_id; for example, setUserId("a")
     * followed by setCustomerId("b") sends b.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("country")
    private String country;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("configuration_date")
    private String configurationDate;

    @SerializedName("configuration_day")
    private String configurationDay;

    /**
     * Date, day and time are free-form strings; no format is checked or imposed here.
     */
    @SerializedName("configuration_time")
    private String configurationTime;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public void setCustomerId(String customerId) {
        this.userId = customerId;
    }

    /**
     * setType, setDate, setDay and setTime are shorter aliases for the matching setConfiguration
     * setters and share their fields.
     */
    public void setType(String type) {
        this.configurationType = type;
    }

    public void setDate(String date) {
        this.configurationDate = date;
    }

    public void setDay(String day) {
        this.configurationDay = day;
    }

    public void setTime(String time) {
        this.configurationTime = time;
    }
}
