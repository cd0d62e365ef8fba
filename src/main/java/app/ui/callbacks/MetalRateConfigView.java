package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;

/**
 * View for Metal Rate Configuration
 */
public interface MetalRateConfigView {

    /**
     * @param response for metal rate configuration data
     */
    void showRateConfiguration(MetalRateConfiguraionRequestModel response);

    /**
     * This interface does not extend BaseView, so no hideLoading is required.
     */
    void onRateSaved();

}
