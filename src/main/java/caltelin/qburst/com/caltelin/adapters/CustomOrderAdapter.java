/*
 * Lists a customer's orders, online or offline as chosen by the mode string, and opens a details
 * dialog when a row is tapped. The constructor keeps the data under the list matching the mode,
 * and binding and counting branch on the same check, so any mode other than "online" is treated as
 * offline. A tap builds a request from stored session values, shows a progress dialog and asks a
 * CustomOrdersPresenter for details; the adapter itself receives the result or error through its
 * view callbacks, dismisses the dialog, and shows a fragment or an alert. requestPending blocks
 * further taps until a callback clears it.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.CustomOrdersPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.OnlineOrdersView;
import app.ui.callbacks.OrderDetailsView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.fragments.OrderDetailFragment;
import caltelin.qburst.com.caltelin.fragments.OrderDetailsOnlineFragment;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import preferences.PreferenceStore;

public class CustomOrderAdapter extends RecyclerView.Adapter<CustomOrderAdapter.ViewHolder> implements OrderDetailsView, OnlineOrdersView, ActionView {
    private final LayoutInflater inflater;
    /**
     * Only the list matching mode is set; the other stays null and is never read in that mode.
     */
    private List<CustomOrdersOfflineResponseModel.OrderData> offlineOrders;
    private List<CustomOrdersResponseModel.OrderData> onlineOrders;
    private OrderDetailsRequestModel requestModel;
    private Activity activity;
    private String mode;
    /**
     * Order last tapped in offline mode, kept so onOrderDetailsLoaded can hand it to the detail
     * fragment together with the loaded details.
     */
    private CustomOrdersOfflineResponseModel.OrderData offlineOrder;
    /**
     * Order last tapped in online mode, handed to the online details fragment in showOnlineOrders.
     */
    private CustomOrdersResponseModel.OrderData onlineOrder;

    /**
     * Reused for each text line during a bind; every line builds a fresh SpannableString and sets
     * it on its view before the next line replaces this reference.
     */
    private SpannableString spannable;
    private ForegroundColorSpan highlightSpan;

    // Guards against firing a second details request while one is in flight
    private boolean requestPending;

    private String origin;
    private CustomProgressDialog progressDialog;
    /**
     * Country code sent in offline detail requests; null until setCountryCode is called. Online
     * requests read it from preferences instead.
     */
    private String countryCode;

    public CustomOrderAdapter(Context context, Object data, String fragmentOrigin, String mode) {
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        if (mode.equals("online")) {
            // The cast is unchecked; a list of the wrong element type only fails when
            // bindOnlineHolder reads an element, and that failure is caught there.
            this.onlineOrders = (List<CustomOrdersResponseModel.OrderData>) data;
        } else {
            this.offlineOrders = (List<CustomOrdersOfflineResponseModel.OrderData>) data;
        }
        // The context must be an Activity; the fragment manager and preferences are reached
        // through it later.
        activity = (Activity) context;
        origin = fragmentOrigin;

        highlightSpan = new ForegroundColorSpan(Color.BLACK);
        // One dialog serves all requests; each result and error callback dismisses it.
        progressDialog = new CustomProgressDialog(context);


    }

    @Override
    public void onOrderDetailsLoaded(List<OrderDetailsOfflineResponseModel.OrderDetails> items) {
        progressDialog.dismiss();
        // An empty result opens nothing, so the guard is cleared here; otherwise the guard stays
        // set, only the first entry of items is shown, and this adapter is passed as the
        // fragment's listener.
        if (items.size() == 0) {
            requestPending = false;
            return;
        }
        OrderDetailFragment detailFragment = new OrderDetailFragment();
        detailFragment.setListener(this);
        detailFragment.setContext(activity);
        detailFragment.setOrderData(items.get(0), offlineOrder);
        detailFragment.show(activity.getFragmentManager(), "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void showOnlineOrders(List<CustomOrdersOnlineResponseModel.OnlineOrderDetails> orders) {
        progressDialog.dismiss();
        OrderDetailsOnlineFragment orderDetailsOnlineFragment = new OrderDetailsOnlineFragment();
        // requestPending is not cleared here; this adapter is passed as the dismiss listener, and
        // performAction is what resets the guard.
        orderDetailsOnlineFragment.setDismissListener(this);
        orderDetailsOnlineFragment.setOrderDetails(orders, onlineOrder);
        orderDetailsOnlineFragment.show(activity.getFragmentManager(), "");

    }

    @Override
    public void performAction() {
        // Clears the tap guard so another row can request details.
        requestPending = false;
    }

    private void bindOnlineHolder(ViewHolder holder, int position) {
        try {
            CustomOrdersResponseModel.OrderData currentOrder = onlineOrders.get(position);
            spannable = new SpannableString("Order ID - " + currentOrder.getOrderId());
            // "Order ID - " is 11 characters and the span starts at index 10, the space after the
            // dash, so that space and the id are black while "Order ID -" keeps the view's colour.
            spannable.setSpan(highlightSpan, 10, spannable.length(), 33);
            holder.orderIDTV.setText(spannable);

            spannable = new SpannableString(currentOrder.getOrderDate() + " - " + currentOrder.getLocation());
            // Only the last seven characters turn black whatever the location's length: with
            // location "Paris" they are "- Paris", while a longer location leaves its start
            // uncoloured.
            spannable.setSpan(highlightSpan, spannable.length() - 7, spannable.length(), 33);
            holder.dateTV.setText(spannable);

            spannable = new SpannableString("Order Amt - " + currentOrder.getOrderAmount() + " " + currentOrder.getCurrency());
            // "Order Amt - " is 12 characters, so index 11 is the space after the dash; amount and
            // currency follow in black.
            spannable.setSpan(highlightSpan, 11, spannable.length(), 33);
            holder.amountTV.setText(spannable);

            spannable = new SpannableString("Status - " + currentOrder.getCurrentStatus());
            // Index 6 is the space before the dash in "Status - ", so " - " and the status are
            // black.
            spannable.setSpan(highlightSpan, 6, spannable.length(), 33);
            holder.statusTV.setText(spannable);

            // The label has no trailing space, so the type follows the dash directly; index 10 is
            // the space before the dash, so "Order Type -Retail" colours " -Retail".
            SpannableString orderType = new SpannableString("Order Type -" + currentOrder.getOrderType());
            orderType.setSpan(highlightSpan, 10, orderType.length(), 33);
            holder.orderTypeTV.setText(orderType);

            SpannableString shipTo = new SpannableString("Ship to - " + currentOrder.getName());
            // Index 7 is the space after "Ship to", so " - " and the name are black.
            shipTo.setSpan(highlightSpan, 7, shipTo.length(), 33);
            holder.shipToTV.setText(shipTo);

            // The order is stored on the clicked view, so the listener reads its item from the tag
            // rather than from a position captured at bind time.
            holder.holderWrapper.setTag(currentOrder);
            holder.holderWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (requestPending) {
                        return;
                    }
                    CustomOrdersPresenter presenter = new CustomOrdersPresenter(activity, CustomOrderAdapter.this, CustomOrderAdapter.this);
                    requestModel = new OrderDetailsRequestModel();
                    onlineOrder = (CustomOrdersResponseModel.OrderData) v.getTag();
                    requestModel.setOrderId(onlineOrder.getOrderId());
                    // Session token, customer id and country are read from PreferenceStore at tap
                    // time, so values stored after binding are used.
                    requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
                    requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                    requestModel.setCountryCode(PreferenceStore.getInstance(activity).getString("Country Name Code"));
                    requestModel.setMode("online");
                    progressDialog.show();
                    presenter.loadOnlineOrderDetails(requestModel);
                    requestPending = true;
                }
            });

        } catch (Exception e) {
            // An exception while binding is printed and the rest of this row keeps whatever it
            // showed before, including its old click listener.
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any mode other than "online" binds offline rows, matching the constructor's choice of
        // list.
        if (mode.equals("online")) {
            bindOnlineHolder(holder, position);
        } else {
            bindOfflineHolder(holder, position);
        }
    }

    private void bindOfflineHolder(ViewHolder holder, int position) {
        try {
            CustomOrdersOfflineResponseModel.OrderData currentOrder = offlineOrders.get(position);
            spannable = new SpannableString("Order ID - " + currentOrder.getOrderId());
            spannable.setSpan(highlightSpan, 10, spannable.length(), 33);
            holder.orderIDTV.setText(spannable);

            spannable = new SpannableString(currentOrder.getOrderDate() + " - " + currentOrder.getStoreLocation());
            spannable.setSpan(highlightSpan, spannable.length() - 7, spannable.length(), 33);
            holder.dateTV.setText(spannable);

            spannable = new SpannableString("Advance ID - " + currentOrder.getAdvanceId());
            // Index 10 is the space after "ID" in "Advance ID - ", so " - " and the advance id are
            // black; this line goes into amountTV.
            spannable.setSpan(highlightSpan, 10, spannable.length(), 33);
            holder.amountTV.setText(spannable);

            spannable = new SpannableString("Status - " + currentOrder.getCurrentStatus());
            spannable.setSpan(highlightSpan, 6, spannable.length(), 33);
            holder.statusTV.setText(spannable);

            spannable = new SpannableString("Product Type -" + currentOrder.getProductType());
            // "Product Type -" has 14 characters; index 13 is the dash itself, so the dash and the
            // product type are black.
            spannable.setSpan(highlightSpan, 13, spannable.length(), 33);
            holder.orderTypeTV.setText(spannable);

            spannable = new SpannableString("Ship to - " + currentOrder.getCustomerName());
            spannable.setSpan(highlightSpan, 7, spannable.length(), 33);
            holder.shipToTV.setText(spannable);

            holder.holderWrapper.setTag(currentOrder);
            holder.holderWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (requestPending) {
                        return;
                    }
                    requestPending = true;
                    CustomOrdersPresenter presenter = new CustomOrdersPresenter(activity, CustomOrderAdapter.this, CustomOrderAdapter.this);
                    requestModel = new OrderDetailsRequestModel();
                    offlineOrder = (CustomOrdersOfflineResponseModel.OrderData) v.getTag();
                    requestModel.setOrderId(offlineOrder.getOrderId());
                    requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
                    requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                    // Uses the countryCode field, so setCountryCode must be called before offline
                    // taps; otherwise null is sent.
                    requestModel.setCountryCode(countryCode);
                    requestModel.setMode("offline");
                    presenter.loadOfflineOrderDetails(requestModel);
                    progressDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // These two messages send the user home and return without clearing requestPending; any
        // other message shows an alert and frees the guard.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) activity).resetToHome();
            return;
        }
        MGDUtils.showStoredAlert(activity, "Fetch failed", message);
        requestPending = false;

    }

    @Override
    public void showOrderDetailsError(String message) {
        progressDialog.dismiss();
        // Handled the same way as showMessage, for errors from the details request.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) activity).resetToHome();
            return;
        }
        MGDUtils.showStoredAlert(activity, "Fetch failed", message);
        requestPending = false;

    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int getItemCount() {
        // Counts the list chosen by mode; the other list is null.
        return (mode.equals("online") ? onlineOrders.size() : offlineOrders.size());
    }

    @Override
    public void hideLoading() {
        // Shows the no-connection alert and clears the guard, so a later tap can retry.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(activity);
        requestPending = false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        RelativeLayout holderWrapper;
        @BindView(R.id.order_id)
        FontTextView orderIDTV;
        @BindView(R.id.date)
        FontTextView dateTV;
        @BindView(R.id.ship_to)
        FontTextView shipToTV;
        @BindView(R.id.order_type)
        FontTextView orderTypeTV;
        @BindView(R.id.order_amnt)
        FontTextView amountTV;
        @BindView(R.id.status)
        FontTextView statusTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
