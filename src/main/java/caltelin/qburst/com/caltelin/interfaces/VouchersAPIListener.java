package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;

/**
 * Callback methods for gift vouchers details module
 */
public interface VouchersAPIListener extends BaseAPIInterface {

    /**
     * Callback for gift vouchers fetch success
     *
     * @param dataList List of user's gift vouchers
     */
    void onGiftVouchersFetchSuccess(List<GiftVouchersResponseModel.GiftVouchersData> dataList);

    /**
     * Callback for gift vouchers fetch failure
     *
     * @param errorMsg Error message
     */
    void onGiftVouchersFetchFailure(String errorMsg);
}
