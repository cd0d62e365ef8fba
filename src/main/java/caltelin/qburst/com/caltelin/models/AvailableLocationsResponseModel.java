/*
 * Gson target for the available locations tree: a list of countries, each with states, each with
 * plain city names, plus the base status fields.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class AvailableLocationsResponseModel extends BaseResponseModel {
    private List<LocationModel> data;

    public List<LocationModel> getData() {
        return data;
    }

    public class LocationModel {
        private String country;

        private List<StateModel> states;

        public String getCountry() {
            return country;
        }

        public List<StateModel> getStates() {
            return states;
        }
    }

    /**
     * cities is a list of plain strings, so the tree ends at this level with no further objects.
     */
    public class StateModel {
        private String state;
        private List<String> cities;

        public List<String> getCities() {
            return cities;
        }

        public String getState() {
            return state;
        }
    }
}
