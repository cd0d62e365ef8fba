/*
 * Reply wrapper whose getData returns the store list, or null when data is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class AdvancePurchaseStoresList extends BaseResponseModel {

  List<AdvancePurchaseStoreListData> data;

  public List<AdvancePurchaseStoreListData> getData() {
    return data;
  }
}
