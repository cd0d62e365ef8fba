/*
 * Request body for creating an appointment. The caller fills each value through setters, and Gson
 * writes the values under the snake_case keys named on each field. Every field is a String except
 * the list of item deliveries, so dates and times travel as text in whatever format the caller
 * supplies. Under Gson's defaults any value left null is omitted from the output rather than sent
 * as null.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAppointmentRequestModel {

    @Expose
    @SerializedName("appointment_date")
    private String appointmentDate;

    @Expose
    @SerializedName("from_time")
    private String fromTime;

    @Expose
    @SerializedName("to_time")
    private String toTime;

    @Expose
    @SerializedName("agent_id")
    private String agentId;

    @Expose
    @SerializedName("agent_location_id")
    private String agentLocationId;

    @Expose
    @SerializedName("vendor_appointmenttype_id")
    private String vendorAppointmenttypeId;

    @Expose
    @SerializedName("session_token")
    private String sessionToken;

    @Expose
    @SerializedName("customer_id")
    private String customerId;

    @Expose
    @SerializedName("created_user_id")
    private String createdUserId;

    /**
     * Starts null and is set only by setItemDeliveries; while it is null, default Gson leaves the
     * key out of the request.
     */
    @Expose
    @SerializedName("vendor_onboarding_apnmnt_item_deliveries")
    private List<VendorOnboardingApnmntItemDelivery> vendorOnboardingApnmntItemDeliveries = null;

    @Expose
    @SerializedName("delivery_location_id")
    private String deliveryLocationId;

    @Expose
    @SerializedName("weight_collection_code")
    private String weightCollectionCode;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @Expose
    @SerializedName("meetingtype_id")
    private String meetingtypeId;

    /**
     * Leaves every field null; each field has a matching setter, including the list, whose setter
     * is setItemDeliveries.
     */
    public CreateAppointmentRequestModel() {
    }

    /**
     * Getters exist for only seven fields; the identifiers, the session token and the item list
     * are write-only from Java.
     */
    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getDeliveryLocationId() {
        return deliveryLocationId;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getToTime() {
        return toTime;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getWeightCollectionCode() {
        return weightCollectionCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentLocationId(String agentLocationId) {
        this.agentLocationId = agentLocationId;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliveryLocationId(String deliveryLocationId) {
        this.deliveryLocationId = deliveryLocationId;
    }

    /**
     * The date and both times are stored as given; nothing here parses them or checks their order,
     * so a from_time later than to_time passes through.
     */
    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setMeetingtypeId(String meetingtypeId) {
        this.meetingtypeId = meetingtypeId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVendorAppointmenttypeId(String vendorAppointmenttypeId) {
        this.vendorAppointmenttypeId = vendorAppointmenttypeId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so edits to that list before
     * serialization show up in the request.
     */
    public void setItemDeliveries(List<VendorOnboardingApnmntItemDelivery> vendorOnboardingApnmntItemDeliveries) {
        this.vendorOnboardingApnmntItemDeliveries = vendorOnboardingApnmntItemDeliveries;
    }

    public void setWeightCollectionCode(String weightCollectionCode) {
        this.weightCollectionCode = weightCollectionCode;
    }
}
