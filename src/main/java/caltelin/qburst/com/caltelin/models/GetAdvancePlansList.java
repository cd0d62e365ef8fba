/*
 * One advance plan from JSON, with every field a string. Several getters are aliases:
 * getPercentage and getPercentageOfAdvance return the same value, getTypeId returns plan_code and
 * getValidity returns plan_validity_days.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GetAdvancePlansList {

    @SerializedName("advance_validity_days")
    private String advanceValidityDays;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key starts with a capital P and must match exactly.
     */
    @SerializedName("Percentage_of_advance")
    private String percentageOfAdvance;

    @SerializedName("plan_code")
    private String planCode;

    @SerializedName("plan_validity_days")
    private String planValidityDays;

    public String getAdvanceValidity() {
        return advanceValidityDays;
    }

    public String getDescription() {
        return description;
    }

    public String getPercentageOfAdvance() {
        return percentageOfAdvance;
    }

    public String getPercentage() {
        return percentageOfAdvance;
    }

    public String getTypeId() {
        return planCode;
    }

    public String getValidity() {
        return planValidityDays;
    }
}
