/*
 * Binds one weight collection record. Every value is a string read from a snake_case key, and most
 * getters use names that differ from their keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class WeightCollectionDetailsData {


   /**
    * vehicle_number is read through getVehicleNo.
    */
   @SerializedName("vehicle_number")
    private String vehicle_number;

   @SerializedName("date")
   private String date;

   /**
    * qr_image_url is returned by getQrCodeUrl.
    */
   @SerializedName("qr_image_url")
    private String qr_image_url;

   @SerializedName("weight_collection_code")
    private String weight_collection_code;

   @SerializedName("agent_code")
    private String agent_code;

   @SerializedName("agent_name")
    private String agent_name;

   @SerializedName("agent_location")
    private String agent_location;

   /**
    * Gson matches this key exactly as spelled, so changing the annotation string would leave the
    * field null.
    */
   @SerializedName("colection_point")
    private String colection_point;

   @SerializedName("remarks")
    private String remarks;

   @SerializedName("time_slot")
    private String time_slot;

   /**
    * The appointment id and type are strings, not numbers.
    */
   @SerializedName("appointment_id")
    private String appointment_id;

   @SerializedName("appointment_type")
    private String appointment_type;

   public String getAgentCode(){
      return agent_code;
   }

   public String getAgentLocation(){
      return agent_location;
   }

   public String getAgentName(){
      return agent_name;
   }

   public String getAppointmentId(){
      return appointment_id;
   }

    public String getAppointmentType(){
      return appointment_type;
   }

    public String getColectionPoint(){
      return colection_point;
   }

  public String getDate(){
      return date;
   }

  public String getQrCodeUrl(){
      return qr_image_url;
   }

  public String getRemarks(){
      return remarks;
   }

  public String getTimeSlot(){
      return time_slot;
   }

  public String getVehicleNo(){
      return vehicle_number;
   }

   public String getWeightCollectionCode(){
       return weight_collection_code;
   }


}
