/*
 * Reply holding one CustomerDetailsData, parsed from the data key by field name.
 */
package caltelin.qburst.com.caltelin.models;

public class CustomerDetails extends BaseResponseModel {

    public CustomerDetailsData getData() {
        return data;
    }

    CustomerDetailsData data;
}
