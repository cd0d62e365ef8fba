/*
 * Carries the fifteen string fields of a checkout-session request in two forms: as a Gson JSON
 * body under the snake_case keys, and as a Parcelable so the object can travel inside an Intent or
 * Bundle. The public constructor sets all fields at once, and writeToParcel and the Parcel
 * constructor copy the same fields in the same fixed order. Only some fields have getters; the
 * rest reach the server only through serialization.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckoutSessionRequest implements Parcelable {

    @SerializedName("amount")
    private String amount;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("store_id")
    private String storeId;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("type_id")
    private String typeId;

    @SerializedName("email")
    private String email;

    @SerializedName("country")
    private String country;

    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    @SerializedName("pannumber")
    private String panNumber;

    @SerializedName("gold_quantity")
    private String goldQuantity;

    @SerializedName("gold_rate")
    private String goldRate;

    @SerializedName("valid_till_date")
    private String validTillDate;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * All fifteen arguments are Strings, so the compiler cannot catch swapped values; the order
     * must match this parameter list exactly, quantity and rate included.
     */
    public CheckoutSessionRequest(String amount, String phoneNumber, String identifier, String storeId, String customerId, String paymentMode, String typeId, String email, String country, String mgdCustomerId, String panNumber, String goldQuantity, String goldRate, String validTillDate, String appVersion) {
        this.amount = amount;
        this.phoneNumber = phoneNumber;
        this.identifier = identifier;
        this.storeId = storeId;
        this.customerId = customerId;
        this.paymentMode = paymentMode;
        this.typeId = typeId;
        this.email = email;
        this.country = country;
        this.mgdCustomerId = mgdCustomerId;
        this.panNumber = panNumber;
        this.goldQuantity = goldQuantity;
        this.goldRate = goldRate;
        this.validTillDate = validTillDate;
        this.appVersion = appVersion;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
     * and not the other shifts every later value into the wrong field.
     */
    protected CheckoutSessionRequest(Parcel in) {
        this.amount = in.readString();
        this.phoneNumber = in.readString();
        this.identifier = in.readString();
        this.storeId = in.readString();
        this.customerId = in.readString();
        this.paymentMode = in.readString();
        this.typeId = in.readString();
        this.email = in.readString();
        this.country = in.readString();
        this.mgdCustomerId = in.readString();
        this.panNumber = in.readString();
        this.goldQuantity = in.readString();
        this.goldRate = in.readString();
        this.validTillDate = in.readString();
        this.appVersion = in.readString();
    }

    /**
     * Android rebuilds the object through this static CREATOR; it must be public, static and named
     * CREATOR.
     */
    public static final Creator<CheckoutSessionRequest> CREATOR = new Creator<CheckoutSessionRequest>() {
        @Override
        public CheckoutSessionRequest createFromParcel(Parcel in) {
            return new CheckoutSessionRequest(in);
        }

        @Override
        public CheckoutSessionRequest[] newArray(int size) {
            return new CheckoutSessionRequest[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Parcel.writeString accepts null and readString returns null for it, so null fields survive
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.identifier);
        dest.writeString(this.storeId);
        dest.writeString(this.customerId);
        dest.writeString(this.paymentMode);
        dest.writeString(this.typeId);
        dest.writeString(this.email);
        dest.writeString(this.country);
        dest.writeString(this.mgdCustomerId);
        dest.writeString(this.panNumber);
        dest.writeString(this.goldQuantity);
        dest.writeString(this.goldRate);
        dest.writeString(this.validTillDate);
        dest.writeString(this.appVersion);
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getTypeId() {
        return typeId;
    }
}
