package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Has no constructor or accessors, so its fields are set only reflectively.
 */
public class FeedbackForm {

    @FieldName("customer_id")
    private String customerID;

    @FieldName("customer_name")
    private String customerName;

    @FieldName("phone_no")
    private String phoneNumber;

    private String category, comments;
    @FieldName("session_token")
    private String sessionToken;
}
