/*
 * Response wrapper for nationalities, where getData and getNationalities both return the same
 * list.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GetNationalityList extends BaseResponseModel {

    List<GetNationalityListData> data;

    public List<GetNationalityListData> getData() {
        return data;
    }

    public List<GetNationalityListData> getNationalities() {
        return data;
    }
}
