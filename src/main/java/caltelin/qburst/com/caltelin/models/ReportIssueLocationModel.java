/*
 * Response whose data is a plain list of location strings.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class ReportIssueLocationModel extends BaseResponseModel {
    private List<String> data;

}
