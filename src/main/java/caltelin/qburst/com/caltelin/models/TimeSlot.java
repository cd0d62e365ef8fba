/*
 * Binds one time slot from from_time, to_time and time_slot_id. The id is an Integer, so a missing
 * key leaves it null instead of 0.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSlot {
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("to_time")
    @Expose
    private String toTime;
    @SerializedName("time_slot_id")
    @Expose
    private Integer timeSlotId;

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }
}
