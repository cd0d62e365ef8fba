/*
 * One gift card as sent in JSON: an image link under the giftcard key, amount, currency, expiry,
 * barcode and a list of terms. It is Parcelable so it can be handed between Android components,
 * and it nests GetAdvancePlanTermsData items through that type's own CREATOR.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GiftCardData implements Parcelable {

    @SerializedName("giftcard")
    private String imageUrl;

    @SerializedName("amount")
    private String amount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("expiry")
    private String expiry;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("terms")
    private List<GetAdvancePlanTermsData> advanceTerms;

    /**
     * Reads the fields in the exact order writeToParcel writes them: five strings, then the typed
     * terms list. Changing one order without the other shifts every value.
     */
    protected GiftCardData(Parcel in) {
        imageUrl = in.readString();
        amount = in.readString();
        currency = in.readString();
        expiry = in.readString();
        barcode = in.readString();
        advanceTerms = in.createTypedArrayList(GetAdvancePlanTermsData.CREATOR);
    }

    /**
     * Used by Android to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<GiftCardData> CREATOR = new Creator<GiftCardData>() {
        @Override
        public GiftCardData createFromParcel(Parcel in) {
            return new GiftCardData(in);
        }

        @Override
        public GiftCardData[] newArray(int size) {
            return new GiftCardData[size];
        }
    };

    public List<GetAdvancePlanTermsData> getAdvanceTerms() {
        return advanceTerms;
    }

    public String getAmount() {
        return amount;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(expiry);
        dest.writeString(barcode);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null on the reading side.
        dest.writeTypedList(advanceTerms);
    }
}
