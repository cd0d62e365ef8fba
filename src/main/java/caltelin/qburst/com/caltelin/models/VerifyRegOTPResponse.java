/*
 * Binds a response whose "data" object maps to the field-less VerifyOtpData.
 */
package caltelin.qburst.com.caltelin.models;

public class VerifyRegOTPResponse extends BaseResponseModel {
    private VerifyOtpData data;
}
