/*
 * Gson maps the profile reply onto one ProfileDetailDataModel. It holds a first and last name, an
 * e-mail, a phone, a country name code, a city and a list of linked accounts. Values are only read
 * through getters, and any key the reply lacks leaves its field null.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileDetailResponseModel extends BaseResponseModel {

    private ProfileDetailDataModel data;

    public ProfileDetailDataModel getData() {
        return data;
    }

    public class ProfileDetailDataModel {

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        /**
         * The country name code, for example "IN".
         */
        @SerializedName("country_name_code")
        private String countryCode;

        @SerializedName("city")
        private String city;

        /**
         * Each entry is a LinkedAccountsModel. The list is null, not empty, when the key is
         * absent, so check for null before iterating.
         */
        @SerializedName("linked_accounts")
        private List<LinkedAccountsModel> linkedAccounts;

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public List<LinkedAccountsModel> getLinkedAccounts() {
            return linkedAccounts;
        }

        public String getPhone() {
            return phone;
        }
    }
}
