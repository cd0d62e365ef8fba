package app.pattern;

import java.util.List;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;

/** Stateless predicates on the "001" placeholder code. */
public final class ValueFilters {

    /** True if the entry at index is non-null and does not contain placeholder "001". */
    public static boolean isEntryUsable(int index) {
        // The index is boxed and used as a map key; a code with no entry gives null and counts as
        // unusable, as does any list containing "001".
        List<String> candidate = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap().get(index);
        return candidate != null && !candidate.contains("001");
    }

    /** True if this single value is not the placeholder "001". */
    public static boolean isNotPlaceholder(String value) {
        // A null value throws NullPointerException, because equals is called on it.
        return !value.equals("001");
    }
}
