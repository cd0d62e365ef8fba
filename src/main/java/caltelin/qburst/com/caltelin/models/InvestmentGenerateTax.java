/*
 * Gson response model for a tax-generation call: data is a single object, not a list, holding the
 * investment's id, name, company, country, currency, a numeric portfolio type, an existence flag
 * and a server message.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class InvestmentGenerateTax extends BaseResponseModel {
    private GenerateTaxData data;

    public GenerateTaxData getData() {
        return data;
    }

    public class GenerateTaxData {
        public boolean isExists() {
            return isExists;
        }

        public String getCompany() {
            return Company;
        }

        public String getCountry() {
            return Country;
        }

        public String getCurrency() {
            return Currency;
        }

        /**
         * Reads the JSON key foliyoType; as a primitive int it is 0 when the key is missing, so a
         * real 0 cannot be told apart from an absent value.
         */
        public int getPortfolioType() {
            return foliyoType;
        }

        public String getID() {
            return ID;
        }

        public String getInvName() {
            return InvName;
        }

        @SerializedName("ID")
        private String ID;

        public String getMessage() {
            return message;
        }

        @SerializedName("InvName")
        private String InvName;

        /**
         * Primitive boolean, so a response without Is_exists deserializes as false.
         */
        @SerializedName("Is_exists")
        private boolean isExists;

        @SerializedName("Country")
        private String Country;

        @SerializedName("Company")
        private String Company;

        @SerializedName("Currency")
        private String Currency;

        @SerializedName("foliyoType")
        private int foliyoType;

        @SerializedName("Amount")
        private String Amount;

        @SerializedName("Message")
        private String message;
    }
}
