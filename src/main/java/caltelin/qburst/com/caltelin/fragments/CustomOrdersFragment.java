/*
 * Shows the orders of one linked account in an in-store ("offline") or online tab, optionally
 * limited to a date range. Each request is built from the session token and customer ID in
 * PreferenceStore plus the account at selectedIndex, and goes through CustomOrdersPresenter. The
 * presenter answers through onCustomOrdersLoaded, onCustomOrdersOfflineLoaded, the two error
 * methods or hideLoading; each hides progress and then either binds a CustomOrderAdapter or shows
 * the empty text. The inherited sortOrder string picks the presenter call and is handed to the
 * adapter. setupViews runs from onCreateView, creates the presenter and starts on the offline tab,
 * so the presenter exists before any listener can fire.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.BaseView;
import app.ui.callbacks.CustomOrdersOfflineView;
import app.ui.callbacks.CustomOrdersView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import app.presenter.CustomOrdersPresenter;

import app.payment.fragment.OrdersFragment;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.CustomOrderAdapter;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class CustomOrdersFragment extends OrdersInvoiceFilterFragment implements CustomOrdersView,
        BaseView, OrderFilterFragment.DateRangeFilterListener,CustomOrdersOfflineView, OrdersInvoiceFilterFragment.FilterClearListener {
    /**
     * Created once in setupViews, and only while an activity is attached; every request method
     * dereferences it, so none may run before setupViews.
     */
    private CustomOrdersPresenter orderPresenter;
    /**
     * Holds the last online result; offline results go straight to the adapter and are never
     * stored here, so this can be null until the first online load or clearOrders.
     */
    private List<CustomOrdersResponseModel.OrderData> orders;

    /**
     * Reached from onCustomOrdersLoaded only after orders was found non-empty, so the else branch
     * is the normal path; an empty list falls back to clearOrders and an empty adapter.
     */
    private void updateEmptyState() {
        if (orders.isEmpty()) {
            clearOrders();
            rvInvoicesOrders.setVisibility(View.GONE);
            tvNoInvoicesOrders.setVisibility(View.VISIBLE);
        } else {
            rvInvoicesOrders.setVisibility(View.VISIBLE);
            tvNoInvoicesOrders.setVisibility(View.GONE);
            setOrderAdapter(orders);
        }
    }

    /**
     * Creates the list on first use so it can run before any load, then binds an empty adapter so
     * rows from the previous account or tab disappear.
     */
    private void clearOrders() {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        orders.clear();
        setOrderAdapter(orders);
        tvNoInvoicesOrders.setVisibility(View.VISIBLE);
    }

    /**
     * Same request as refreshOrders with a from and to date added; the last constructor argument
     * is getSelectedAccountId(), while the tab requests pass the account's country name code.
     */
    private void placeOrderForRange(String fromDate, String toDate) {
        String sessionKey = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        String custId = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        // filterText records the customer ID being shown so the account picker can ignore a click
        // on that same account.
        filterText = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel orderRequestModel = new OrderRequestModel(sessionKey,
                custId, linkedAccounts.get(selectedIndex).getCustomerId(), getSelectedAccountId());
        orderRequestModel.setFromDate(fromDate);
        orderRequestModel.setToDate(toDate);
        // Any sortOrder other than "online" takes the offline path, so the first load after
        // resetToOffline sets "offline" goes there.
        if (sortOrder.equals("online")) {
            orderRequestModel.setOrderType("online");
            orderPresenter.loadOnlineOrders(orderRequestModel);
        } else {
            orderRequestModel.setOrderType("offline");
            orderPresenter.loadOfflineOrders(orderRequestModel);
        }
        showProgress();
    }

    /**
     * Reloads the current tab without a date range, used when the filter is cleared; unlike the
     * tab requests it does not call resetViews, so the old rows stay visible until the result
     * arrives.
     */
    private void refreshOrders() {
        String sessionKey = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        String custId = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        filterText = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel orderRequestModel = new OrderRequestModel(sessionKey,
                custId, linkedAccounts.get(selectedIndex).getCustomerId(), getSelectedAccountId());
        if (sortOrder.equals("online")) {
            orderRequestModel.setOrderType("online");
            orderPresenter.loadOnlineOrders(orderRequestModel);
        } else {
            orderRequestModel.setOrderType("offline");
            orderPresenter.loadOfflineOrders(orderRequestModel);
        }
        showProgress();
    }

    /**
     * resetViews hides the list, empty text and link block and shows progress before sending, so
     * nothing stale is shown while loading; the result callbacks make them visible again.
     */
    private void requestOfflineOrders() {
        resetViews();
        filterText = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel orderRequestModel = new OrderRequestModel(PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                linkedAccounts.get(selectedIndex).getCustomerId(),
                linkedAccounts.get(selectedIndex).getCountryNameCode());
        orderRequestModel.setOrderType("offline");
        orderPresenter.loadOfflineOrders(orderRequestModel);
    }

    /**
     * Online counterpart of requestOfflineOrders, with the same view reset and request fields.
     */
    private void requestOnlineOrders() {
        resetViews();
        filterText = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel model = new OrderRequestModel(PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                linkedAccounts.get(selectedIndex).getCustomerId(),
                linkedAccounts.get(selectedIndex).getCountryNameCode());
        model.setOrderType("online");
        orderPresenter.loadOnlineOrders(model);
    }

    /**
     * @param args arguments
     * @return new fragment instance
     */
    public static CustomOrdersFragment newInstance(Bundle args) {
        CustomOrdersFragment fragment = new CustomOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes Object because it receives both the online order list and the offline response's data;
     * a new adapter and layout manager are made on every call, with the current sortOrder and
     * account short name passed along.
     */
    private void setOrderAdapter(Object orders) {
        CustomOrderAdapter adapter = new CustomOrderAdapter(getActivity(),
                orders, linkedAccounts.get(selectedIndex).getShortName(), sortOrder);
        adapter.setCountryCode(getSelectedAccountId());
        rvInvoicesOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvoicesOrders.setAdapter(adapter);
    }

    /**
     * Sets the page title from selectedAccount and refreshes the notification count badge on the
     * host.
     */
    private void updateScreenTitle() {
        activity.setPageTitle(selectedAccount);
        String unreadCount = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(unreadCount);
    }

    /**
     * Runs after super.onCreateView has inflated the views. The null check skips presenter
     * creation when detached and reuses an existing presenter if the view is recreated;
     * resetToOffline comes last because it sends the first request.
     */
    private void setupViews() {
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);
        tvNoDataAcknowledge.setText(getString(R.string.no_linked_orders_acknowledge));
        tvNoInvoicesOrders.setText(getString(R.string.no_instore_orders_available_for_this_user));
        filterIV.setVisibility(View.VISIBLE);
        if (getActivity() != null && orderPresenter == null) {
            orderPresenter = new CustomOrdersPresenter(getActivity(), this, this);
        }
        MGDUtils.setTruncatedText(linkedAccounts.get(selectedIndex).getShortName(),
                linkedAccounts.get(selectedIndex).getLocation(),
                holderNameTextTV, holderLocationTextTV);
        resetToOffline();
    }

    /**
     * The dialog opens with the range currently stored, and its result comes back through
     * applyDateRange because this fragment is its listener.
     */
    private void showFilterDialog() {
        OrderFilterFragment orderFilterFragment = new OrderFilterFragment();
        orderFilterFragment.setFilterListener(this);
        orderFilterFragment.setFromDate(getFromDate());
        orderFilterFragment.setToDate(getToDate());
        orderFilterFragment.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Puts the screen into its starting state: both tabs shown, the first (in-store) tab
     * highlighted, and offline orders requested.
     */
    private void resetToOffline() {
        sortOrder = "offline";
        MGDUtils.showBothViews(instoreTV, onlineTV);
        MGDUtils.highlightFirstTab(getActivity(), instoreTV, onlineTV);
        requestOfflineOrders();
    }

    /**
     * Access parent fragment methods
     *
     * @return parent
     */
    public OrdersFragment getParentCallback() {
        // Returns null when the fragment is not nested; callers check for that before use.
        return (OrdersFragment) getParentFragment();
    }

    @Override
    public void onCustomOrdersOfflineLoaded(CustomOrdersOfflineResponseModel model) {
        // Progress is hidden even when the fragment is already detached, so the spinner never
        // stays up.
        showLinkAccountBlock();
        // A response can arrive after the fragment left its activity; then no views or adapters
        // are touched.
        if (getActivity() != null) {
            setFilterOptionVisible(true);
            if (model.getFilterRange() != null) {
                setFilterRange(model.getFilterRange());
            }
            // Null and empty data both count as "no orders" and lead to the cleared list with the
            // empty text.
            if (model.getData() != null && !model.getData().isEmpty()) {
                tvNoInvoicesOrders.setVisibility(View.GONE);
                rvInvoicesOrders.setVisibility(View.VISIBLE);
                setOrderAdapter(model.getData());
            } else {
                clearOrders();
                tvNoInvoicesOrders.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void applyDateRange(String fromDate, String toDate) {
        placeOrderForRange(fromDate, toDate);
        applyClearFilter(true);
        setFromDateText(MGDUtils.convertDateToDisplay(fromDate));
        setToDateText(MGDUtils.convertDateToDisplay(toDate));
        setToDate(toDate);
        setFromDate(fromDate);
    }

    public void showLinkAccountBlock() {
        activity.hideProgress();
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);
    }

    /**
     * The passed model is not read; only the account list in the picker popup is rebuilt.
     */
    public void onLinkedAccountSelected(LinkedAccountsModel linkedAccounts) {
        populateFilterList();
    }

    @Override
    public void onCustomOrdersLoaded(CustomOrdersResponseModel customOrdersResponseModel) {
        showLinkAccountBlock();
        if (getActivity() != null) {
            setFilterOptionVisible(true);
            if (customOrdersResponseModel.getFilterRange() != null) {
                setFilterRange(customOrdersResponseModel.getFilterRange());
            }
            // Stored before the check so updateEmptyState binds this list; a null result is then
            // replaced by clearOrders.
            orders = customOrdersResponseModel.getData();
            if (customOrdersResponseModel.getData() != null && !customOrdersResponseModel.getData().isEmpty()) {
                updateEmptyState();
            } else {
                clearOrders();
                tvNoInvoicesOrders.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resetViews() {
        rvInvoicesOrders.setVisibility(View.GONE);
        tvNoInvoicesOrders.setVisibility(View.GONE);
        llLinkAnAccountBlock.setVisibility(View.GONE);
        activity.showProgress();
    }

    public void showProgress() {
        activity.showProgress();
    }

    @Override
    public void showCustomOrdersOfflineError(String error) {
        showLinkAccountBlock();
        if (getActivity() != null) {
            if ((error.equals("Invalid Session Token") || error.equals("Invalid User Id"))
                    && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
                return;
            }
            setFilterOptionVisible(true);
            setFilterRange(null);
            clearOrders();
            tvNoInvoicesOrders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupTouchListeners() {
        super.setupTouchListeners();
        popUpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popUpList.dismiss();
                // Picking the account already shown does nothing. A different account becomes
                // selected and the orders of the shown tab are requested.
                if (!filterText.equals(linkedAccounts.get(position).getCustomerId())){
                    selectedIndex = position;
                    MGDUtils.setTruncatedText(linkedAccounts.get(position).getShortName(), linkedAccounts.get(selectedIndex).getLocation(),
                            holderNameTextTV, holderLocationTextTV);
                    if (sortOrder.equals("online")) {
                        requestOnlineOrders();
                    } else {
                        requestOfflineOrders();
                    }
                }
            }
        });
        filterIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showFilterDialog();
            }
        });
        // The empty message and sortOrder change before the request so it and the later adapter
        // use the offline mode; the clear-filter control is hidden because the tab request carries
        // no date range.
        instoreTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                tvNoInvoicesOrders.setText(getString(R.string.no_instore_orders_available_for_this_user));
                sortOrder = "offline";
                MGDUtils.highlightFirstTab(getActivity(), instoreTV, onlineTV);
                requestOfflineOrders();
                setClearFilterVisibility(View.GONE);
            }
        });
        // Same as the in-store tab with "online", the online empty message and the second tab
        // highlighted.
        onlineTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                tvNoInvoicesOrders.setText(getString(R.string.no_online_orders_available_for_this_user));
                sortOrder = "online";
                MGDUtils.highlightSecondTab(getActivity(), instoreTV, onlineTV);
                requestOnlineOrders();
                setClearFilterVisibility(View.GONE);
            }
        });
        // Linking an account is handled by the parent fragment; nothing happens when there is
        // none.
        tvLinkAnAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (getParentCallback() != null) {
                    getParentCallback().onLinkAccountClicked();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        showLinkAccountBlock();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
            clearOrders();
        }
    }

    @Override
    public void showCustomOrdersError(String error) {
        showLinkAccountBlock();
        if (getActivity() != null) {
            if ((error.equals("Invalid Session Token") || error.equals("Invalid User Id"))
                    && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
                return;
            }
            setFilterOptionVisible(true);
            setFilterRange(null);
            clearOrders();
            tvNoInvoicesOrders.setVisibility(View.VISIBLE);
        }
    }

    /*------------------------------------ Overridden methods -----------------------------------*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        setClearFilterListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScreenTitle();
        setClearFilterListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            selectedAccount = getArguments().getString("Screen title");
            updateScreenTitle();
        }
        if (getParentCallback() != null) {
            getParentCallback().setListener(this);
        }
    }

    @Override
    public void onFilterCleared() {
        refreshOrders();
        applyClearFilter(false);
    }
}
