/*
 * Reply wrapper exposing the success text and the exists_in and exists_intl payload through
 * getSuccess and getData.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentResponseModel {

  /**
   * success is a String, so a JSON true arrives as the text true, and a missing key as null.
   */
  @Expose
  @SerializedName("success")
  private String success;
  @Expose
  @SerializedName("data")
  private AgentResponseData data;
  @Expose
  @SerializedName("message")
  private String message;
  @Expose
  @SerializedName("error_message")
  private String errorMessage;

  /**
   * @return The success
   */
  public String getSuccess() {
    return success;
  }

  /**
   * @return The data
   */
  public AgentResponseData getData() {
    return data;
  }

}
