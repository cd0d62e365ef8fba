/*
 * Place details response: a result holding address components and a formatted address, plus a
 * status string. Each address component has long and short names and a list of type strings, which
 * callers can scan to pick out parts of an address.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceDetailsResponseModel extends BaseResponseModel {

    /**
     * Without an annotation, this field reads the result key.
     */
    Result result;
    private String status;

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public class Result {

        @SerializedName("address_components")
        List<AddressComponents> addressComponents;
        @SerializedName("formatted_address")
        String formattedAddress;

        public List<AddressComponents> getAddressComponents() {
            return addressComponents;
        }

        public class AddressComponents {

            @SerializedName("long_name")
            String longName;

            @SerializedName("short_name")
            String shortName;

            List<String> types;

            public String getLongName() {
                return longName;
            }

            public List<String> getTypes() {
                return types;
            }
        }
    }
}
