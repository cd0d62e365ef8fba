/*
 * Holds a current value and its list of option strings from JSON; options stays null when the key
 * is missing, so callers must check it.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gender {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("options")
    @Expose
    private List<String> options = null;

    public List<String> getOptions() {
        return options;
    }

    public String getValue() {
        return value;
    }
}
