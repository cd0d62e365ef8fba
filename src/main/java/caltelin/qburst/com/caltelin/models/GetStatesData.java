/*
 * One state from JSON with a code and a name; getName returns the same name as getStateName.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GetStatesData {

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("state")
    private String stateName;

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getName() {
        return stateName;
    }
}
