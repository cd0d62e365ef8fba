/*
 * Gson response model whose data is a single linked account, not a list.
 */
package caltelin.qburst.com.caltelin.models;

public class LinkAnAccountResponseModel extends BaseResponseModel {
    private LinkedAccountsModel data;

    public LinkedAccountsModel getData() {
        return data;
    }
}
