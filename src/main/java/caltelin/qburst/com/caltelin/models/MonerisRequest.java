/*
 * Request body carrying one ticket string under the key ticket, set through the only setter before
 * serializing.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class MonerisRequest {

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @SerializedName("ticket")
    private String ticket;
}
