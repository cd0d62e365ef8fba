/*
 * Maps one advance payment record from JSON. Every value, amounts and dates included, is kept as a
 * String, so callers parse numbers and dates themselves. Getters expose a subset of the fields,
 * some of them under names unlike their keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvancePaymentData {

	@SerializedName("advance_id")
	private String advanceID;

	@SerializedName("advance_type")
	private String advanceType;

	@SerializedName("advance_date")
	private String advanceDate;

	@SerializedName("transaction_time")
	private String transactionTime;

	@SerializedName("advance_validity_date")
	private String advanceValidityDate;

	@SerializedName("offer_valid")
	private String offerValid;

	@SerializedName("promotion_quantity")
	private String promotionQuantity;

	@SerializedName("board_rate")
	private String boardRate;

	@SerializedName("approx_weight")
	private String approxWeight;

	private String amount;

	@SerializedName("balance_amount")
	private String balanceAmount;

	private String currency;

	private String location;

	/**
	 * getReceiptAvailable returns this as the raw string; no boolean conversion is done here.
	 */
	@SerializedName("show_receipt")
	String showReceipt;

	@SerializedName("mobile_no")
	private String mobileNumber;

	@SerializedName("customer_name")
	private String customerName;

	private String status;

	@SerializedName("due_date")
	private String dueDate;

	@SerializedName("settled_weight")
	private String settledWeight;

	@SerializedName("settled_amount")
	private String settledAmount;

	@SerializedName("payment_mode")
	private String paymentMode;

	@SerializedName("gateway_provider")
	private String gatewayProvider;

	@SerializedName("store_id")
	private String storeId;

	private String address;


	public String getAdvanceDate() {
		return advanceDate;
	}

	public String getAdvanceID() {
		return advanceID;
	}

	public String getAdvanceType() {
		return advanceType;
	}

	/**
	 * Returns the advance_validity_date value.
	 */
	public String getValidityDate() {
		return advanceValidityDate;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * getBookedQuantity returns the approx_weight value, while getPromoBookedQuantity returns
	 * promotion_quantity.
	 */
	public String getBookedQuantity() {
		return approxWeight;
	}

	public String getBookedBoardRate() {
		return boardRate;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getLocation() {
		return location;
	}

	public String getPhoneNumber() {
		return mobileNumber;
	}

	public String getOfferValid() {
		return offerValid;
	}

	public String getPromoBookedQuantity() {
		return promotionQuantity;
	}

	public String getReceiptAvailable() {
		return showReceipt;
	}

	public String getStatus() {
		return status;
	}

	public String getTransactionTime() {
		return transactionTime;
	}
}
