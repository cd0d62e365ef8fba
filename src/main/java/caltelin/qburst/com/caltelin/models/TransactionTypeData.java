/*
 * Binds one transaction type entry with its name and id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class TransactionTypeData {
    /**
     * The field appoinment_type holds the transaction_type value, and both getAppoinmentType and
     * getTransactionType return it.
     */
    @SerializedName("transaction_type")
    private String appoinment_type;

    @SerializedName("transaction_type_id")
    private String appoinment_type_id;

    public String getAppoinmentType(){
        return appoinment_type;
    }

    public String getAppoinmentTypeId(){
        return appoinment_type_id;
    }

    public String getTransactionType() {
        return appoinment_type;
    }
}
