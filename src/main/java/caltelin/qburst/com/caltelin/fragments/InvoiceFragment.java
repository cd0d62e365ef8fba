/*
 * Shows the invoices of the account holder or of a linked user in a RecyclerView, using state
 * inherited from MyAccountFragment: linkedID, mode, position, session token, customer ID and the
 * date filter. setupViews runs from onCreateView and chooses online or offline mode by whether
 * linkedID is empty, then requests invoices through MGDInvoiceRestClient with this fragment as the
 * callback. Each request shows the host activity's progress dialog. Each callback hides it and
 * then checks getActivity() before touching the UI. Choosing a linked user, switching the online
 * or in-store tab, or applying or clearing a date range issues a new request, and its result
 * replaces invoiceData and rebuilds the adapter.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.InvoiceAdapter;
import caltelin.qburst.com.caltelin.api.MGDInvoiceRestClient;
import caltelin.qburst.com.caltelin.interfaces.InvoiceAPIInterface;
import caltelin.qburst.com.caltelin.interfaces.SendEmailAPIInterface;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MyAccountFragment;

public class InvoiceFragment extends MyAccountFragment implements InvoiceAPIInterface, SendEmailAPIInterface,
        OrderFilterFragment.DateRangeFilterListener, MyAccountFragment.FilterActions {
    @BindView(R.id.filter)
    ImageView filterIV;

    @BindView(R.id.user_schemes_list)
    RecyclerView invoiceListRV;

    @BindView(R.id.no_schemes)
    FontTextView noInvoiceTV;

    /**
     * Backing list for InvoiceAdapter; replaced by response data on success and emptied on failure
     * or when offline.
     */
    private List<InvoiceResponseModel.InvoiceData> invoiceData;

    /**
     * ID used by the filtered and unfiltered requests; set whenever a user entry is chosen.
     */
    private String selectedLinkedID;

    public static InvoiceFragment newInstance() {
        InvoiceFragment invoiceFragment = new InvoiceFragment();
        return invoiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews reads views and inherited fields, so it runs only after the superclass has
        // built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
        // Registers for filter actions on every resume; onDestroy clears the registration.
        setFilterListener(this);
    }

    @Override
    public void onDestroy() {
        setFilterListener(null);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a BaseActivity, or this cast throws ClassCastException.
        hostActivity = (BaseActivity) context;
    }

    private void setupActionBar() {
        String title = getString(R.string.title_fragment_invoice);
        hostActivity.setPageTitle(title);
        String notificationCounter = MGDUtils.getNotificationCount(getContext());
        hostActivity.setNotificationText(notificationCounter);
    }

    private void setupViews() {
        invoiceData = new ArrayList<>();
        noInvoiceTV.setText("No invoice " + getString(R.string.available_for_this_user));

        onlineInstoreWrapper.setVisibility(View.VISIBLE);
        filterIV.setVisibility(View.VISIBLE);

        setHolderName(userName);
        displayDataForUser();
    }

    private void displayDataForUser() {
        // An empty linkedID selects online mode and requests invoices with that empty ID. Any
        // other value selects offline mode, shows the tabs and activates in-store. Both branches
        // record linkedID as the selected ID.
        if (linkedID.isEmpty()) {
            mode = "online";
            displayOnlineOption();
            getInvoiceDetails(linkedID);
            selectedLinkedID = linkedID;
        } else {
            mode = "offline";
            setTabsVisible();
            activateInstoreOption();
            getInvoiceDetails(linkedID);
            selectedLinkedID = linkedID;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        linkedUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // linkedDataNames and linkedDataCustomerIDs must be index-aligned. Entry 0 reruns
                // the initial mode choice on linkedID; for example, entry 2 forces offline mode
                // and fetches invoices for linkedDataCustomerIDs.get(2).
                position = i;
                setHolderName(linkedDataNames.get(i));
                linkedUsers.dismiss();
                if (i == 0) {
                    displayDataForUser();
                    selectedLinkedID = linkedID;
                } else {
                    mode = "offline";
                    displayInstoreOption();
                    selectedLinkedID = linkedDataCustomerIDs.get(i);
                    getInvoiceDetails(linkedDataCustomerIDs.get(i));
                }
            }
        });

        instoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstoreTVClick();
            }
        });

        onlineTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOnlineTVClick();
            }
        });

        filterIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Opens the filter only on release, and consumes every touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showFilterFragment();
                }
                return true;
            }
        });
    }

    public String getSelectedLinkedID() {
        return selectedLinkedID;
    }

    private void showFilterFragment() {
        // Pre-fills the filter dialog with the current from and to dates and registers this
        // fragment to receive applyDateRange or onFilterCleared.
        OrderFilterFragment orderFilterFragment = new OrderFilterFragment();
        orderFilterFragment.setFilterListener(this);
        orderFilterFragment.setFromDate(getFromDate());
        orderFilterFragment.setToDate(getToDate());
        orderFilterFragment.show(getActivity().getFragmentManager(), "");
    }

    private void getFilteredInvoices(String from, String to) {
        hostActivity.showProgressDialog();
        // Uses the selected user and the current mode, with the date range added.
        OrderRequestModel orderRequestModel = new OrderRequestModel(sessionToken, customerID, selectedLinkedID, mode);
        orderRequestModel.setFrom(from);
        orderRequestModel.setTo(to);
        new MGDInvoiceRestClient(getActivity(), this).fetchInvoiceData(orderRequestModel);
    }

    private void getNonFilteredInvoices() {
        hostActivity.showProgressDialog();
        OrderRequestModel orderRequestModel = new OrderRequestModel(sessionToken, customerID, selectedLinkedID, mode);
        new MGDInvoiceRestClient(getActivity(), this).fetchInvoiceData(orderRequestModel);
    }

    private void onOnlineTVClick() {
        // The online and in-store tabs only react while entry 0 is selected; with a linked user
        // chosen, tapping them does nothing.
        if (position == 0) {
            mode = "online";
            activateOnlineOption();
            getInvoiceDetails(linkedID);
        }
    }

    private void onInstoreTVClick() {
        if (position == 0) {
            mode = "offline";
            activateInstoreOption();
            getInvoiceDetails(linkedID);
        }
    }

    private void displayDataList() {
        // A null or empty list takes the empty path, which still installs an adapter so stale rows
        // are cleared.
        if (null != invoiceData && !invoiceData.isEmpty()) {
            noInvoiceTV.setVisibility(View.GONE);
            setAdapterForRV();
        } else {
            displayEmptyList();
            noInvoiceTV.setVisibility(View.VISIBLE);
        }
    }

    private void displayEmptyList() {
        // Ensures the adapter always receives a non-null list.
        if (null == invoiceData) {
            invoiceData = new ArrayList<>();
        } else {
            invoiceData.clear();
        }
        setAdapterForRV();
        noInvoiceTV.setVisibility(View.VISIBLE);
    }

    private void setAdapterForRV() {
        // Creates a new adapter and layout manager on every refresh.
        InvoiceAdapter adapter = new InvoiceAdapter(getActivity(), invoiceData, null);
        invoiceListRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        invoiceListRV.setAdapter(adapter);
    }

    private void getInvoiceDetails(String customerId) {
        hostActivity.showProgressDialog();
        // sessionToken and the customerID field identify the caller, while the customerId
        // parameter picks whose invoices to fetch. selectedLinkedID is not changed here.
        OrderRequestModel orderRequestModel = new OrderRequestModel(sessionToken, customerID, customerId, mode);
        new MGDInvoiceRestClient(getActivity(), this).fetchInvoiceData(orderRequestModel);
    }


    public void showProgressDialog() {
        hostActivity.showProgressDialog();
    }

    @Override
    public void onInvoiceDataFetchSuccess(InvoiceResponseModel invoiceResponseModel) {
        // The progress dialog is hidden before the activity check, so it closes even if the
        // fragment has detached.
        hostActivity.hideProgressDialog();
        if (null != getActivity()) {
            setFilterOptionVisibility(true);
            // Without a range in the response, the previous filter range is kept.
            if (null != invoiceResponseModel.getFilterRange()) {
                setFilterRange(invoiceResponseModel.getFilterRange());
            }

            // A null data list from the response is handled by displayDataList as empty.
            invoiceData = invoiceResponseModel.getData();
            displayDataList();
        }
    }

    @Override
    public void onInvoiceDataFetchFailure(String response) {
        hostActivity.hideProgressDialog();
        if (null != getActivity()) {
            setFilterOptionVisibility(true);
            // On failure the filter range is cleared and an empty list is shown.
            setFilterRange(null);
            displayEmptyList();
        }

    }

    @Override
    public void onNoInternet() {
        hostActivity.hideProgressDialog();
        if (null != getActivity()) {
            MGDUtils.showNoInternetAlert(getActivity());
            displayEmptyList();
        }
    }

    @Override
    public void onEmailSendSuccess() {
        hostActivity.hideProgressDialog();
        if (null != getActivity()) {
            // The message is the success text followed directly by the user's email.
            String message = getString(R.string.send_email_success_text) + getUserEmail();
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.title_fragment_invoice), message);
        }
    }

    @Override
    public void onEmailSendFailure(String response) {
        hostActivity.hideProgressDialog();
        if (null != getActivity()) {
            MGDUtils.showStoredAlert(getActivity(), getResources().getString(R.string.title_fragment_invoice), response);
        }
    }

    @Override
    public void applyDateRange(String fromDate, String toDate) {
        setFilterApplied(true);
        // The request receives the dates as arguments, so it does not depend on the stored dates
        // set afterwards. Formatted copies are kept for display, and raw copies are kept to
        // pre-fill the next filter dialog.
        getFilteredInvoices(fromDate, toDate);
        setFromDateForFilter(getFormattedDate(fromDate));
        setToDateForFilter(getFormattedDate(toDate));
        setToDate(toDate);
        setFromDate(fromDate);
    }

    @Override
    public void onFilterCleared() {
        setFilterApplied(false);
        // Requests again for the selected user and mode without any date range.
        getNonFilteredInvoices();
    }
}
