package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Registers the device for its location topics. Topics are "android_"-prefixed names without
 * spaces; an unknown state or city is sent as "".
 */
public class TopicRegistrationModel {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("country_topic")
    private String countryTopic;

    @SerializedName("state_topic")
    private String stateTopic;

    @SerializedName("city_topic")
    private String cityTopic;

    public void setCityTopic(String cityTopic) {
        this.cityTopic = cityTopic;
    }

    public void setCountryTopic(String countryTopic) {
        this.countryTopic = countryTopic;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStateTopic(String stateTopic) {
        this.stateTopic = stateTopic;
    }
}
