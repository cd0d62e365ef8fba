/*
 * Response wrapper whose data is a list of state records.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GetStates extends BaseResponseModel {
    List<GetStatesData> data;

    public List<GetStatesData> getData() {
        return data;
    }


}
