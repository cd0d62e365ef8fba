/*
 * Request body for recording an advance payment: callers fill it through setters, and Gson writes
 * each field under its @SerializedName key. Every field is a String, so amounts, rates and
 * quantities go out as quoted JSON strings. Fields left unset stay null and, under Gson's default
 * settings, are left out of the output.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvancePaymentRequestModel {

  @SerializedName("country")
  private String country;

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("email")
  private String email;

  @SerializedName("collected_amount")
  private String collectedAmount;

  @SerializedName("customer_id")
  private String customerId;

  @SerializedName("collected_date")
  private String collectedDate;

  @SerializedName("collected_time")
  private String collectedTime;

  @SerializedName("gold_rate")
  private String goldRate;

  @SerializedName("gold_quantity")
  private String goldQuantity;

  @SerializedName("store_id")
  private String storeId;

  @SerializedName("plan_code")
  private String planCode;

  @SerializedName("txnid")
  private String txnId;

  @SerializedName("gateway_code")
  private String gatewayCode;

  @SerializedName("gateway_reference")
  private String gatewayReference;

  @SerializedName("other_reference")
  private String otherReference;

  @SerializedName("valid_till_date")
  private String validTillDate;

  @SerializedName("pannumber")
  private String pannumber;

  @SerializedName("store_name")
  private String storeName;

  @SerializedName("type_id")
  private String typeId;

  @SerializedName("customer_name")
  private String customerName;

  /**
   * setAmount, setDate and setTime fill collected_amount, collected_date and collected_time.
   */
  public void setAmount(String collectedAmount) {
    this.collectedAmount = collectedAmount;
  }

  public void setDate(String collectedDate) {
    this.collectedDate = collectedDate;
  }

  public void setTime(String collectedTime) {
    this.collectedTime = collectedTime;
  }

  /**
   * setCountryCode fills the key country; no key named country_code is written.
   */
  public void setCountryCode(String country) {
    this.country = country;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * setPaymentGateway fills gateway_code.
   */
  public void setPaymentGateway(String gatewayCode) {
    this.gatewayCode = gatewayCode;
  }

  public void setGatewayReference(String gatewayReference) {
    this.gatewayReference = gatewayReference;
  }

  /**
   * setQuantity fills gold_quantity.
   */
  public void setQuantity(String goldQuantity) {
    this.goldQuantity = goldQuantity;
  }

  public void setGoldRate(String goldRate) {
    this.goldRate = goldRate;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOtherReference(String otherReference) {
    this.otherReference = otherReference;
  }

  public void setPannumber(String pannumber) {
    this.pannumber = pannumber;
  }

  /**
   * setPlanTypeId fills plan_code, while setTypeId below fills the separate type_id key.
   */
  public void setPlanTypeId(String planCode) {
    this.planCode = planCode;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  /**
   * setTransactionId fills the txnid key.
   */
  public void setTransactionId(String txnId) {
    this.txnId = txnId;
  }

  /**
   * setValidityDate fills valid_till_date.
   */
  public void setValidityDate(String validTillDate) {
    this.validTillDate = validTillDate;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }
}
