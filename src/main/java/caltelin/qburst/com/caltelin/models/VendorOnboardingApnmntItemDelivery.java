/*
 * Holds one delivery item that serves both as a request payload and as local state. Six fields
 * carry @SerializedName and @Expose; transactionType, productType, localTag and localNote carry
 * neither. A Gson built with excludeFieldsWithoutExposeAnnotation writes only the six annotated
 * fields. A default Gson also writes the other four, under their field names.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorOnboardingApnmntItemDelivery {
    @SerializedName("item_id")
    @Expose
    private String itemId;
    /**
     * transactionTypeId is separate from transactionType below; setting one does not update the
     * other.
     */
    @SerializedName("transaction_type_id")
    @Expose
    private String transactionTypeId;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * Weight and piece count are strings, so nothing here checks or converts them as numbers.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("total_pcs")
    @Expose
    private String totalPcs;
    @SerializedName("reference_number")
    @Expose
    private String referenceNumber;
    /**
     * These four fields are not annotated, so whether they reach the JSON depends on how the Gson
     * instance is configured.
     */
    private String transactionType;
    private String productType;
    private String localTag;
    private String localNote;

    public String getProductType() {
        return productType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTotalPcs() {
        return totalPcs;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getWeight() {
        return weight;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setTotalPcs(String totalPcs) {
        this.totalPcs = totalPcs;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setLocalTag(String localTag) {
        this.localTag = localTag;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }
}
