/*
 * Response wrapper whose data is the list of gift cards.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class GiftCardResponseModel extends BaseResponseModel {

    private List<GiftCardData> data;

    public List<GiftCardData> getData() {
        return data;
    }
}
