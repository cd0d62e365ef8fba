package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.a_2;
import y4.c_2;

/**
 * A current value plus its selectable options; options starts null, not empty.
 */
public class MaritalStatus {

	public List<String> getOptions() {
		return options;
	}
	public String getValue() {
		return value;
	}

	@c_2("value")
	@a_2
	private String value;
	@c_2("options")
	@a_2
	private List<String> options = null;
}
