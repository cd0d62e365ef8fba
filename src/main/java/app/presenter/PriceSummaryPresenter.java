/*
 * Requests a price summary and reports it to a PriceSummaryView, using Kotlin Intrinsics checks to
 * guard its inputs. The constructor and loadPriceSummary reject null arguments at once. The
 * callback checks the reply body before each use, so a 2xx reply without a body throws rather than
 * reaching the view. Outcomes map as in the other presenters: data on a true status, the server's
 * message on a false one, generic text on a non-2xx reply, and a transport failure reported only
 * while online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.PriceSummaryRequest;
import caltelin.qburst.com.caltelin.models.PriceSummaryResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this is the presenter to handle price summary details
 */
public final class PriceSummaryPresenter extends BasePresenter
{
    /**
     * Holds the PriceSummaryView listener; final, so it is set once in the constructor and read
     * back through getPriceSummaryPresenter.
     */
    private final PriceSummaryView priceSummaryPresenter;

    public PriceSummaryPresenter(Context context, PriceSummaryView listener)
    {
        super(context);
        // Both checks throw before the field is set or BasePresenter.init runs, although
        // super(context) has already been called.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.priceSummaryPresenter = listener;
        BasePresenter.init(context,listener);
    }


    /**
     * This method is used to load the price summary from the server which takes input parameter as PriceSummaryRequest
     * @param request Price summery request
     */
    public final void loadPriceSummary(PriceSummaryRequest request)
    {
        Intrinsics.checkNotNullParameter(request, "request");
        // Sends the already null-checked request through apiService.getBarCodeDetails.
        Call<PriceSummaryResponse> priceSummaryCall = apiService.getBarCodeDetails(request);
        AnalyticsHelper.trackApiCall(priceSummaryCall.request().url());
        priceSummaryCall.enqueue(new Callback<PriceSummaryResponse>()
        {
            @Override
            public void onResponse(Call<PriceSummaryResponse> call, Response<PriceSummaryResponse> response)
            {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful())
                {
                    PriceSummaryResponse statusBody = response.body();
                    // Throws if a 2xx reply has no body; the same check is repeated before each
                    // later read of response.body().
                    Intrinsics.checkNotNull(statusBody);
                    if (statusBody.isStatus())
                    {
                        PriceSummaryView priceSummaryView = getPriceSummaryPresenter();
                        PriceSummaryResponse body = response.body();
                        Intrinsics.checkNotNull(body);
                        priceSummaryView.showPriceSummary(body.getData());
                    }
                    else
                    {
                        PriceSummaryResponse body = response.body();
                        Intrinsics.checkNotNull(body);
                        getPriceSummaryPresenter().showError(body.getErrorMessage());
                    }
                }
                else
                {
                    getPriceSummaryPresenter().showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<PriceSummaryResponse> call, Throwable t)
            {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Offline failures produce no view call.
                if (MGDApplication.isOnline())
                {
                    getPriceSummaryPresenter().showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * Plain accessor for the stored view, used by the anonymous callback instead of the field.
     */
    public final PriceSummaryView getPriceSummaryPresenter()
    {
        return priceSummaryPresenter;
    }
}
