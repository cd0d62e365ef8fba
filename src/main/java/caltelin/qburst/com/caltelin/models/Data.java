/*
 * Record with many payment-style fields, such as status, amount, currency, customer and
 * transactions, of which only the _id value is exposed, through getId.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class Data {

	private String status;
	private float amount;
	private String external_id;
	private String created_at;
	private boolean capture;
	private String currency;
	private boolean one_off;
	private String updated_at;
	private String _id;
	private Customer customer;
	private ThreeDS _3ds;
	private List<Transaction> transactions;
	private String company_id;
	private boolean archived;

	public String getId() {
		return _id;
	}
}
