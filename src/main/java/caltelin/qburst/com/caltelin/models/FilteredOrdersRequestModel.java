/*
 * Extends UnlinkAccountRequestModel with from and to date strings, which are serialized under the
 * keys from and to.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class FilteredOrdersRequestModel extends UnlinkAccountRequestModel {
    @SerializedName("from")
    private String fromDate;
    @SerializedName("to")
    private String toDate;

    protected FilteredOrdersRequestModel() {
        super(null, null, null);
    }
}
