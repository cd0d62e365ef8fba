/*
 * Loads order lists and single-order details over four endpoints, with an online and an offline
 * variant of each. The two constructors fill different pairs of view fields: one sets the two
 * detail views, the other sets the two list views, and the fields each one leaves unset stay null.
 * A presenter should therefore only be asked for the calls its constructor prepared for: the
 * detail loaders with the first constructor and the list loaders with the second. Every call
 * handles success, server error and HTTP error, and reports a failure only while isOnline is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import app.ui.callbacks.CustomOrdersOfflineView;
import app.ui.callbacks.CustomOrdersView;
import app.ui.callbacks.OnlineOrdersView;
import app.ui.callbacks.OrderDetailsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomOrdersPresenter extends BasePresenter {

	/**
	 * Receives the results of loadOfflineOrderDetails; only the detail-view constructor sets it.
	 */
	private OrderDetailsView offlineDetailsView;

	/**
	 * Receives the results of loadOnlineOrderDetails through showOnlineOrders and showMessage;
	 * only the detail-view constructor sets it.
	 */
	private OnlineOrdersView onlineDetailsView;

	/**
	 * Receives the results of loadOnlineOrders; only the list-view constructor sets it.
	 */
	private CustomOrdersView ordersView;

	/**
	 * Receives the results of loadOfflineOrders; only the list-view constructor sets it.
	 */
	private CustomOrdersOfflineView offlineOrdersView;


	/**
	 * Detail-view constructor: only orderDetailsView is passed to init, while the online view is
	 * just stored in its field.
	 */
	public CustomOrdersPresenter(Context context, OrderDetailsView orderDetailsView, OnlineOrdersView onlineOrdersView) {
		super(context);
		this.offlineDetailsView = orderDetailsView;
		this.onlineDetailsView = onlineOrdersView;
		this.init(context, orderDetailsView);
	}

	/**
	 * Use only with loadOfflineOrders and loadOnlineOrders. Both detail views stay null here.
	 */
	public CustomOrdersPresenter(Context context, CustomOrdersView customOrdersView, CustomOrdersOfflineView offlineOrdersView) {
		super(context);
		this.ordersView = customOrdersView;
		this.offlineOrdersView = offlineOrdersView;
		// init receives only the online list view; the offline list view is just stored.
		this.init(context, customOrdersView);
	}

	/**
	 * Requires a presenter built with the list-view constructor, whose offlineOrdersView field
	 * receives every outcome of this call.
	 */
	public void loadOfflineOrders(OrderRequestModel outletRequestModel) {
		Call<CustomOrdersOfflineResponseModel> call = apiService.getOfflineOrders(outletRequestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<CustomOrdersOfflineResponseModel>() {
			@Override
			public void onResponse(Call<CustomOrdersOfflineResponseModel> call, Response<CustomOrdersOfflineResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						offlineOrdersView.onCustomOrdersOfflineLoaded(response.body());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						offlineOrdersView.showCustomOrdersOfflineError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					offlineOrdersView.showCustomOrdersOfflineError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<CustomOrdersOfflineResponseModel> call, Throwable t) {
				// When isOnline returns false no callback is made, so the view hears nothing about
				// this request.
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					offlineOrdersView.showCustomOrdersOfflineError(errMsg);
				}
			}
		});
	}

	/**
	 * Follows the same flow as loadOfflineOrders against the online endpoint and reports to
	 * ordersView. The whole response model, not its data, goes to onCustomOrdersLoaded.
	 */
	public void loadOnlineOrders(OrderRequestModel outletRequestModel) {
		Call<CustomOrdersResponseModel> call = apiService.getOnlineOrders(outletRequestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<CustomOrdersResponseModel>() {
			@Override
			public void onResponse(Call<CustomOrdersResponseModel> call, Response<CustomOrdersResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						CustomOrdersResponseModel responseModel = response.body();
						ordersView.onCustomOrdersLoaded(responseModel);
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						ordersView.showCustomOrdersError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					ordersView.showCustomOrdersError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<CustomOrdersResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					ordersView.showCustomOrdersError(errMsg);
				}
			}
		});
	}

	/**
	 * Requires the detail-view constructor. Unlike the list loaders, it unwraps getData before
	 * calling showOnlineOrders, and it sends every error, whether from the server or generic,
	 * through the single showMessage method.
	 */
	public void loadOnlineOrderDetails(OrderDetailsRequestModel model) {
		Call<CustomOrdersOnlineResponseModel> call = apiService.getOnlineOrderDetails(model);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<CustomOrdersOnlineResponseModel>() {
			@Override
			public void onResponse(Call<CustomOrdersOnlineResponseModel> call, Response<CustomOrdersOnlineResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						CustomOrdersOnlineResponseModel responseModel = response.body();
						onlineDetailsView.showOnlineOrders(responseModel.getData());
					} else {
						onlineDetailsView.showMessage(response.body().getErrorMessageOrDefault());
					}
				} else {
					onlineDetailsView.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<CustomOrdersOnlineResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					onlineDetailsView.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}
		});
	}

	/**
	 * Requires the detail-view constructor. Only getData of the body goes to onOrderDetailsLoaded,
	 * and all errors are routed to showOrderDetailsError.
	 */
	public void loadOfflineOrderDetails(OrderDetailsRequestModel model) {
		Call<OrderDetailsOfflineResponseModel> call = apiService.getOfflineOrderDetails(model);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<OrderDetailsOfflineResponseModel>() {
			@Override
			public void onResponse(Call<OrderDetailsOfflineResponseModel> call, Response<OrderDetailsOfflineResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						OrderDetailsOfflineResponseModel responseModel = response.body();
						offlineDetailsView.onOrderDetailsLoaded(responseModel.getData());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						offlineDetailsView.showOrderDetailsError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					offlineDetailsView.showOrderDetailsError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<OrderDetailsOfflineResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					offlineDetailsView.showOrderDetailsError(errMsg);
				}
			}
		});
	}
}
