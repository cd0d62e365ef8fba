/*
 * Maps one appointment's meeting details, keeping every value as a String, with camel-case getters
 * over snake_case fields.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailsMeetingData {

/**
 * Gson's string reading also accepts JSON numbers, so a numeric agent_code or appointment_id
 * arrives as its text form.
 */
@SerializedName("agent_code")
private String agent_code;
@SerializedName("agent_location")
private String agent_location;
@SerializedName("agent_name")
private String agent_name;
@SerializedName("appointment_id")
private String appointment_id;
@SerializedName("appointment_type")
private String appointment_type;
@SerializedName("date")
private String date;
@SerializedName("meeting_location")
private String meeting_location;
@SerializedName("meeting_type")
private String meeting_type;
@SerializedName("qr_image_url")
private String qr_image_url;
@SerializedName("remarks")
private String remarks;
@SerializedName("time_slot")
private String time_slot;
@SerializedName("vehicle_number")
private String vehicle_number;

public String getAgentCode() {
return agent_code;
}

public String getAgentLocation() {
return agent_location;
}

public String getAgentName() {
return agent_name;
}

public String getAppointmentId() {
return appointment_id;
}

public String getAppointmentType() {
return appointment_type;
}

public String getDate() {
return date;
}

/**
 * getDeliveryLocation returns meeting_location; no separate delivery key is read here.
 */
public String getDeliveryLocation() {
return meeting_location;
}

public String getMeetingType() {
return meeting_type;
}

/**
 * getQrCode returns the qr_image_url string as received.
 */
public String getQrCode() {
return qr_image_url;
}

public String getRemarks() {
return remarks;
}

public String getTimeSlot() {
return time_slot;
}

public String getVehicleNo() {
return vehicle_number;
}

}
