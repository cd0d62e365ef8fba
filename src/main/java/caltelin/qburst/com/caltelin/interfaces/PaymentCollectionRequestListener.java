package caltelin.qburst.com.caltelin.interfaces;

/**
 * Interface to get the response of payment collection request API call.
 */

public interface PaymentCollectionRequestListener extends BaseAPIInterface
{
    /**
     * Success carries no data; failure carries an error string to report.
     */
    void collectionRequestSuccess();

    void collectionRequestFailure(String error);

}
