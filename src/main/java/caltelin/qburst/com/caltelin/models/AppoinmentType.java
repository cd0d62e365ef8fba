/*
 * Maps one appointment type as its name and id, from the appointment_type and appointment_type_id
 * keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentType{

@Expose
@SerializedName("appointment_type")
private String appoinmentType;
/**
 * Boxed Integer, so an absent appointment_type_id reads as null, not 0.
 */
@Expose
@SerializedName("appointment_type_id")
private Integer appoinmentTypeId;

/**
* 
* @return
* The appointmentType
*/
public String getAppoinmentType() {
return appoinmentType;
}

/**
* 
* @return
* The appointmentTypeId
*/
public Integer getAppoinmentTypeId() {
return appoinmentTypeId;
}

}
