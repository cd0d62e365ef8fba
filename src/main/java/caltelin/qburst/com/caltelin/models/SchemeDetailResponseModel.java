package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class SchemeDetailResponseModel extends BaseResponseModel {
    /**
     * The Java field name schemeDetails differs from its annotation value data.
     */
    @c_2("data")
    private SchemeDetails schemeDetails;

    public SchemeDetails getSchemeDetails() {
        return schemeDetails;
    }

    /**
     * Non-static inner class. schemeId and termsAndConditions have no getters, so only
     * description, note and schemeName can be read.
     */
    public class SchemeDetails {
        @c_2("scheme_id")
        private String schemeId;

        @c_2("scheme_name")
        private String schemeName;

        private String description;

        private String note;

        @c_2("terms_and_conditions")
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
