/*
 * Reply wrapper whose getData returns the location list, or null when data is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentLocationResponse{

@Expose
@SerializedName("data")
private List<AppoinmentLocationList> data = null;
/**
 * Typed as Object, so it holds whatever JSON type the server sends; callers check its class before
 * casting.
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
public List<AppoinmentLocationList> getData() {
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
