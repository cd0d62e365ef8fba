/*
 * Loads a store's product catalogue by id for a ProductCatalogueView. The call goes to
 * apiService.getProductCatalogueById, and the reply is split three ways: data when the status flag
 * is true, the server's error text when it is false, and a generic message for a non-2xx reply. A
 * transport failure shows the generic message only while MGDApplication reports being online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ProductCatalogueView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.ProductCatalogueResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCataloguePresenter extends BasePresenter
{
    private ProductCatalogueView productCatalogueView;

    public ProductCataloguePresenter(ProductCatalogueView productCatalogueView, Context context)
    {
        super(context);
        this.productCatalogueView = productCatalogueView;
        // Runs after the field is set, handing the same view to the shared BasePresenter setup.
        BasePresenter.init(context, productCatalogueView);
    }

    public void loadProductCatalogue(int storeID)
    {
        Call<ProductCatalogueResponseModel> productCatalogueCall = apiService.getProductCatalogueById(storeID);
        AnalyticsHelper.trackApiCall(productCatalogueCall.request().url());
        productCatalogueCall.enqueue(new Callback<ProductCatalogueResponseModel>()
        {
            @Override
            public void onFailure(Call<ProductCatalogueResponseModel> call, Throwable t)
            {
                // Offline failures make no view call at all.
                if(MGDApplication.isOnline())
                    productCatalogueView.showCatalogueError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ProductCatalogueResponseModel> call, Response<ProductCatalogueResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    ProductCatalogueResponseModel productCatalogueResponseModel = response.body();
                    // Only the unbraced showProductCatalogue line belongs to this if; the braced
                    // block that follows is its else.
                    if(productCatalogueResponseModel.isStatus())
                    productCatalogueView.showProductCatalogue(productCatalogueResponseModel.getData());
                    else
                    {
                        productCatalogueView.showCatalogueError(productCatalogueResponseModel.getErrorMessage());
                    }
                }
                else
                {
                    productCatalogueView.showCatalogueError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
