/*
 * Holds one terms string, read from JSON and passed between Android components as a Parcelable.
 * The parcel carries just that string, so writeToParcel and the Parcel constructor must stay in
 * step if fields are added.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetAdvancePlanTermsData implements Parcelable {

    @SerializedName("terms")
    private String terms;

    public static final Creator<GetAdvancePlanTermsData> CREATOR = new Creator<GetAdvancePlanTermsData>() {
        @Override
        public GetAdvancePlanTermsData createFromParcel(Parcel in) {
            return new GetAdvancePlanTermsData(in);
        }

        @Override
        public GetAdvancePlanTermsData[] newArray(int size) {
            return new GetAdvancePlanTermsData[size];
        }
    };

    public String getTerms() {
        return terms;
    }

    protected GetAdvancePlanTermsData(Parcel in) {
        terms = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(terms);
    }
}
