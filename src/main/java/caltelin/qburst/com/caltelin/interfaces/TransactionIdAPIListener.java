package caltelin.qburst.com.caltelin.interfaces;

/**
 * Callback methods for transaction ID fetch module
 */
public interface TransactionIdAPIListener extends BaseAPIInterface {

    /**
     * Callback method on transaction ID fetch success
     *
     * @param txnId Particular transaction ID
     */
    void onTxnIdFetched(String txnId);

    /**
     * Callback method on transaction ID fetch failure
     *
     * @param errorMsg Error message
     */
    void onTxnIdFailure(String errorMsg);
}
