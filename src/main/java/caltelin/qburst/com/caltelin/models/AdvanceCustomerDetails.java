/*
 * Response whose data payload holds one customer's details, read through getData.
 */
package caltelin.qburst.com.caltelin.models;

public class AdvanceCustomerDetails extends BaseResponseModel {

    AdvanceCustomerDetailsData data;

    public AdvanceCustomerDetailsData getData() {
        return data;
    }

}
