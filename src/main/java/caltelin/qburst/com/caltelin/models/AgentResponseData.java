/*
 * Maps the exists_in and exists_intl values, both as Strings; getIndiaPartner returns the first
 * and getInternationalPartner the second.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentResponseData {

@Expose
@SerializedName("exists_in")
private String existsIn;
@Expose
@SerializedName("exists_intl")
private String existsIntl;

/**
* 
* @return
* The existsIn
*/
public String getIndiaPartner() {
return existsIn;
}

/**
* 
* @return
* The existsIntl
*/
public String getInternationalPartner() {
return existsIntl;
}

}
