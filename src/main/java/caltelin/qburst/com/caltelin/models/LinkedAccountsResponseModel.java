/*
 * Gson response model whose data is a list of linked accounts, null when absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class LinkedAccountsResponseModel extends BaseResponseModel {
    List<LinkedAccountsModel> data;

    public List<LinkedAccountsModel> getData() {
        return data;
    }
}
