/*
 * Response wrapper whose data is the list of origin countries.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GetOriginCountryList extends BaseResponseModel {

    List<GetOriginCountryListData> data;

    public List<GetOriginCountryListData> getData() {
        return data;
    }
}
