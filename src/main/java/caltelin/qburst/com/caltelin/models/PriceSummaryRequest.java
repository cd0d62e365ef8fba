/*
 * Immutable request for a price summary, carrying customer id, session token, barcode and country;
 * the constructor rejects null for each, and equals, hashCode and toString cover all four in the
 * same order.
 */
package caltelin.qburst.com.caltelin.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PriceSummaryRequest {

    @SerializedName("customer_id")
    private final String customerId;
    @SerializedName("session_token")
    private final String sessionToken;
    @SerializedName("barcode")
    private final String barcode;
    @SerializedName("country")
    private final String country;

    /**
     * All four checks run before any field is assigned, so a null argument throws and no partly
     * built instance is returned; they run in declaration order, so the first null parameter is
     * the one reported.
     */
    public PriceSummaryRequest(String customerId, String sessionToken, String barcode, String country) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(country, "country");
        this.customerId = customerId;
        this.sessionToken = sessionToken;
        this.barcode = barcode;
        this.country = country;
    }

    /**
     * Compares the four fields with null-safe Intrinsics.areEqual, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceSummaryRequest)) {
            return false;
        }
        PriceSummaryRequest request = (PriceSummaryRequest) o;
        if (!Intrinsics.areEqual(customerId, request.customerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionToken, request.sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(barcode, request.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, request.country)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on each field directly, relying on the constructor's non-null checks; the
     * multiply-by-31 fold follows field order.
     */
    @Override
    public int hashCode() {
        return ((customerId.hashCode() * 31 + sessionToken.hashCode()) * 31 + barcode.hashCode()) * 31
                + country.hashCode();
    }

    /**
     * Prints every field verbatim, session token included.
     */
    @Override
    public String toString() {
        return "PriceSummaryRequest(customerId=" + customerId + ", sessionToken=" + sessionToken + ", barcode="
                + barcode + ", country=" + country + ")";
    }

}
