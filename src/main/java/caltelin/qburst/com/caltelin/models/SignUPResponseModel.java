package caltelin.qburst.com.caltelin.models;

/**
 * Response model that holds a SignUpData object under its data field.
 */
public class SignUPResponseModel extends BaseResponseModel {
    private SignUpData data;
}
