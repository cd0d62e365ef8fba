/*
 * Reply wrapper whose nested Data holds the update_type string, read through getData and then
 * getUpdateType.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AppUpdateStatusResponseModel extends BaseResponseModel {

     Data data;

	 public class Data {

		@SerializedName("update_type")
		String updateType;

		public String getUpdateType() {
			return updateType;
		}

	}

	/**
	 * Returns null when the data key is absent.
	 */
	public Data getData() {
		return data;
	}

}
