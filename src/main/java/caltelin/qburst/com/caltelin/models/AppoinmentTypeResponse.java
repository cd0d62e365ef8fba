/*
 * Reply wrapper whose getData returns the list of appointment types, or null when the data key is
 * absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentTypeResponse{

@Expose
@SerializedName("data")
private List<AppoinmentType> data = null;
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
public List<AppoinmentType> getData() {
return data;
}

}
