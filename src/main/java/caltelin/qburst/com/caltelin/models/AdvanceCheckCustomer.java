/*
 * Adds a data payload, returned by getData, to what BaseResponseModel carries.
 */
package caltelin.qburst.com.caltelin.models;

public class AdvanceCheckCustomer extends BaseResponseModel {

	AdvanceCheckCustomerData data;

	public AdvanceCheckCustomerData getData() {
		return data;
	}

}
