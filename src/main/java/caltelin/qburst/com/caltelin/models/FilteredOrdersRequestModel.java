package caltelin.qburst.com.caltelin.models;

import json.FieldName;

public class FilteredOrdersRequestModel extends UnlinkAccountRequestModel {
    @FieldName("from")
    private String fromDate;
    @FieldName("to")
    private String toDate;

    /**
     * Passes null for all three parent arguments; fromDate and toDate are sent as "from" and "to".
     */
    protected FilteredOrdersRequestModel() {
        super(null, null, null);
    }
}
