/*
 * Mutable holder for the state of one advance booking: ID card types, quantity and amount, the
 * chosen plan and its index, the mobile number with its country, the linked customer, and the
 * purchase country, state and store. It has no JSON annotations; values go in through setters and
 * come back out through getters. Several accessors have names unlike their fields, and some pairs
 * share one field, so check the mapping before changing either side.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class AdvanceManageData {
  /**
   * Written by setToShowOrigin and read by getToShowOrigin; false until set.
   */
  private boolean isToShowOrigin;
  private List<GetGovtIdCardTypesData> govtIdCardList;
  /**
   * bookingQuantity, bookingAmount and paymentAsPerPlan are 0 until their setters run.
   */
  private float bookingQuantity;
  private float bookingAmount;
  private GetAdvancePlansData advancePlansData;
  /**
   * Index into the chosen plan data; it is 0 until set, which reads the same as choosing the first
   * entry.
   */
  private int selectedPlanPosition;
  private String mobileNumber;
  /**
   * mobileNumberCountryCode is written by setCountryCode, and mobileNumberLocation by
   * setCountryName; both belong to the mobile number, not to the purchase country.
   */
  private String mobileNumberCountryCode;
  private String mobileNumberLocation;
  private String advanceLinkId;
  /**
   * Shared by two accessor pairs: getMgdCustomerId and getCustomerId read it, and setMgdCustomerId
   * and setCustomerId write it, so the last call of either setter wins.
   */
  private String mgdCustomerId;
  private float paymentAsPerPlan;
  /**
   * Written by setCountryNameCode, not by setCountryCode, which fills the mobile country code
   * instead.
   */
  private String purchaseCountryCode;
  private String purchaseCountryName;
  private String purchaseStateCode;
  private String purchaseStoreCode;
  private String storeName;

  public void setCountryNameCode(String purchaseCountryCode) {
    this.purchaseCountryCode = purchaseCountryCode;
  }

  public void setPurchaseCountry(String purchaseCountryName) {
    this.purchaseCountryName = purchaseCountryName;
  }

  public void setStateCode(String purchaseStateCode) {
    this.purchaseStateCode = purchaseStateCode;
  }

  public void setStoreCode(String purchaseStoreCode) {
    this.purchaseStoreCode = purchaseStoreCode;
  }

  public void setSelectedPlanPosition(int selectedPlanPosition) {
    this.selectedPlanPosition = selectedPlanPosition;
  }

  public void setToShowOrigin(boolean toShowOrigin) {
    isToShowOrigin = toShowOrigin;
  }

  public String getAdvanceLinkId() {
    return advanceLinkId;
  }

  public GetAdvancePlansData getAdvancePlansData() {
    return advancePlansData;
  }

  public float getBookingAmount() {
    return bookingAmount;
  }

  public float getQuantity() {
    return bookingQuantity;
  }

  public List<GetGovtIdCardTypesData> getGovtIdCardTypes() {
    return govtIdCardList;
  }

  public String getMgdCustomerId() {
    return mgdCustomerId;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getMobileNumberCountryCode() {
    return mobileNumberCountryCode;
  }

  public String getMobileNumberLocation() {
    return mobileNumberLocation;
  }

  public float getPaymentAmount() {
    return paymentAsPerPlan;
  }

  public String getPurchaseCountryCode() {
    return purchaseCountryCode;
  }

  public String getPurchaseCountryName() {
    return purchaseCountryName;
  }

  public String getPurchaseStateCode() {
    return purchaseStateCode;
  }

  public String getStoreId() {

    // A store code that was never set comes back as an empty string, so callers get "" rather than
    // null.
    if(purchaseStoreCode==null){
      return "";
    }
    return purchaseStoreCode;
  }

  public int getSelectedPlanPosition() {
    return selectedPlanPosition;
  }

  public boolean getToShowOrigin() {
    return isToShowOrigin;
  }

  /**
   * setAccountId stores its value into advanceLinkId, which getAdvanceLinkId returns.
   */
  public void setAccountId(String advanceLinkId) {
    this.advanceLinkId = advanceLinkId;
  }

  public void setAdvancePlansData(GetAdvancePlansData advancePlansData) {
    this.advancePlansData = advancePlansData;
  }

  public void setBookingAmount(float bookingAmount) {
    this.bookingAmount = bookingAmount;
  }

  public void setBookingQuantity(float bookingQuantity) {
    this.bookingQuantity = bookingQuantity;
  }

  public void setGovtIdCardList(List<GetGovtIdCardTypesData> govtIdCardList) {
    this.govtIdCardList = govtIdCardList;
  }

  public void setMgdCustomerId(String mgdCustomerId) {
    this.mgdCustomerId = mgdCustomerId;
  }

  public void setMobileNo(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  public void setCountryCode(String mobileNumberCountryCode) {
    this.mobileNumberCountryCode = mobileNumberCountryCode;
  }

  public void setCountryName(String mobileNumberLocation) {
    this.mobileNumberLocation = mobileNumberLocation;
  }

  public void setPaymentAsPerPlan(float paymentAsPerPlan) {
    this.paymentAsPerPlan = paymentAsPerPlan;
  }

  public String getCustomerId() {
    return mgdCustomerId;
  }

  public void setCustomerId(String customerId) {
    this.mgdCustomerId = customerId;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }
}
