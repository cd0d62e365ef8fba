package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.a_2;
import y4.c_2;

/**
 * Does not extend BaseResponseModel; it declares its own success field, held as a String.
 */
public class MeetingTypeResponse {

	@c_2("success")
	@a_2
	private String success;
	@c_2("data")
	@a_2
	private List<MeetingTypeList> data = null;

	@c_2("error_message")
	@a_2
	private Object errorMessage;

	public List<MeetingTypeList> getData() {
		return data;
	}

}
