/*
 * Callbacks that receive a WeightCollectionDetailsResponse or a string message, plus hideLoading
 * from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.WeightCollectionDetailsResponse;

public interface WeightCollectionView extends BaseView {

    void showWeightDetails(WeightCollectionDetailsResponse weightCollectionDetailsResponse);

    void showMessage(String message);

}
