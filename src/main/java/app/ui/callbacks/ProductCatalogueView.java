/*
 * Callbacks that receive the nested ProductCatalogueData or a catalogue error string, plus
 * hideLoading from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.ProductCatalogueResponseModel;

public interface ProductCatalogueView extends BaseView {

    void showProductCatalogue(ProductCatalogueResponseModel.ProductCatalogueData catalogueData);

    void showCatalogueError(String message);
}
