/*
 * Reply wrapper whose getData returns the appointment list and getErrorMessage the raw error
 * value.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentListResponse {

@Expose
@SerializedName("data")
private List<AppoinmentList> data = null;
/**
 * Typed as Object, so Gson picks the runtime type from the JSON: a string becomes a String, a
 * number a Double and an object a map.
 */
@Expose
@SerializedName("error_message")
private Object errorMessage;
@Expose
@SerializedName("success")
private String success;

/**
* 
* @return
* The data
*/
public List<AppoinmentList> getData() {
return data;
}

/**
* 
* @return
* The errorMessage
*/
public Object getErrorMessage() {
return errorMessage;
}

}
