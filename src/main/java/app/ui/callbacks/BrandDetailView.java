package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.SingleBrandDetail;

public interface BrandDetailView extends BaseView {

    /**
     * Implementers must define showBrandDetail, showBrandDetailError and inherited hideLoading.
     */
    void showBrandDetail(SingleBrandDetail singleBrandDetail);

    void showBrandDetailError(String message);

}
