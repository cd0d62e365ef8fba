/*
 * Response wrapper for states, where getData and getStates return the same list.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GetStateList extends BaseResponseModel {
    List<GetStateListData> data;

    public List<GetStateListData> getData() {
        return data;
    }

    public List<GetStateListData> getStates() {
        return data;
    }
}
