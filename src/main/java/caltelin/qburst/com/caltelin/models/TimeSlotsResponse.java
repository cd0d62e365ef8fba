/*
 * Binds a time-slot list response made of a success string, error_message and a time_slots array
 * of TimeSlot.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSlotsResponse {
    /**
     * Typed as Object, so a string, an object or a JSON null can all be bound here.
     */
    @SerializedName("error_message")
    @Expose
    private Object errorMessage;
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Stays null, not empty, when the key is absent, so check for null before iterating.
     */
    @SerializedName("time_slots")
    @Expose
    private List<TimeSlot> timeSlots = null;

    public Object getErrorMessage() {
        return errorMessage;
    }


    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

}
