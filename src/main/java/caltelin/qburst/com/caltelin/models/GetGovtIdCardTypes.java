/*
 * Response wrapper whose data is a list of government id card types.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GetGovtIdCardTypes extends BaseResponseModel {

    List<GetGovtIdCardTypesData> data;

    public List<GetGovtIdCardTypesData> getData() {
        return data;
    }
}
