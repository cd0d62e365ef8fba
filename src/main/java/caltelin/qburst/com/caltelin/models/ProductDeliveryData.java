package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Every value, counts and weight included, is a String, so totalWeight, totalPcs and
 * totalNoOfTransactions must be parsed before arithmetic, and Integer.parseInt throws on empty or
 * non-numeric text.
 */
public class ProductDeliveryData {

    @c_2("agent_name")
    private String agentName;

    /**
     * agentCode is a String here, while PartnerDetails holds its agentCode as an Integer.
     */
    @c_2("agent_code")
    private String agentCode;

    @c_2("vehicle_number")
    private String vehicleNumber;

    @c_2("weight_collection_code")
    private String weightCollectionCode;

    @c_2("delivery_location")
    private String deliveryLocation;

    @c_2("agent_location")
    private String agentLocation;

    @c_2("total_weight")
    private String totalWeight;

    @c_2("total_pcs")
    private String totalPcs;

    @c_2("total_no_of_transactions")
    private String totalNoOfTransactions;

    @c_2("partner_name")
    private String partnerName;

    @c_2("appointment_type")
    private String appointmentType;

    @c_2("appointment_id")
    private String appointmentId;

    /**
     * date and timeSlot are plain text; this class applies no parsing or format.
     */
    @c_2("date")
    private String date;

    @c_2("time_slot")
    private String timeSlot;

    @c_2("remarks")
    private String remarks;

    @c_2("qr_image_url")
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

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTotalNoOfTransactions() {
        return totalNoOfTransactions;
    }

    public String getTotalPcs() {
        return totalPcs;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getWeightCollectionCode() {
        return weightCollectionCode;
    }


}
