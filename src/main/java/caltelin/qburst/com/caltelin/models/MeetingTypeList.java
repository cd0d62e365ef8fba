/*
 * One meeting type, with display text and a numeric id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingTypeList {

	public String getMeetingType() {

		return meetingType;
	}

	/**
	 * Boxed Integer, so it returns null when meeting_type_id is missing, and unboxing that into an
	 * int throws.
	 */
	public Integer getMeetingTypeId() {
		return meetingTypeId;
	}

	@SerializedName("meeting_type")
	@Expose
	private String meetingType;

	@SerializedName("meeting_type_id")
	@Expose
	private Integer meetingTypeId;

}
