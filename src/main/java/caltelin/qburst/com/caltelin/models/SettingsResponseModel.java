package caltelin.qburst.com.caltelin.models;

public class SettingsResponseModel extends BaseResponseModel {

    private SettingsData data;

    public SettingsData getData() {
        return data;
    }

    /**
     * No setting is read from it; the listener only learns that the fetch succeeded.
     */
    public class SettingsData {
    }
}
