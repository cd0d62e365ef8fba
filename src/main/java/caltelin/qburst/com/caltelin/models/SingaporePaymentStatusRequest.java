/*
 * Request that holds a transaction id and a country, serialised under transaction_id and country.
 * It is also Parcelable, so it can pass between Android components.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SingaporePaymentStatusRequest implements Parcelable {

    @SerializedName("transaction_id")
    private String trascation_id;

    @SerializedName("country")
    private String country;

    /**
     * The parameters come in the order transaction id then country, the reverse of the parcel
     * order below.
     */
    public SingaporePaymentStatusRequest(String trascation_id, String country) {
        this.country = country;
        this.trascation_id = trascation_id;
    }

    /**
     * Reads country before the transaction id, the same order writeToParcel writes them; changing
     * one order without the other swaps the two values.
     */
    protected SingaporePaymentStatusRequest(Parcel in) {
        country = in.readString();
        trascation_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(trascation_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<SingaporePaymentStatusRequest> CREATOR = new Creator<SingaporePaymentStatusRequest>() {
        @Override
        public SingaporePaymentStatusRequest createFromParcel(Parcel in) {
            return new SingaporePaymentStatusRequest(in);
        }

        @Override
        public SingaporePaymentStatusRequest[] newArray(int size) {
            return new SingaporePaymentStatusRequest[size];
        }
    };

}
