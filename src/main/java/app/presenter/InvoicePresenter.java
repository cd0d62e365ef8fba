/*
 * Creates an invoice from an order request and shows it through an InvoiceView. The request goes
 * to getInvoices. A 2xx reply with a true status passes the whole response to showInvoice. A false
 * status or a non-2xx code goes to showMessage. A transport failure reaches showMessage only while
 * the device is online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.InvoiceView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

public class InvoicePresenter extends BasePresenter {

    private InvoiceView view;

    public InvoicePresenter(Context context, InvoiceView view) {
        super(context);
        // Here init runs before the field is set. The callbacks read the field only when a reply
        // arrives, which is after the constructor has returned.
        BasePresenter.init(context, view);
        this.view = view;
    }

    public void createInvoice(OrderRequestModel request){

        // getInvoices takes the order request and yields a single InvoiceResponseModel, which is
        // shown as one invoice.
        Call<InvoiceResponseModel> call = apiService.getInvoices(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<InvoiceResponseModel> callback = new Callback<InvoiceResponseModel>(){
            @Override
            public void onFailure(Call<InvoiceResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<InvoiceResponseModel> call, Response<InvoiceResponseModel> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // The whole response goes to showInvoice.
                        view.showInvoice(response.body());
                    }else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };

        // The invoice reaches the view only through the callback, so this method returns before
        // the invoice exists on screen.
        call.enqueue(callback);
    }

}
