package app.pattern;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Regex-based pattern matching with internal caching. */
public final class RegexPatternMatcher implements PatternMatcher {

    private final RegexCache patternCache;

    private RegexPatternMatcher() {
        // Each instance owns its own RegexCache, so compiled patterns are not shared between
        // instances.
        this.patternCache = new RegexCache(100);
    }

    /** Creates a new matcher instance. */
    public static PatternMatcher create() {
        return new RegexPatternMatcher();
    }

    /**
     * The input must match from its first character; a full match always passes, and a prefix-only
     * match passes only when partialAllowed is true.
     */
    private static boolean matchesPattern(CharSequence input, Pattern pattern, boolean partialAllowed) {
        Matcher matcher = pattern.matcher(input);
        if (!matcher.lookingAt()) return false;
        if (matcher.matches()) return true;
        return partialAllowed;
    }

    @Override
    public boolean matches(CharSequence input, PhoneNumberDesc pattern, boolean partialMatch) {
        String id = pattern.getNationalNumberPattern();
        // An empty pattern never matches and is never compiled or cached.
        if (id.length() == 0) return false;
        return matchesPattern(input, patternCache.getPatternForRegex(id), partialMatch);
    }
}
