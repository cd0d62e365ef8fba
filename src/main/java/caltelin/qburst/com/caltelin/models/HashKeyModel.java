/*
 * Set of hash strings read from JSON, each field mapped by its annotation from a snake_case key
 * such as payment_hash; the fields are package-private and have no accessors.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class HashKeyModel {

	@SerializedName("edit_user_card_hash")
	String editUserCardHash;

	@SerializedName("delete_user_card_hash")
	String deletedUserCardHash;

	@SerializedName("get_user_cards_hash")
	String getUserCardHash;

	@SerializedName("get_merchant_ibibo_codes_hash")
	String getMerchentibiboC0desHash;

	@SerializedName("vas_for_mobile_sdk_hash")
	String vasMobSDKHash;

	@SerializedName("payment_related_details_for_mobile_sdk_hash")
	String paymentRelatedSDKHash;

	@SerializedName("save_user_card_hash")
	String saveUserCardHash;

	@SerializedName("payment_hash")
	String paymentHash;
}
