/*
 * Appointment details returned after creation, parsed by Gson from snake_case keys and exposed
 * only through getters. It does not extend BaseResponseModel; the success flag and error text live
 * in CreateAppointmentResponseModel, which holds this object as its data. Several getters use
 * names that differ from their keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAppointmentResponse {

    /**
     * Boxed Integer, so it is null when the key is missing, and auto-unboxing that null into an
     * int throws NullPointerException; the same holds for totalWeight, totalPcs and
     * totalNoOfTransactions.
     */
    @Expose
    @SerializedName("appointment_id")
    private Integer appointmentId;

    @Expose
    @SerializedName("agent_code")
    private String agentCode;

    @Expose
    @SerializedName("agent_name")
    private String agentName;

    @Expose
    @SerializedName("partner_name")
    private String partnerName;

    @Expose
    @SerializedName("meeting_type")
    private String meetingType;

    @Expose
    @SerializedName("total_weight")
    private Double totalWeight;

    @Expose
    @SerializedName("total_pcs")
    private Integer totalPcs;

    @Expose
    @SerializedName("total_no_of_transactions")
    private Integer totalNoOfTransactions;

    @Expose
    @SerializedName("weight_collection_code")
    private String weightCollectionCode;

    @Expose
    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @Expose
    @SerializedName("delivery_location")
    private String deliveryLocation;

    @Expose
    @SerializedName("agent_location")
    private String agentLocation;

    @Expose
    @SerializedName("meeting_location")
    private String meetingLocation;

    /**
     * time_slot and date stay as the server's text; nothing here parses them.
     */
    @Expose
    @SerializedName("time_slot")
    private String timeSlot;

    @Expose
    @SerializedName("appointment_type")
    private String appointmentType;

    @Expose
    @SerializedName("qr_image_url")
    private String qrImageUrl;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * The key is matched exactly, so it stays spelled colection_point; getCollectionPoint returns
     * it.
     */
    @Expose
    @SerializedName("colection_point")
    private String colectionPoint;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    /**
     * No setters exist, so after this empty constructor, values arrive only through Gson filling
     * the fields.
     */
    public CreateAppointmentResponse() {

    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentLocation() {
        return agentLocation;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCollectionPoint() {
        return colectionPoint;
    }

    public String getDate() {
        return date;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public String getPartnerName() {
        return partnerName;
    }

    /**
     * Returns the qr_image_url string, not image data.
     */
    public String getQrCode() {
        return qrImageUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    /**
     * Reads total_no_of_transactions.
     */
    public Integer getNoOfTransactions() {
        return totalNoOfTransactions;
    }

    public Integer getTotalPcs() {
        return totalPcs;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    /**
     * Reads vehicle_number.
     */
    public String getVehicleNo() {
        return vehicleNumber;
    }

    public String getWeightCollectionCode() {
        return weightCollectionCode;
    }
}
