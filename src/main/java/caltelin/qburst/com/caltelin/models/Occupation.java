/*
 * Selected occupation value plus the list of allowed option strings.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Occupation {

	@SerializedName("value")
	@Expose
	private String value;
	/**
	 * Explicitly initialized to null, so the getter returns null, not an empty list, when options
	 * is absent.
	 */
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
