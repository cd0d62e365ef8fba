/*
 * Loads payment history and three kinds of receipt for two different screens. Each constructor
 * stores only the view it is given. A presenter built with a PaymentHistoryView therefore serves
 * loadPaymentHistory, and one built with a ReceiptView serves loadReceipt, loadReceiptDetails and
 * loadReceiptSummary. The three receipt loaders differ only in the apiService endpoint they call
 * (getAdvanceReceipt, getInvoiceReceipt and getSchemeReceipt) and share one reply handler that
 * prefers the server's error text over a generic message. Network failures are shown only while
 * MGDApplication reports being online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.PaymentHistoryView;
import app.ui.callbacks.ReceiptView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.PaymentHistoryRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;
import caltelin.qburst.com.caltelin.models.ShowReceiptRequest;
import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptPresenter extends BasePresenter
{
    /**
     * Holds the ReceiptView; only the first constructor sets it, and it stays null otherwise.
     */
    private ReceiptView historyView;
    /**
     * Holds the PaymentHistoryView; only the second constructor sets it, and it stays null
     * otherwise.
     */
    private PaymentHistoryView receiptView;

    /**
     * The constructor is overloaded on the view type, so Java picks one by the static type of the
     * argument; an object implementing both interfaces needs a cast to choose.
     */
    public ReceiptPresenter(Context context, ReceiptView historyView)
    {
        super(context);
        init(context, historyView);
        this.historyView = historyView;
    }

    public ReceiptPresenter(Context context, PaymentHistoryView receiptView)
    {
        super(context);
        init(context, receiptView);
        this.receiptView = receiptView;
    }

    /**
     * Reports through receiptView; a 2xx reply with a false status shows the generic message
     * rather than any server text, unlike the receipt loaders.
     */
    public void loadPaymentHistory(final PaymentHistoryRequestModel paymentHistoryRequestModel)
    {
        Call<PaymentHistoryResponseModel> receiptCall = apiService.getPaymentHistory(paymentHistoryRequestModel);
        AnalyticsHelper.trackApiCall(receiptCall.request().url());
        receiptCall.enqueue(new Callback<PaymentHistoryResponseModel>()
        {
            @Override
            public void onFailure(Call<PaymentHistoryResponseModel> call, Throwable t)
            {
                // Offline failures make no view call.
                if(MGDApplication.isOnline())
                    receiptView.showPaymentHistoryError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<PaymentHistoryResponseModel> call, Response<PaymentHistoryResponseModel> response)
            {
                if (response.isSuccessful() && response.body().isStatus())
                {
                    receiptView.showPaymentHistory(response.body().getData());
                }
                else
                {
                    receiptView.showPaymentHistoryError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * Calls apiService.getAdvanceReceipt and reports through historyView.
     */
    public void loadReceipt(ShowReceiptRequest showReceiptRequest)
    {
        Call<ShowReceiptResponseModel> receiptCall = apiService.getAdvanceReceipt(showReceiptRequest);
        AnalyticsHelper.trackApiCall(receiptCall.request().url());
        receiptCall.enqueue(new Callback<ShowReceiptResponseModel>()
        {
            @Override
            public void onFailure(Call<ShowReceiptResponseModel> call, Throwable t)
            {
                // Offline failures make no view call.
                if(MGDApplication.isOnline())
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ShowReceiptResponseModel> call, Response<ShowReceiptResponseModel> response)
            {
                // A 2xx reply with a false status shows getErrorMessage() when the body and its
                // message are both non-null, and otherwise the generic text.
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        // The whole response model is handed over, not just its data.
                        historyView.showReceipt(response.body());
                    }
                    else if (response.body() != null && response.body().getErrorMessage() != null)
                    {
                        historyView.showMessage(response.body().getErrorMessage());
                    }
                    else
                    {
                        historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                }
                else if (response.body() != null && response.body().getErrorMessage() != null)
                {
                    historyView.showMessage(response.body().getErrorMessage());
                }
                else
                {
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * Uses the same reply handling as loadReceipt, but calls apiService.getInvoiceReceipt.
     */
    public void loadReceiptDetails(ShowReceiptRequest showReceiptRequest)
    {
        Call<ShowReceiptResponseModel> receiptCall = apiService.getInvoiceReceipt(showReceiptRequest);
        AnalyticsHelper.trackApiCall(receiptCall.request().url());
        receiptCall.enqueue(new Callback<ShowReceiptResponseModel>()
        {
            @Override
            public void onFailure(Call<ShowReceiptResponseModel> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ShowReceiptResponseModel> call, Response<ShowReceiptResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        historyView.showReceipt(response.body());
                    }
                    else if (response.body() != null && response.body().getErrorMessage() != null)
                    {
                        historyView.showMessage(response.body().getErrorMessage());
                    }
                    else
                    {
                        historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                }
                else if (response.body() != null && response.body().getErrorMessage() != null)
                {
                    historyView.showMessage(response.body().getErrorMessage());
                }
                else
                {
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * Uses the same reply handling again, calling apiService.getSchemeReceipt; a change to reply
     * handling must be made in all three receipt loaders.
     */
    public void loadReceiptSummary(ShowReceiptRequest showReceiptRequest)
    {
        Call<ShowReceiptResponseModel> receiptCall = apiService.getSchemeReceipt(showReceiptRequest);
        AnalyticsHelper.trackApiCall(receiptCall.request().url());
        receiptCall.enqueue(new Callback<ShowReceiptResponseModel>()
        {
            @Override
            public void onFailure(Call<ShowReceiptResponseModel> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ShowReceiptResponseModel> call, Response<ShowReceiptResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        historyView.showReceipt(response.body());
                    }
                    else if (response.body() != null && response.body().getErrorMessage() != null)
                    {
                        historyView.showMessage(response.body().getErrorMessage());
                    }
                    else
                    {
                        historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                }
                else if (response.body() != null && response.body().getErrorMessage() != null)
                {
                    historyView.showMessage(response.body().getErrorMessage());
                }
                else
                {
                    historyView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
