/*
 * Response wrapper that maps the data array to a list of estimate records.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetEstimates extends BaseResponseModel{

    @SerializedName("data")
    List<MyEstimatesData> myEstimateData;

    public List<MyEstimatesData> getMyEstimateData() {
        return myEstimateData;
    }
}
