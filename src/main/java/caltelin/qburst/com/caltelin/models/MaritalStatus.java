/*
 * Selected marital status value plus the list of allowed option strings.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaritalStatus {

	public List<String> getOptions() {
		return options;
	}
	public String getValue() {
		return value;
	}

	@SerializedName("value")
	@Expose
	private String value;
	@SerializedName("options")
	@Expose
	private List<String> options = null;
}
