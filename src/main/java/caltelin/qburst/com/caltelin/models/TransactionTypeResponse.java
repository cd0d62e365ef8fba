/*
 * Wraps the transaction type list under the key "data", along with a success string. data is null
 * when the key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TransactionTypeResponse {

    @SerializedName("data")
    private List<TransactionTypeData> data;

    @SerializedName("success")
    private String success;

    @SerializedName("error_message")
    private String error_message;

    public List<TransactionTypeData> getData(){
        return data;
    }

    public String getSuccess(){
        return success;
    }
}
