package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

public class MeetingTypeList {

	public String getMeetingType() {

		return meetingType;
	}

	/**
	 * Integer, not int, so an absent id reads as null and unboxing it throws.
	 */
	public Integer getMeetingTypeId() {
		return meetingTypeId;
	}

	@c_2("meeting_type")
	@a_2
	private String meetingType;

	@c_2("meeting_type_id")
	@a_2
	private Integer meetingTypeId;

}
