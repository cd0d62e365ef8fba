package app.pattern;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

/** Strategy interface for pattern matching. */
public interface PatternMatcher {
    /**
     * Tests input against the national number pattern of the description; partialMatch decides
     * whether a match that covers only a prefix of the input is accepted.
     */
    boolean matches(CharSequence input, PhoneNumberDesc pattern, boolean partialMatch);
}
