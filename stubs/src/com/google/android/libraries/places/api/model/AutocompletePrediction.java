/*
 * Stand-in for the Google Places SDK (new) model class AutocompletePrediction: one place found by
 * a text search, with its id (for fetchPlace) and its full text (name and address).
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style, when given, is applied to the whole text (the SDK applies it to the matched part).
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            text.setSpan(matchStyle, 0, fullText.length(), 0);
        }
        return text;
    }
}
