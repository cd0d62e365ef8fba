package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Has no accessors. It shares its simple name with AvailableLocationsResponseModel.LocationModel.
 */
public class LocationModel {
    @FieldName("location_id")
    private String locationId;
    private String country;
    private String state;
    private String city;
}
