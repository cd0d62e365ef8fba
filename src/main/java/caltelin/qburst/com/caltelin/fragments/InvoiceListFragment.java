/*
 * Lists the invoices of one linked account for the in-store or online tab, optionally within a
 * date range. Each request puts the session token and customer ID from PreferenceStore, the
 * selected account's customer ID and sortOrder into an OrderRequestModel and hands it to a new
 * InvoicePresenter. Answers come back through showInvoice, showMessage or hideLoading; each stores
 * the list in invoices and calls displayInvoices, which binds an InvoiceAdapter or shows the empty
 * text. setupViews, run from onCreateView, starts on the offline tab, and the resume and
 * view-created callbacks also drive the host's in-app review.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.BaseView;
import app.ui.callbacks.InvoiceView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import app.presenter.InvoicePresenter;

import app.payment.fragment.InvoicesFragment;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.InvoiceAdapter;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class InvoiceListFragment extends OrdersInvoiceFilterFragment implements InvoiceView, BaseView,
        OrderFilterFragment.DateRangeFilterListener, OrdersInvoiceFilterFragment.FilterClearListener {
    /**
     * Last result list; null after an error or lost connection, which displayInvoices treats as
     * empty.
     */
    private List<InvoiceResponseModel.InvoiceData> invoices;

    /**
     * Unlike the order requests, sortOrder goes into the request constructor itself, so one
     * presenter call serves both tabs.
     */
    private void requestInvoicesForRange(String startDate, String endDate) {
        activity.showProgress();
        filterText  = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel request = new OrderRequestModel(
                PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                linkedAccounts.get(selectedIndex).getCustomerId(), sortOrder,
                getSelectedAccountId());
        request.setFromDate(startDate);
        request.setToDate(endDate);
        // A new presenter is made for every request rather than kept in a field.
        InvoicePresenter presenter = new InvoicePresenter(getActivity(), this);
        presenter.createInvoice(request);
    }

    /**
     * The tab and account request: it hides all content first and passes the account's country
     * name code, while the range and refresh requests pass getSelectedAccountId().
     */
    private void requestInvoices() {
        rvInvoicesOrders.setVisibility(View.GONE);
        tvNoInvoicesOrders.setVisibility(View.GONE);
        llLinkAnAccountBlock.setVisibility(View.GONE);
        activity.showProgress();
        filterText  = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel request = new OrderRequestModel(
                PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"), linkedAccounts.get(selectedIndex).getCustomerId(), sortOrder,
                linkedAccounts.get(selectedIndex).getCountryNameCode());
        InvoicePresenter presenter = new InvoicePresenter(getActivity(), this);
        presenter.createInvoice(request);
    }

    /**
     * Reloads without a date range and without hiding the current rows.
     */
    private void refreshInvoices() {
        activity.showProgress();
        filterText  = linkedAccounts.get(selectedIndex).getCustomerId();
        OrderRequestModel request = new OrderRequestModel(
                PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                linkedAccounts.get(selectedIndex).getCustomerId(), sortOrder,
                getSelectedAccountId());
        InvoicePresenter presenter = new InvoicePresenter(getActivity(), this);
        presenter.createInvoice(request);
    }

    /**
     * Opens the dialog only on ACTION_UP, so one tap opens it once; returning true consumes every
     * event, so the view's own click handling never runs.
     */
    private boolean onFilterTouch (View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showFilterDialog();
        }
        return true;
    }

    /**
     * @param args arguments
     * @return new fragment instance
     */
    public static InvoiceListFragment newInstance(Bundle args) {
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateScreenTitle() {
        activity.setPageTitle(selectedAccount);
        String unreadCount = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(unreadCount);
    }

    /**
     * invoices starts as an empty list here; linkedAccounts must already hold an entry at
     * selectedIndex, and showOfflineInvoices sends the first request.
     */
    private void setupViews() {
        tvNoDataAcknowledge.setText(getString(R.string.no_linked_purchases_acknowledge));
        tvNoInvoicesOrders.setText(getString(R.string.no_instore_purchases_available_for_this_user));
        invoices = new ArrayList<>();
        filterIV.setVisibility(View.VISIBLE);
        MGDUtils.setTruncatedText(linkedAccounts.get(selectedIndex).getShortName(),
                linkedAccounts.get(selectedIndex).getLocation(),
                holderNameTextTV, holderLocationTextTV);
        showOfflineInvoices();
    }

    private void showFilterDialog() {
        OrderFilterFragment orderFilterFragment = new OrderFilterFragment();
        orderFilterFragment.setFilterListener(this);
        orderFilterFragment.setFromDate(getFromDate());
        orderFilterFragment.setToDate(getToDate());
        orderFilterFragment.show(getActivity().getFragmentManager(), "");
    }

    private void showOfflineInvoices() {
        sortOrder = "offline";
        MGDUtils.showBothViews(instoreTV, onlineTV);
        MGDUtils.highlightFirstTab(getActivity(), instoreTV, onlineTV);
        requestInvoices();
    }

    /**
     * The link-account block is shown on every call; a null or empty list leads to the empty text
     * instead of an adapter.
     */
    private void displayInvoices() {
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);
        if (invoices != null && !invoices.isEmpty()) {
            InvoiceAdapter adapter = new InvoiceAdapter(getActivity(), invoices, this);
            // The adapter gets the selected account ID and filterText, the customer ID whose
            // invoices are shown.
            adapter.setRequestParams(getSelectedAccountId(), filterText);
            rvInvoicesOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvInvoicesOrders.setAdapter(adapter);
            rvInvoicesOrders.setVisibility(View.VISIBLE);
            tvNoInvoicesOrders.setVisibility(View.GONE);
        } else {
            rvInvoicesOrders.setVisibility(View.GONE);
            tvNoInvoicesOrders.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Access parent fragment methods
     *
     * @return parent
     */
    public InvoicesFragment getParentCallback() {
        return (InvoicesFragment) getParentFragment();
    }

    @Override
    public void applyDateRange(String fromDate, String toDate) {
        applyClearFilter(true);
        requestInvoicesForRange(fromDate, toDate);
        setFromDateText(MGDUtils.convertDateToDisplay(fromDate));
        setToDateText(MGDUtils.convertDateToDisplay(toDate));
        setToDate(toDate);
        setFromDate(fromDate);
    }

    /**
     * The passed model is not read; only the picker list is rebuilt.
     */
    public void onLinkedAccountSelected(LinkedAccountsModel linkedAccounts) {
        populateFilterList();
    }

    @Override
    public void showInvoice(InvoiceResponseModel invoiceResponseModel) {
        activity.hideProgress();
        if (getActivity() != null) {
            setFilterOptionVisible(true);
            if (invoiceResponseModel.getFilterRange() != null) {
                setFilterRange(invoiceResponseModel.getFilterRange());
            }
            invoices = invoiceResponseModel.getData();
            displayInvoices();
        }
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (getActivity() != null) {
            if ((message.equals("Invalid Session Token") || message.equals("Invalid User Id"))
                    && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
                return;
            }
            setFilterOptionVisible(true);
            setFilterRange(null);
            // Set to null so displayInvoices shows the empty text rather than the previous rows.
            invoices = null;
            displayInvoices();
        }
    }

    @Override
    public void setupTouchListeners() {
        super.setupTouchListeners();
        popUpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popUpList.dismiss();
                // Only a different customer ID triggers a reload; requestInvoices reads the
                // current sortOrder, so the open tab is kept.
                if (!filterText.equals(linkedAccounts.get(position).getCustomerId())){
                    selectedIndex = position;
                    MGDUtils.setTruncatedText(linkedAccounts.get(position).getShortName(), linkedAccounts.get(selectedIndex).getLocation(),
                            holderNameTextTV, holderLocationTextTV);
                    requestInvoices();
                }
            }
        });
        instoreTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                tvNoInvoicesOrders.setText(getString(R.string.no_instore_purchases_available_for_this_user));
                sortOrder = "offline";
                MGDUtils.highlightFirstTab(getActivity(), instoreTV, onlineTV);
                requestInvoices();
                setClearFilterVisibility(View.GONE);
            }
        });
        onlineTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                tvNoInvoicesOrders.setText(getString(R.string.no_online_purchases_available_for_this_user));
                sortOrder = "online";
                MGDUtils.highlightSecondTab(getActivity(), instoreTV, onlineTV);
                requestInvoices();
                setClearFilterVisibility(View.GONE);
            }
        });
        // Uses a touch listener, so opening relies on onFilterTouch's ACTION_UP check instead of a
        // click listener.
        filterIV.setOnTouchListener((view, event) -> onFilterTouch(view, event));
        tvLinkAnAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (getParentCallback() != null) {
                    getParentCallback().onLinkInvoiceClicked();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
            invoices = null;
            displayInvoices();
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
    public void onDestroy() {
        setClearFilterListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScreenTitle();
        // When the "Rating" preference is "true" in any letter case, the review flow starts and
        // the flag is written back as "false", so it runs only once until set again.
        if (PreferenceStore.getInstance(getActivity()).getString("Rating").equalsIgnoreCase("true")) {
            activity.launchReviewFlow();
            PreferenceStore.getInstance(getActivity()).putString("Rating", "false");
        }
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

        // Asked on every view creation, separately from the "Rating" check in onResume.
        activity.requestInAppReview();
    }

    @Override
    public void onFilterCleared() {
        applyClearFilter(false);
        refreshInvoices();
    }
}
