/*
 * Maps a value together with its list of option strings.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgeBracket {

@Expose
@SerializedName("value")
private String value;
/**
 * Stays null when the options key is absent, so callers check it before iterating.
 */
@Expose
@SerializedName("options")
private List<String> options = null;

public List<String> getOptions() {
return options;
}

public String getValue() {
return value;
}

}
