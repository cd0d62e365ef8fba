/*
 * Callback contract for a view that receives the generated tax result or an error message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;

public interface TaxView extends BaseView {
    void onTaxGenerated(InvestmentGenerateTax response);
    void showTaxError(String message);
}
