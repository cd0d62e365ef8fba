/*
 * One government id card type: id, name and whether it is mandatory. getName returns the same name
 * as getGovtCardName, and a missing is_mandatory key leaves the flag false.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GetGovtIdCardTypesData {

    @SerializedName("is_mandatory")
    private boolean isIdMandatory;

    @SerializedName("GovtCard_Id")
    private String govtCardId;

    @SerializedName("GovtCard_Name")
    private String govtCardName;

    public String getGovtCardId() {
        return govtCardId;
    }

    public String getGovtCardName() {
        return govtCardName;
    }

    public boolean isIdMandatory() {
        return isIdMandatory;
    }

    public String getName() {
        return govtCardName;
    }
}
