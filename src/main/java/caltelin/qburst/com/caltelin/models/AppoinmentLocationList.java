/*
 * Maps one location choice as an organization id and name, both read through getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoinmentLocationList{

/**
 * Boxed Integer, so an absent organization_id gives null instead of 0.
 */
@Expose
@SerializedName("organization_id")
private Integer organizationId;
@Expose
@SerializedName("organization_name")
private String organizationName;

/**
* 
* @return
* The organizationId
*/
public Integer getOrganizationId() {
return organizationId;
}

/**
* 
* @return
* The organizationName
*/
public String getOrganizationName() {
return organizationName;
}

}
