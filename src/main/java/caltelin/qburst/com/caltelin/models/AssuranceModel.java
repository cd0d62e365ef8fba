/*
 * Groups the assurance entries shown at one position with a promise note; Gson fills them from the
 * promise_note, position and assurance_details keys.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AssuranceModel {
    @SerializedName("promise_note")
    String promiseNote;
    @SerializedName("position")
    int position;
    @SerializedName("assurance_details")
    List<AssuranceDetailsModel> assuranceDetails;

    public List<AssuranceDetailsModel> getAssuranceDetails() {
        return assuranceDetails;
    }

    public int getPosition() {
        return position;
    }

    public String getPromiseNote() {
        return promiseNote;
    }

}
