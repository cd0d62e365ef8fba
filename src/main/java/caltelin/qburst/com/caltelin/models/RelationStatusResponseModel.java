/*
 * Gson maps the relationship options reply onto a list of RelationStatusData, each read from the
 * relation_status key.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RelationStatusResponseModel extends BaseResponseModel {

    private List<RelationStatusData> data;

    public List<RelationStatusData> getData() {
        return data;
    }

    /**
     * One relationship option, such as "Self". getName, getRelation and getRelationStatus all
     * return it.
     */
    public class RelationStatusData {

        /**
         * The entry's only field, so a reply without relation_status makes all three getters
         * return null.
         */
        @SerializedName("relation_status")
        private String relationStatus;

        public String getName() {
            return relationStatus;
        }

        public String getRelation() {
            return relationStatus;
        }

        public String getRelationStatus() {
            return relationStatus;
        }
    }
}
