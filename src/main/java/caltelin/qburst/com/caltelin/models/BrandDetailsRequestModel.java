/*
 * Holds a country, state, city and name for a brand details request.
 */
package caltelin.qburst.com.caltelin.models;

public class BrandDetailsRequestModel {
    private String country;
    private String state;
    private String city;
    private String name;
}
