/*
 * Reply wrapper whose getData returns the state list, or null when the data key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class AdvancePurchaseStateList extends BaseResponseModel {
  List<AdvancePurchaseStateListData> data;

  public List<AdvancePurchaseStateListData> getData() {
    return data;
  }
}
