/*
 * Shows a customer's orders in a list that can switch between an online source and an offline
 * (in-store) source, and between the main account and the linked users held by MyAccountFragment.
 * Requests go through MGDCustomOrdersOnlineRestClient. This fragment is passed to it as the
 * listener, so results come back through the success, failure and no-internet methods below. Each
 * of those methods hides the progress dialog first and, only if the fragment is still attached,
 * redraws the list or the empty message. The shared mode string ("online"/"offline") and
 * linkedUserID decide which endpoint and which user the later filter and clear-filter requests
 * target. The date filter dialog reports back through applyDateRange and onFilterCleared.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.CustomOrderAdapter;
import caltelin.qburst.com.caltelin.api.MGDCustomOrdersOnlineRestClient;
import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.interfaces.CustomOrderOfflineAPIInteface;
import caltelin.qburst.com.caltelin.interfaces.CustomOrdersAPIInterface;
import caltelin.qburst.com.caltelin.interfaces.FileteredOrdersAPIInterface;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MyAccountFragment;

/**
 * Fragment class for implementing orders.
 */
public class OrdersFragment extends MyAccountFragment implements
        CustomOrdersAPIInterface, FileteredOrdersAPIInterface,
        OrderFilterFragment.DateRangeFilterListener, CustomOrderOfflineAPIInteface,
        MyAccountFragment.FilterActions {

    /**
     * Data reference to RV.
     */
    @BindView(R.id.user_schemes_list)
    RecyclerView ordersListRV;

    /**
     * Data reference to filter.
     */
    @BindView(R.id.filter)
    ImageView filterIV;

    /**
     * Data reference to no orders TV.
     */
    @BindView(R.id.no_schemes)
    FontTextView noOrdersTV;

    /**
     * data reference to order data.
     */
    private List<CustomOrdersResponseModel.OrderData> orderData;

    /**
     * Reference to Rest Client.
     */
    private MGDCustomOrdersOnlineRestClient restClient;

    /**
     * Customer ID of the user whose orders are shown. getOrdersOnline and getOrdersOffline set it,
     * and getFilteredOrders and getNonFilteredOrders reuse it so a filter targets the same user.
     */
    private String linkedUserID;

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews dereferences noOrdersTV and filterIV, so it must run only after
        // super.onCreateView has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
        // Registered on every resume and paired with the null registration in onDestroyView.
        setFilterListener(this);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; the progress dialog and
        // action bar calls all go through this reference.
        hostActivity = (BaseActivity) context;

     }

    private void onOnlineTVClick() {
        // Tab taps only act while entry 0 of the linked-user list is selected. The online fetch
        // then uses that entry's customer ID, linkedDataCustomerIDs.get(0).
        if (position == 0) {
            mode = "online";
            activateOnlineOption();
            getOrdersOnline(linkedDataCustomerIDs.get(position));
        }
    }

    private void onInstoreTVClick() {
        // The in-store fetch for entry 0 uses the inherited linkedID rather than the list's
        // customer ID.
        if(position == 0) {
            mode = "offline";
            activateInstoreOption();
            getOrdersOffline(linkedID);
        }
    }

    /**
     * Set up Action bar components with title and notifications.
     */
    private void setupActionBar() {
        String pageTitle = getString(R.string.title_fragment_orders);
        hostActivity.setPageTitle(pageTitle);
        String notifications = MGDUtils.getNotificationCount(getContext());
        hostActivity.setNotificationText(notifications);
    }

    /**
     * Initialize all the views and objects.
     */
    private void initViews() {
        orderData = new ArrayList<>();
        noOrdersTV.setText("No orders " +
                getString(R.string
                    .available_for_this_user));
        onlineInstoreWrapper.setVisibility(View.VISIBLE);
        filterIV.setVisibility(View.VISIBLE);

        // The client is built once and reused. This fragment is passed as both listener arguments,
        // so online and offline results come back to the callbacks below.
        if (getActivity() != null && restClient == null) {
            restClient = new MGDCustomOrdersOnlineRestClient(getActivity(),
                    this, this);
        }

        setHolderName(userName);

        displayDataForUser();

    }

    private void displayDataForUser() {
        // With an empty linkedID, only the online option is shown and orders load for customerID.
        // Otherwise both tabs appear and the in-store orders for linkedID load first.
        if(linkedID.isEmpty()) {
            mode = "online";
            displayOnlineOption();
            getOrdersOnline(customerID);
            linkedUserID = customerID;
        } else {
            mode = "offline";
            setTabsVisible();
            activateInstoreOption();
            getOrdersOffline(linkedID);
            linkedUserID = linkedID;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        linkedUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view,
                                    final int i, final long l) {
                // position is also read by setAdapterForRV and the tab handlers, so it is updated
                // before any fetch starts.
                position = i;
                setHolderName(linkedDataNames.get(i));
                linkedUsers.dismiss();
                // Entry 0 restores the default view. Any other entry, for example index 2,
                // switches to offline mode and fetches linkedDataCustomerIDs.get(2).
                if(i == 0) {
                    displayDataForUser();
                 } else {
                    mode = "offline";
                    displayInstoreOption();
                    getOrdersOffline(linkedDataCustomerIDs.get(i));
                }
            }
        });

        filterIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFilterFragment();
            }
        });

        instoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onInstoreTVClick();
            }
        });

        onlineTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onOnlineTVClick();
            }
        });
    }

    private void getOrdersOffline(final String linkedID) {
        // The parameter shadows the inherited linkedID field. Storing it in linkedUserID lets
        // later filter requests reuse this user.
        this.linkedUserID = linkedID;
        hostActivity.showProgressDialog();
        OrderRequestModel orderRequestModel =
                new OrderRequestModel(sessionToken,
                        customerID, this.linkedUserID);
        orderRequestModel.setMode("offline");
        restClient.fetchCustomOrdersOfflineData(orderRequestModel);
    }

    private void showFilterFragment() {
        OrderFilterFragment orderFilterFragment = new OrderFilterFragment();
        orderFilterFragment.setFilterListener(this);
        // Passing the stored dates makes the dialog open with the range currently applied.
        orderFilterFragment.setFromDate(getFromDate());
        orderFilterFragment.setToDate(getToDate());
        orderFilterFragment.show(getActivity().getFragmentManager(), "");
    }

    private void getOrdersOnline(final String linkedID) {
        this.linkedUserID = linkedID;
        hostActivity.showProgressDialog();
        OrderRequestModel orderRequestModel =
                new OrderRequestModel(sessionToken,
                        customerID, this.linkedUserID);
        orderRequestModel.setMode("online");
        restClient.fetchCustomOrdersOnlineData(orderRequestModel);
    }

    public void showProgressDialog() {
        hostActivity.showProgressDialog();
    }


    /**
     * Method to set up UI if data is available.
     */
    private void displayDataListOnline() {
        if (!orderData
                .isEmpty()) {
            noOrdersTV.setVisibility(View.GONE);
            setAdapterForRV(orderData);
        } else {
            displayEmptyList();
            noOrdersTV.setVisibility(View.VISIBLE);
        }
    }

    private void displayEmptyList() {
        if (orderData == null) {
            orderData = new ArrayList<>();
        }
        orderData.clear();
        setAdapterForRV(orderData);
        noOrdersTV.setVisibility(View.VISIBLE);
    }

    private void getFilteredOrders(final String fromDate,
                                   final String toDate) {
        // Token and customer ID come from the preference cache here, not from the sessionToken and
        // customerID fields used by the initial fetches; the local customerID shadows the field.
        String token = PreferenceStore
                .getMgdCache(getActivity())
                .readCache("Session Token");
        String customerID = PreferenceStore
                .getMgdCache(getActivity())
                .readCache("Customer ID");
        OrderRequestModel orderRequestModel =
                new OrderRequestModel(token, customerID,
                        this.linkedUserID);
        orderRequestModel.setFrom(fromDate);
        orderRequestModel.setTo(toDate);
        // mode must be non-null here, which displayDataForUser ensures during initViews. Any value
        // other than "online" goes to the offline endpoint.
        if(mode.equals("online")) {
            orderRequestModel.setMode("online");
            restClient.fetchCustomOrdersOnlineData(orderRequestModel);
        } else {
            orderRequestModel.setMode("offline");
            restClient.fetchCustomOrdersOfflineData(orderRequestModel);
        }
        // The dialog is shown after the request is issued, and the callbacks hide it.
        showProgressDialog();
    }

    private void getNonFilteredOrders() {
        String token = PreferenceStore
                .getMgdCache(getActivity())
                .readCache("Session Token");
        String customerID = PreferenceStore
                .getMgdCache(getActivity())
                .readCache("Customer ID");
        OrderRequestModel orderRequestModel =
                new OrderRequestModel(token, customerID,
                        this.linkedUserID);
        // Same routing as getFilteredOrders, but with no from/to dates, so the server's unfiltered
        // list comes back.
        if(mode.equals("online")) {
            orderRequestModel.setMode("online");
            restClient.fetchCustomOrdersOnlineData(orderRequestModel);
        } else {
            orderRequestModel.setMode("offline");
            restClient.fetchCustomOrdersOfflineData(orderRequestModel);
        }
        showProgressDialog();
    }

    /**
     * Method to set up Recycler View as well as adapter.
     *
     * @param data data for the adapter
     */
    private void setAdapterForRV(Object data) {
        // data is typed Object because it receives both the online order list and the offline
        // response data. The adapter also gets the name of the selected entry and the current
        // mode, and a new adapter and layout manager are built on each call.
        String name = linkedDataNames.get(position);
        CustomOrderAdapter customOrderAdapter = new CustomOrderAdapter(
                getActivity(), data, name, mode);
        ordersListRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        ordersListRV.setAdapter(customOrderAdapter);
    }

    @Override
    public void onCustomOrdersDataFetchSuccess(final CustomOrdersResponseModel
                                                           customOrdersResponseModel) {
        hostActivity.hideProgressDialog();
        // The response can arrive after the fragment has detached. The dialog is hidden either
        // way, but views are only touched while an activity is present.
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            // A response without a filter range keeps the previous range, whereas the failure
            // callbacks reset it to null.
            if (customOrdersResponseModel.getFilterRange() != null) {
                setFilterRange(customOrdersResponseModel.getFilterRange());
            }
            // orderData can become null here; displayEmptyList replaces a null list with a new
            // empty one before giving it to the adapter.
            this.orderData = customOrdersResponseModel.getData();
            if (customOrdersResponseModel.getData() != null &&
                    !customOrdersResponseModel.getData()
                            .isEmpty()) {
                displayDataListOnline();
            } else {
                displayEmptyList();
                noOrdersTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCustomOrdersDataFetchFailure(final String errorMessage) {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            setFilterRange(null);
            displayEmptyList();
            noOrdersTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoInternet() {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
            // Unlike the failure callbacks, this leaves the filter icon visibility and the filter
            // range unchanged.
            displayEmptyList();
        }
    }

    @Override
    public void onFilteredOrdersDataFetchSuccess(final CustomOrdersResponseModel
                                                             customOrdersResponseModel) {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            if (customOrdersResponseModel.getFilterRange() != null) {
                setFilterRange(customOrdersResponseModel.getFilterRange());
            }
            this.orderData = customOrdersResponseModel.getData();
            if (orderData != null &&
                    !orderData.isEmpty()) {
                displayDataListOnline();
            } else {
                displayEmptyList();
                noOrdersTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFilteredOrdersDataFetchFailure(final String errorMessage) {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            setFilterRange(null);
            displayEmptyList();
        }
    }

    @Override
    public void applyDateRange(String fromDate, String toDate) {
        // The request goes out with the raw date strings before anything is stored; afterwards
        // both the formatted and the raw forms are saved.
        getFilteredOrders(fromDate, toDate);
        setFilterApplied(true);
        setFromDateForFilter(getFormattedDate(fromDate));
        setToDateForFilter(getFormattedDate(toDate));
        setToDate(toDate);
        setFromDate(fromDate);
    }

    @Override
    public void onCustomOrdersOfflineDataFetchSuccess(CustomOrdersOfflineResponseModel
                                                              customOrdersOfflineResponseModel) {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            if (customOrdersOfflineResponseModel.getFilterRange() != null) {
                setFilterRange(customOrdersOfflineResponseModel.getFilterRange());
            }
            // Offline results go straight to the adapter and are not stored in orderData.
            if (customOrdersOfflineResponseModel.getData() != null &&
                    !customOrdersOfflineResponseModel.getData()
                            .isEmpty()) {
                noOrdersTV.setVisibility(View.GONE);
                setAdapterForRV(customOrdersOfflineResponseModel.getData());
            } else {
                displayEmptyList();
                noOrdersTV.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onResume before the view is destroyed.
        setFilterListener(null);
        super.onDestroyView();
    }

    @Override
    public void onCustomOrdersOfflineDataFetchFailure(String errorMessage) {
        hostActivity.hideProgressDialog();
        if(getActivity() != null) {
            setFilterOptionVisibility(true);
            setFilterRange(null);
            displayEmptyList();
            noOrdersTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilterCleared() {
        // Refetches for the current mode and linkedUserID without dates, then marks the filter as
        // not applied.
        getNonFilteredOrders();
        setFilterApplied(false);
    }

}
