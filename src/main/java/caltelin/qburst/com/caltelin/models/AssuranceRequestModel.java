/*
 * Request holding a country, state, city and id, all set once by the constructor and only read
 * afterwards.
 */
package caltelin.qburst.com.caltelin.models;

public class AssuranceRequestModel {

    private String country;
    private String city;
    private String state;
    private String id;

    /**
     * The parameter order is country, state, city, id, which differs from the field order, so
     * callers must pass state before city.
     */
    public AssuranceRequestModel(String country, String state, String city, String id) {
        this.country = country;
        this.state = state;
        this.city = city;
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
