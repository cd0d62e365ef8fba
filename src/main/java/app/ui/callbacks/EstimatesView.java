/*
 * Callbacks that receive a list of MyEstimatesData entries or a string message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.MyEstimatesData;

public interface EstimatesView extends BaseView {

    void showEstimates(List<MyEstimatesData> estimateList);

    void showMessage(String message);

}
