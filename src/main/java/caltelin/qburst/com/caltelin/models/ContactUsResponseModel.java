/*
 * Gson target for contact details: data is a list of entries, each with a name, address, phone,
 * email, fax and toll-free number, all read through getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContactUsResponseModel extends BaseResponseModel {

    private List<ContactUsData> data;

    public List<ContactUsData> getData() {
        return data;
    }

    public class ContactUsData {

        private String name;
        private String address;
        /**
         * Only the toll-free number needs a SerializedName; the other fields share their names
         * with their JSON keys.
         */
        @SerializedName("toll_free_number")
        private String tollFreeNumber;
        private String phone;
        private String email;
        private String fax;

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getFax() {
            return fax;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTollFreeNumber() {
            return tollFreeNumber;
        }
    }
}
