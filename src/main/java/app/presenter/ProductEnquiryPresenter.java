/*
 * Submits a ProductEnquiryRequest and reports success or an error text to a ProductEnquiryView, an
 * interface declared inside this class. enquireProduct logs the URL, queues the call, and branches
 * on the asynchronous reply. A 2xx body with status true calls showSuccess, and status false
 * passes the body's error text to showError. A non-2xx reply, or a failure while online, shows a
 * fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ProductEnquiryRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductEnquiryPresenter extends BasePresenter {
    private ProductEnquiryView view;

    public ProductEnquiryPresenter(Context context, ProductEnquiryView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    /**
     * Extends BaseView with the two outcomes this presenter reports, so any screen using it must
     * implement both.
     */
    public interface ProductEnquiryView extends BaseView {
        void showSuccess();
        void showError(String message);
    }

    public void enquireProduct(final ProductEnquiryRequest request){
        Call<BaseResponseModel> call = apiService.submitProductEnquiry(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if(response.isSuccessful()){
                    // body() is read again in each branch; Retrofit returns the same parsed object
                    // each time.
                    if (response.body().isStatus()) {
                        // Success carries no data; the view is only told that the enquiry was
                        // accepted.
                        view.showSuccess();
                    }
                    else {
                        view.showError(response.body().getErrorMessageOrDefault());
                    }
                }
                else {
                    // For example, a 500 reply skips the body entirely and shows this fixed text.
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped, so neither showSuccess nor showError
                    // runs.
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
