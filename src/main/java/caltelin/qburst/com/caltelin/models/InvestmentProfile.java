/*
 * Gson response model whose data is a list of label and value string pairs from keys DisplayName
 * and Values, so a profile comes back as generic rows rather than fixed fields.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestmentProfile extends BaseResponseModel {
    private List<InvestmentProfileData> data;

    public List<InvestmentProfileData> getData() {
        return data;
    }

    public class InvestmentProfileData {
        public String getDisplayName() {
            return displayName;
        }

        public String getValues() {
            return values;
        }

        @SerializedName("DisplayName")
        private String displayName;
        @SerializedName("Values")
        private String values;
    }
}
