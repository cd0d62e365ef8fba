/*
 * Standalone response wrapper, not a BaseResponseModel subclass, whose only getter returns the
 * meeting type list.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingTypeResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("data")
	@Expose
	private List<MeetingTypeList> data = null;

	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string or a
	 * map.
	 */
	@SerializedName("error_message")
	@Expose
	private Object errorMessage;

	public List<MeetingTypeList> getData() {
		return data;
	}

}
