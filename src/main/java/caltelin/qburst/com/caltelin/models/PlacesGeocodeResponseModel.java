/*
 * Mirrors a geocoding reply: a status string and a list of AddressResult, each holding address
 * components, a formatted address, geometry, place id, plus code and types. Getters reach only the
 * results, their components and geometry, and each component's long name and types.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlacesGeocodeResponseModel {

    @SerializedName("results")
    private List<AddressResult> results = null;
    @SerializedName("status")
    private String status;

    public List<AddressResult> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }



    /**
     * Inner (non-static) class; each component pairs a long and a short name with the type tags
     * that describe it.
     */
    public class AddressComponents {

        @SerializedName("long_name")
        private String longName;

        @SerializedName("short_name")
        private String shortName;

        @SerializedName("types")
        private List<String> types = null;

        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }
    }

    public class AddressPlusCode {

        @SerializedName("compound_code")
        private String compoundCode;

        @SerializedName("global_code")
        private String globalCode;

    }

    public class AddressResult {

        @SerializedName("address_components")
        private List<AddressComponents> addressComponents = null;

        @SerializedName("formatted_address")
        private String formattedAddress;

        /**
         * Public as well as having a getter, so it can also be read or replaced directly.
         */
        @SerializedName("geometry")
        public Geometry geometry;

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("plus_code")
        private AddressPlusCode plusCode;

        @SerializedName("types")
        private List<String> types = null;

        public List<AddressComponents> getAddressComponents() {
            return addressComponents;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }
}
