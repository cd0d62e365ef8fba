/*
 * Reply wrapper for an agent profile: getAgentDetail returns the data payload and getStatus the
 * success value, a String rather than a boolean, alongside message and error_message.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentProfileDetailResponse {

@Expose
@SerializedName("data")
private AgentDetail data;
@Expose
@SerializedName("error_message")
private String errorMessage;
@Expose
@SerializedName("message")
private String message;
/**
 * Callers compare the success text; a missing key gives null.
 */
@Expose
@SerializedName("success")
private String success;

/**
* 
* @return
* The data
*/
public AgentDetail getAgentDetail() {
return data;
}

/**
* 
* @return
* The errorMessage
*/
public String getErrorMessage() {
return errorMessage;
}

/**
* 
* @return
* The success
*/
public String getStatus() {
return success;
}

public String getMessage() {
return message;
}
}
