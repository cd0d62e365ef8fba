/*
 * Response wrapper whose data is a list of string-to-string maps, keeping each JSON object's keys
 * as sent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;
import java.util.Map;

public class GetIssueType  extends BaseResponseModel{

    List<Map<String,String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }
}
