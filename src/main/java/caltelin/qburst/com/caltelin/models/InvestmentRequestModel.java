package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Request body filled only through setters; any field not set stays null.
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

	@c_2("inusercode")
	private String inUserCode;

	@c_2("company")
	private String company;

	/**
	 * Setter names differ from keys: setEmail fills "email_address", setId fills "customer_id",
	 * setToken fills "session_token".
	 */
	@c_2("email_address")
	private String email;

	@c_2("customer_id")
	private String id;

	@c_2("fycode")
	private String fyCode;

	@c_2("currency")
	private String currency;

	@c_2("session_token")
	private String token;
}
