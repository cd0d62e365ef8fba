/*
 * Maps one appointment summary: agent name, id, type, date, delivery location, piece count and
 * total weight.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentList {

@Expose
@SerializedName("agent_name")
private String agentName;
/**
 * appointmentId is an Integer here, while AppointmentDetailsMeetingData keeps the appointment id
 * as a String.
 */
@Expose
@SerializedName("appointment_id")
private Integer appointmentId;
@Expose
@SerializedName("appointment_type")
private String appointmentType;
@Expose
@SerializedName("date")
private String date;
/**
 * Gson matches keys case-sensitively, so the capitalised Delivery_location and Total_pcs must
 * match the server's spelling exactly.
 */
@Expose
@SerializedName("Delivery_location")
private String deliveryLocation;
/**
 * totalPcs and totalWeight are boxed, so an absent key yields null, and unboxing that throws a
 * NullPointerException.
 */
@Expose
@SerializedName("Total_pcs")
private Integer totalPcs;
@Expose
@SerializedName("total_weight")
private Double totalWeight;

/**
* 
* @return
* The agentName
*/
public String getAgentName() {
return agentName;
}

/**
* 
* @return
* The appointmentId
*/
public Integer getAppointmentId() {
return appointmentId;
}

/**
* 
* @return
* The appointmentType
*/
public String getAppointmentType() {
return appointmentType;
}

/**
* 
* @return
* The date
*/
public String getDate() {
return date;
}

/**
* 
* @return
* The deliveryLocation
*/
public String getDeliveryLocation() {
return deliveryLocation;
}

/**
* 
* @return
* The totalPcs
*/
public Integer getTotalPcs() {
return totalPcs;
}

/**
* 
* @return
* The totalWeight
*/
public Double getTotalWeight() {
return totalWeight;
}

}
