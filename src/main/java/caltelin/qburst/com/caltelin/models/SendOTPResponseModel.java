/*
 * Response whose data object holds an email address and a link id from the send-OTP call.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class SendOTPResponseModel extends BaseResponseModel {
    private SendOTPData data;

    public SendOTPData getData() {
        return data;
    }

    public class SendOTPData {
        @SerializedName("email_address")
        private String emailAddress;

        @SerializedName("link_id")
        private String linkID;

        /**
         * Returns the email_address value; getField below returns link_id.
         */
        public String getError() {
            return emailAddress;
        }

        public String getField() {
            return linkID;
        }
    }
}
