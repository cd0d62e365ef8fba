package caltelin.qburst.com.caltelin.models;

/**
 * Title-and-value pair for one line of payment detail, filled through setters; getTitle and
 * getValue read the same two fields as getTvPaymentDetailTitle and getTvPaymentDetail.
 */
public class AdvancePaymentDetails {

  private String tvPaymentDetail;

  private String tvPaymentDetailTitle;

  public String getTvPaymentDetail() {
    return tvPaymentDetail;
  }

  public String getTvPaymentDetailTitle() {
    return tvPaymentDetailTitle;
  }

  public void setTvPaymentDetail(String tvPaymentDetail) {
    this.tvPaymentDetail = tvPaymentDetail;
  }

  public void setTvPaymentDetailTitle(String tvPaymentDetailTitle) {
    this.tvPaymentDetailTitle = tvPaymentDetailTitle;
  }

  public String getTitle() {
    return tvPaymentDetailTitle;
  }

  public String getValue() {
    return tvPaymentDetail;
  }
}
