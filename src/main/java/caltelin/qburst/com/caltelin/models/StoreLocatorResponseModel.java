/*
 * Gson maps the store search reply onto a list of StoreData, one per store. Each entry holds ids,
 * names, addresses, coordinates and lists of contact numbers, services and timings. Several
 * getters are aliases over one field: getStoreList and getStores, getPhoneNumbers and
 * getContactNumbers, getTitle and getShowroomName. Changing a field or its key therefore changes
 * every alias at once.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreLocatorResponseModel extends BaseResponseModel {

    /**
     * getStoreList and getStores both return this same list object, so a change made through one
     * is seen through the other.
     */
    private List<StoreData> data;

    public List<StoreData> getStoreList() {
        return data;
    }

    public List<StoreData> getStores() {
        return data;
    }

    public class StoreData {

        @SerializedName("store_id")
        private String storeId;

        @SerializedName("showroom_name")
        private String showroomName;

        @SerializedName("branch_name")
        private String branchName;

        @SerializedName("address")
        private String address;

        @SerializedName("short_address")
        private String shortAddress;

        /**
         * A double, so a missing coordinate reads as 0.0, not null, and cannot be told apart from
         * a real zero.
         */
        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        /**
         * Null, not empty, when the reply has no contact_numbers key. getPhoneNumbers returns the
         * same null.
         */
        @SerializedName("contact_numbers")
        private List<String> contactNumbers;

        @SerializedName("services")
        private List<String> services;

        /**
         * One entry per day, as StoreTimingsAdapter reads them.
         */
        @SerializedName("timings")
        private List<String> timings;

        public String getAddress() {
            return address;
        }

        public String getBranchName() {
            return branchName;
        }

        public List<String> getContactNumbers() {
            return contactNumbers;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * The same list as getContactNumbers.
         */
        public List<String> getPhoneNumbers() {
            return contactNumbers;
        }

        public List<String> getServices() {
            return services;
        }

        public String getShortAddress() {
            return shortAddress;
        }

        public String getShowroomName() {
            return showroomName;
        }

        public String getStoreId() {
            return storeId;
        }

        public List<String> getTimings() {
            return timings;
        }

        /**
         * The showroom name, shown as the store's title.
         */
        public String getTitle() {
            return showroomName;
        }
    }
}
