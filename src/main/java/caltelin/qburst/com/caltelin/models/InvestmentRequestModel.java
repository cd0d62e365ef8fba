/*
 * Request body that callers fill through setters only; the annotations map each field to the
 * snake_case key the server reads, such as customer_id, fycode and session_token.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Fields left unset stay null and, with Gson's default settings, are left out of the JSON rather
 * than sent as null.
 */
public class InvestmentRequestModel {
	public InvestmentRequestModel() {
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFyCode(String fyCode) {
		this.fyCode = fyCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInUserCode(String inUserCode) {
		this.inUserCode = inUserCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@SerializedName("inusercode")
	private String inUserCode;

	@SerializedName("company")
	private String company;

	@SerializedName("email_address")
	private String email;

	@SerializedName("customer_id")
	private String id;

	@SerializedName("fycode")
	private String fyCode;

	@SerializedName("currency")
	private String currency;

	@SerializedName("session_token")
	private String token;
}
