/*
 * Response whose "data" object describes one scheme by id, name, description, note and terms and
 * conditions; callers reach it through getSchemeDetails.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class SchemeDetailResponseModel extends BaseResponseModel {
    /**
     * The annotation binds this field to the "data" key, so the field can be renamed as long as
     * the annotation keeps that key.
     */
    @SerializedName("data")
    private SchemeDetails schemeDetails;

    public SchemeDetails getSchemeDetails() {
        return schemeDetails;
    }

    public class SchemeDetails {
        @SerializedName("scheme_id")
        private String schemeId;

        @SerializedName("scheme_name")
        private String schemeName;

        private String description;

        private String note;

        @SerializedName("terms_and_conditions")
        private String termsAndConditions;

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }

        public String getSchemeName() {
            return schemeName;
        }
    }
}
