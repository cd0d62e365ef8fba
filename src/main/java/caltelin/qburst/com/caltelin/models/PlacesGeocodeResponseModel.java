package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

/**
 * results and status may each be null, so check both before iterating.
 */
public class PlacesGeocodeResponseModel {

    /**
     * Starts as null, not an empty list, so guard before iterating.
     */
    @c_2("results")
    private List<AddressResult> results = null;
    @c_2("status")
    private String status;

    public List<AddressResult> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }



    /**
     * Inner classes here are non-static, so each instance needs an enclosing
     * PlacesGeocodeResponseModel and cannot be created on its own.
     */
    public class AddressComponents {

        @c_2("long_name")
        private String longName;

        @c_2("short_name")
        private String shortName;

        @c_2("types")
        private List<String> types = null;

        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }
    }

    public class AddressPlusCode {

        @c_2("compound_code")
        private String compoundCode;

        @c_2("global_code")
        private String globalCode;

    }

    public class AddressResult {

        @c_2("address_components")
        private List<AddressComponents> addressComponents = null;

        @c_2("formatted_address")
        private String formattedAddress;

        /**
         * geometry is public, unlike the other fields, and is also returned by getGeometry.
         */
        @c_2("geometry")
        public Geometry geometry;

        @c_2("place_id")
        private String placeId;

        @c_2("plus_code")
        private AddressPlusCode plusCode;

        @c_2("types")
        private List<String> types = null;

        public List<AddressComponents> getAddressComponents() {
            return addressComponents;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }
}
