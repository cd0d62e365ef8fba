package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

public class SHAoutResponseModel {
    @c_2("error_message")
    private String errorMessage;

    @a_2
    private String success;

    @a_2
    private SHAoutData data;

    public SHAoutData getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * success here is a Boolean, unlike the String success on the outer class. getSuccess returns
     * null when it was never set.
     */
    public class SHAoutData {
        @a_2
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
