package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.a_2;
import y4.c_2;

/**
 * Same shape as MaritalStatus: one value plus option strings, with options starting null.
 */
public class Occupation {

	@c_2("value")
	@a_2
	private String value;
	@c_2("options")
	@a_2
	private List<String> options = null;

	public List<String> getOptions() {
        return options;
    }

	public String getValue() {
		return value;
	}

}
