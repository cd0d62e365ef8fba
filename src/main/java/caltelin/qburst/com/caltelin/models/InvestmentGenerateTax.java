package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Tax-generation response; data is a single object, not a list.
 */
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

        public int getFoliyoType() {
            return foliyoType;
        }

        public String getID() {
            return ID;
        }

        public String getInvName() {
            return InvName;
        }

        @c_2("ID")
        private String ID;

        public String getMessage() {
            return message;
        }

        @c_2("InvName")
        private String InvName;

        /**
         * Key "Is_exists" differs in case and underscore from the field, which is read through
         * isExists().
         */
        @c_2("Is_exists")
        private boolean isExists;

        @c_2("Country")
        private String Country;

        @c_2("Company")
        private String Company;

        @c_2("Currency")
        private String Currency;

        /**
         * As a primitive int, foliyoType defaults to 0, so an unset value cannot be told apart
         * from a real 0.
         */
        @c_2("foliyoType")
        private int foliyoType;

        @c_2("Amount")
        private String Amount;

        /**
         * The key "Message" is capitalised while the field is lower-case message.
         */
        @c_2("Message")
        private String message;
    }
}
