/*
 * Fetches order lists and single-order details, each in an online and an offline form, through
 * four asynchronous service calls. Each fetch method reports to its own listener field, and the
 * two constructors fill disjoint pairs of those fields: the first serves the two list fetches, the
 * second the two detail fetches. Every callback follows the same path. A 2xx reply with a true
 * status is success, and a false status forwards the body's error message. A non-2xx reply uses a
 * fixed message, and a transport failure reports that message only when the network is available.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.CustomOrderOfflineAPIInteface;
import caltelin.qburst.com.caltelin.interfaces.CustomOrdersAPIInterface;
import caltelin.qburst.com.caltelin.interfaces.OfflineOrderDetailAPIInterface;
import caltelin.qburst.com.caltelin.interfaces.OnlineOrderDetailAPIInterface;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Rest Client class that helps to fetch the Custom Orders details from the respective API it is associated with
 */
public class MGDCustomOrdersOnlineRestClient extends MGDBaseRestClient {

    /**
     * Listener for fetchCustomOrdersOnlineData; set only by the first constructor and null when
     * the second one is used.
     */
    private CustomOrdersAPIInterface listener;
    /**
     * Listener for fetchCustomOrdersOfflineData, also set only by the first constructor.
     */
    private CustomOrderOfflineAPIInteface offlineListener;
    /**
     * Listener for fetchorderDetailsOffline; set only by the second constructor.
     */
    private OfflineOrderDetailAPIInterface offlineDetailsListener;
    /**
     * Listener for fetchOrderDetailsOnline; set only by the second constructor.
     */
    private OnlineOrderDetailAPIInterface onlineOrderDetailListener;

    /**
     * Use this constructor for order lists. It stores listener and offlineListener but passes only
     * listener to getInstance, and it leaves the two detail listeners null.
     */
    public MGDCustomOrdersOnlineRestClient(Context context, CustomOrdersAPIInterface listener, CustomOrderOfflineAPIInteface offlineListener) {
        super(context);
        this.listener = listener;
        this.offlineListener = offlineListener;
        getInstance(context, listener);
    }

    /**
     * Use this constructor for order details. Only offlineDetailsListener is handed to
     * getInstance, while both detail listeners are stored and the list listeners stay null.
     */
    public MGDCustomOrdersOnlineRestClient(Context context, OfflineOrderDetailAPIInterface offlineDetailsListener,
                                           OnlineOrderDetailAPIInterface onlineOrderDetailListener) {
        super(context);
        this.offlineDetailsListener = offlineDetailsListener;
        this.onlineOrderDetailListener = onlineOrderDetailListener;
        getInstance(context, offlineDetailsListener);
    }

    /**
     * Sends the request model to the online list endpoint. On success the whole response model,
     * not just its data, goes to onCustomOrdersDataFetchSuccess, so the listener also receives the
     * status and error message.
     */
    public void fetchCustomOrdersOnlineData(OrderRequestModel mCustomOrdersRequestModel) {
        Call<CustomOrdersResponseModel> call = service.getCustomOrdersOnline(mCustomOrdersRequestModel);
        call.enqueue(new Callback<CustomOrdersResponseModel>() {
            @Override
            public void onResponse(Call<CustomOrdersResponseModel> call, Response<CustomOrdersResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        listener.onCustomOrdersDataFetchSuccess(response.body());
                    } else {
                        listener.onCustomOrdersDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onCustomOrdersDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CustomOrdersResponseModel> call, Throwable t) {
                // For example, a timeout while the device reports a network connection ends here
                // with the fixed message, while the same failure offline produces no callback.
                if (MGDApplication.hasNetwork()) {
                   listener.onCustomOrdersDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }


    /**
     * Offline counterpart of fetchCustomOrdersOnlineData: it takes the same OrderRequestModel type
     * but calls the offline service method, and it also delivers the whole response body to
     * offlineListener.
     */
    public void fetchCustomOrdersOfflineData(OrderRequestModel mCustomOrdersRequestModel) {
        Call<CustomOrdersOfflineResponseModel> call = service.getCustomOrdersOffline(mCustomOrdersRequestModel);
        call.enqueue(new Callback<CustomOrdersOfflineResponseModel>() {
            @Override
            public void onResponse(Call<CustomOrdersOfflineResponseModel> call, Response<CustomOrdersOfflineResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        offlineListener.onCustomOrdersOfflineDataFetchSuccess(response.body());
                    } else {
                        offlineListener.onCustomOrdersOfflineDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    offlineListener.onCustomOrdersOfflineDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CustomOrdersOfflineResponseModel> call, Throwable t) {
                if (MGDApplication.hasNetwork()) {
                    offlineListener.onCustomOrdersOfflineDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }

    /**
     * Requests details of a single order via getInstoreOrderDetails; unlike the list fetches,
     * success passes only the body's data to fetchOfflineOrderDetailsSuccess.
     */
    public void fetchorderDetailsOffline(OrderDetailsRequestModel mOrderDetailsRequestModel) {
        Call<OrderDetailsOfflineResponseModel> call = service.getInstoreOrderDetails(mOrderDetailsRequestModel);
        call.enqueue(new Callback<OrderDetailsOfflineResponseModel>() {
            @Override
            public void onResponse(Call<OrderDetailsOfflineResponseModel> call, Response<OrderDetailsOfflineResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        offlineDetailsListener.fetchOfflineOrderDetailsSuccess(response.body().getData());
                    } else {
                       offlineDetailsListener.fetchOfflineOrderDetailsFailure(response.body().getErrorMessage());
                    }
                } else {
                    offlineDetailsListener.fetchOfflineOrderDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsOfflineResponseModel> call, Throwable t) {
                if (MGDApplication.hasNetwork()) {
                    offlineDetailsListener.fetchOfflineOrderDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }

    /**
     * Requests details of a single online order; the reply is a CustomOrdersOnlineResponseModel,
     * and only its data reaches onlineOrderDetailListener.
     */
    public void fetchOrderDetailsOnline(OrderDetailsRequestModel orderDetailsRequestModel) {
        Call<CustomOrdersOnlineResponseModel> call = service.getOnlineOrderDetails(orderDetailsRequestModel);
        call.enqueue(new Callback<CustomOrdersOnlineResponseModel>() {
            @Override
            public void onResponse(Call<CustomOrdersOnlineResponseModel> call, Response<CustomOrdersOnlineResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        onlineOrderDetailListener.fetchOnlineOrderDetailsSuccess(response.body().getData());
                    } else {
                        onlineOrderDetailListener.fetchOnlineOrderDetailsFailure(response.body().getErrorMessage());
                    }
                } else {
                    onlineOrderDetailListener.fetchOnlineOrderDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CustomOrdersOnlineResponseModel> call, Throwable t) {
                if (MGDApplication.hasNetwork()) {
                    onlineOrderDetailListener.fetchOnlineOrderDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
