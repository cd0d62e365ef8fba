/*
 * Request body holding only a location string, created through an empty constructor.
 */
package caltelin.qburst.com.caltelin.models;

public class CMSRequestModel {
    String location;

    public CMSRequestModel() {

    }

}
