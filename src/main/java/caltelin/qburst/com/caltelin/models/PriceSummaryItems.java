/*
 * One label/value row of a price summary, held as two strings with value-based equals, hashCode
 * and toString over both.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PriceSummaryItems {

    @SerializedName("details")
    private String details;
    @SerializedName("value")
    private String value;

    public final String getDetails() {
        return details;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Two rows are equal when details and value both match, with a null counting as equal only to
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceSummaryItems)) {
            return false;
        }
        PriceSummaryItems items = (PriceSummaryItems) o;
        if (!Intrinsics.areEqual(details, items.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, items.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 to the hash. Example: details "a"
        // (97) and value "b" (98) give 97*31 + 98 = 3105.
        return Objects.hashCode(details) * 31 + Objects.hashCode(value);
    }

    /**
     * Null fields print as "null", e.g. "PriceSummaryItems(details=Gold, value=null)".
     */
    @Override
    public String toString() {
        return "PriceSummaryItems(details=" + details + ", value=" + value + ")";
    }

}
