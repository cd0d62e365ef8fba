/*
 * Response wrapper that reads the data array into a list of terms objects, returned by getTerms.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetAdvancePlansTerms extends BaseResponseModel {

    @SerializedName("data")
    List<GetAdvancePlanTermsData> advancePlanTermsData;

    public List<GetAdvancePlanTermsData> getTerms() {
        return advancePlanTermsData;
    }
}
