/*
 * Declares view callbacks for a price summary: one delivers the summary data and the other
 * delivers an error message.
 */
package app.presenter;

import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.models.PriceSummaryData;

public interface PriceSummaryView extends BaseView {
    public void showPriceSummary(PriceSummaryData priceSummaryData);

    public void showError(String message);
}
