/*
 * Response wrapper whose data field carries a HashKeyDataModel.
 */
package caltelin.qburst.com.caltelin.models;

public class GenerateHashResponseModel extends BaseResponseModel {

	HashKeyDataModel data;

	public HashKeyDataModel getData() {
		return data;
	}
}
