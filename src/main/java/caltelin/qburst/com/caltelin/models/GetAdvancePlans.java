/*
 * Response wrapper whose data field holds the advance plans payload.
 */
package caltelin.qburst.com.caltelin.models;

public class GetAdvancePlans extends BaseResponseModel {

   GetAdvancePlansData data;

    public GetAdvancePlansData getData() {
        return data;
    }
}
