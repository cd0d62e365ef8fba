/*
 * Base response fields plus data, a list of strings parsed from the data key; the list is null if
 * the key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class CountryListResponseModel extends BaseResponseModel {
    List<String> data;

    public List<String> getData() {
        return data;
    }
}
