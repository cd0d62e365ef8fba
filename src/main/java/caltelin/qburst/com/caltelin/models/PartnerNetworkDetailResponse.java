package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

/**
 * success is text, not a boolean, so callers compare its string value; data and errorMessage may
 * each be null.
 */
public class PartnerNetworkDetailResponse {

    @c_2("success")
    @a_2
    private String success;

    @c_2("data")
    @a_2
    private PartnerDetails data;

    @c_2("error_message")
    @a_2
    private String errorMessage;

    @c_2("message")
    @a_2
    private String message;

    public PartnerDetails getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccess() {
        return success;
    }
}
