/*
 * Maps one store entry from the store_code and store_name keys, both read back through getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvancePurchaseStoreListData {

  @SerializedName("store_code")
  String storeCode;

  @SerializedName("store_name")
  String storeName;

  public String getStoreCode() {
    return storeCode;
  }

  public String getStoreName() {
    return storeName;
  }

}
