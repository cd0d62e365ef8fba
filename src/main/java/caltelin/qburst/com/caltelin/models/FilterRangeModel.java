package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Both dates stay strings in whatever format the server sends.
 */
public class FilterRangeModel {

    @FieldName("from_date")
    private String fromDate;
    @FieldName("to_date")
    private String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
