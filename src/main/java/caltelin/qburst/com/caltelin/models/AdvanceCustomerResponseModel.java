/*
 * Reply wrapper whose getData returns the customer_id payload, or null when the data key is
 * absent.
 */
package caltelin.qburst.com.caltelin.models;

public class AdvanceCustomerResponseModel extends BaseResponseModel {
  AdvanceCustomerResponseData data;

  public AdvanceCustomerResponseData getData() {
    return data;
  }
}
