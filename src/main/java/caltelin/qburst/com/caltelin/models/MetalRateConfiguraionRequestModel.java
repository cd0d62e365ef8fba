package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Every field is a String, date, day and time included, so callers format values before setting
 * them.
 */
public class MetalRateConfiguraionRequestModel {
    @c_2("configuration_type")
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

    /**
     * Stored as given; no date format is checked or converted here.
     */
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @c_2("country")
    private String country;

    @c_2("user_id")
    private String userId;

    @c_2("configuration_date")
    private String configurationDate;

    @c_2("configuration_day")
    private String configurationDay;

    @c_2("configuration_time")
    private String configurationTime;
    @c_2("latitude")
    private String latitude;
    @c_2("longitude")
    private String longitude;
}
