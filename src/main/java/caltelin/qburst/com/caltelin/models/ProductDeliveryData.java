/*
 * Delivery appointment details read from JSON: agent, vehicle, locations, totals, partner,
 * appointment type and id, date, time slot, remarks and a QR image URL. Every field is a String,
 * counts and weight included, and each has a getter, some named differently from their keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductDeliveryData {

    @SerializedName("agent_name")
    private String agentName;

    @SerializedName("agent_code")
    private String agentCode;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("weight_collection_code")
    private String weightCollectionCode;

    @SerializedName("delivery_location")
    private String deliveryLocation;

    @SerializedName("agent_location")
    private String agentLocation;

    /**
     * Totals arrive as text, so sums or comparisons need parsing first; an empty or non-numeric
     * value is passed through unchanged.
     */
    @SerializedName("total_weight")
    private String totalWeight;

    @SerializedName("total_pcs")
    private String totalPcs;

    @SerializedName("total_no_of_transactions")
    private String totalNoOfTransactions;

    @SerializedName("partner_name")
    private String partnerName;

    @SerializedName("appointment_type")
    private String appointmentType;

    @SerializedName("appointment_id")
    private String appointmentId;

    /**
     * Date and time slot are raw strings; no parsing or time zone handling happens here.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("time_slot")
    private String timeSlot;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("qr_image_url")
    private String qrImageUrl;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentLocation() {
        return agentLocation;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getDate() {
        return date;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getPartnerName() {
        return partnerName;
    }

    /**
     * Returns the "qr_image_url" value, a URL rather than decoded code content.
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
     * Returns "total_no_of_transactions"; getVehicleNo likewise returns "vehicle_number".
     */
    public String getNoOfTransactions() {
        return totalNoOfTransactions;
    }

    public String getTotalPcs() {
        return totalPcs;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getVehicleNo() {
        return vehicleNumber;
    }

    public String getWeightCollectionCode() {
        return weightCollectionCode;
    }


}
