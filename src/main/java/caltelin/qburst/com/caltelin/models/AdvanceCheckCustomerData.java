/*
 * Holds the customer_id and linked values of a customer check reply, read through two getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCheckCustomerData {

	@SerializedName("customer_id")
	String customerId;

	/**
	 * A missing linked key leaves this false, the primitive default.
	 */
	@SerializedName("linked")
	boolean linked;

	public String getCustomerId() {
		return customerId;
	}

	public boolean isLinked() {
		return linked;
	}

}
