/*
 * Callbacks for product categories and transaction types, each through its own method, plus
 * separate message and error string paths and inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.ProductCategoryResponse;
import caltelin.qburst.com.caltelin.models.TransactionTypeResponse;

public interface ProductCategoryView extends BaseView {

    void showProductCategories(ProductCategoryResponse productCategoryResponse);

    void showMessage(String message);

    void showTransactionTypes(TransactionTypeResponse transactionTypeResponse);

    void showError(String message);

}
