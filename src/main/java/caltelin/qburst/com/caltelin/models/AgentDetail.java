/*
 * Maps an agent's profile from JSON: code, creation date, email, image and QR URLs, location, name
 * and partner code, each read through a getter. The @Expose marks matter only if the Gson instance
 * excludes fields that lack them.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentDetail {


/**
 * agentCode and agentLocationId are boxed Integers, so a missing key gives null, and unboxing that
 * into an int throws a NullPointerException.
 */
@Expose
@SerializedName("agent_code")
private Integer agentCode;
/**
 * agent_created_date is kept as text; nothing here parses it.
 */
@Expose
@SerializedName("agent_created_date")
private String agentCreatedDate;
@Expose
@SerializedName("agent_email")
private String agentEmail;
@Expose
@SerializedName("agent_image_url")
private String agentImageUrl;
@Expose
@SerializedName("agent_location")
private String agentLocation;
@Expose
@SerializedName("agent_location_id")
private Integer agentLocationId;
@Expose
@SerializedName("agent_name")
private String agentName;
@Expose
@SerializedName("agent_phone_number")
private String agentPhoneNumber;
@Expose
@SerializedName("partner_code")
private String partnerCode;
@Expose
@SerializedName("qr_image_url")
private String qrImageUrl;

/**
* 
* @return
* The agentCode
*/
public Integer getAgentCode() {
return agentCode;
}

/**
* 
* @return
* The agentCreatedDate
*/
public String getAgentCreatedDate() {
return agentCreatedDate;
}

/**
* 
* @return
* The agentEmail
*/
public String getAgentEmail() {
return agentEmail;
}

/**
* 
* @return
* The agentImageUrl
*/
public String getAgentImageUrl() {
return agentImageUrl;
}

/**
* 
* @return
* The agentLocation
*/
public String getAgentLocation() {
return agentLocation;
}

/**
* 
* @return
* The agentLocationId
*/
public Integer getAgentLocationId() {
return agentLocationId;
}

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
* The partnerCode
*/
public String getPartnerCode() {
return partnerCode;
}

/**
* 
* @return
* The qrImageUrl
*/
public String getQrImageUrl() {
return qrImageUrl;
}

}
