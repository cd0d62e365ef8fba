package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

public class SingaporePaymentStatusResponse {
    @c_2("error_message")
    private String errorMessage;

    @a_2
    private String success;

    @a_2
    private SingaporePaymentStatus data;

    public SingaporePaymentStatus getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Non-static inner class. status stays null when never set, and success on the outer class is
     * a String.
     */
    public class SingaporePaymentStatus {
        @a_2
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
