/*
 * Reply wrapper whose data key holds the list of payment records that getData returns, or null
 * when the key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvancePaymentsResponseModel extends BaseResponseModel {

	private List<AdvancePaymentData> data;

	@SerializedName("filter_range")
	private FilterRangeModel filterRange;

	public List<AdvancePaymentData> getData() {
		return data;
	}

}
