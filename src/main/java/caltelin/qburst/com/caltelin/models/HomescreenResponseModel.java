/*
 * Response wrapper that reads the data key into a HomeBaseResponseModel.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class HomescreenResponseModel extends BaseResponseModel {

	@SerializedName("data")
	HomeBaseResponseModel responseModel;

	public HomeBaseResponseModel getResponseModel() {
		return responseModel;
	}
}
