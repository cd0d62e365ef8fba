/*
 * Payment response whose data object carries the currency, signature, transaction id, language,
 * amount and merchant id strings for a checkout.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarclaysResponseModel {

    @Expose
    private BarclaysResponseData data;

    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    private String success;

    public BarclaysResponseData getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * All values, the amount included, are kept as strings and returned unchanged.
     */
    public class BarclaysResponseData {
        @Expose
        private String currency;
        /**
         * The field name is the JSON key, so the key must be exactly "SHASIGN".
         */
        @Expose
        private String SHASIGN;
        @Expose
        private String txnId;
        @Expose
        private String language;
        @Expose
        private String amount;
        @Expose
        String pspid;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getLanguage() {
            return language;
        }

        public String getPspid() {
            return pspid;
        }

        public String getSHASIGN() {
            return SHASIGN;
        }

        public String getTxnId() {
            return txnId;
        }
    }


}
