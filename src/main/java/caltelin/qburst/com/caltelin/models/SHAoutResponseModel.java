/*
 * Parses a response made of a string success flag, an error message and a nested data object that
 * carries its own Boolean success.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SHAoutResponseModel {
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    private String success;

    @Expose
    private SHAoutData data;

    public SHAoutData getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public class SHAoutData {
        /**
         * This is a boxed Boolean, so it is null rather than false when the key is missing.
         */
        @Expose
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
