package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class SendOTPResponseModel extends BaseResponseModel {
    private SendOTPData data;

    public SendOTPData getData() {
        return data;
    }

    /**
     * Non-static inner class. Both getters return null for a value that was never set.
     */
    public class SendOTPData {
        @c_2("email_address")
        private String emailAddress;

        @c_2("link_id")
        private String linkID;

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getLinkID() {
            return linkID;
        }
    }
}
