/*
 * Contact list response: data is a list of contact entries, each with type, mob, address, Name,
 * designation, phone, Prt and email from JSON. Getters rename several fields: getTitle returns
 * type, getRole returns designation and getContactNumber returns mob.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestmentContactInfo extends BaseResponseModel {

    private List<InvestmentContactData> data;

    public List<InvestmentContactData> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing InvestmentContactInfo.
     */
    public class InvestmentContactData {

        @SerializedName("type")
        private String type;

        @SerializedName("mob")
        private String mob;

        @SerializedName("address")
        private String address;

        /**
         * Name and Prt use capitalized JSON keys, which must match exactly.
         */
        @SerializedName("Name")
        private String name;

        @SerializedName("designation")
        private String designation;

        @SerializedName("phone")
        private String phone;

        @SerializedName("Prt")
        private String prt;

        @SerializedName("email")
        private String email;


        public String getAddress() {
            return address;
        }

        public String getRole() {
            return designation;
        }

        public String getEmail() {
            return email;
        }

        public String getContactNumber() {
            return mob;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return type;
        }
    }
}
