/*
 * Builds the filter bar for an orders or invoices list. It holds a date range, a pop-up list of
 * linked accounts anchored to a view, and a clear-filter control. onCreateView binds the views
 * with ButterKnife, then initData loads the linked accounts, builds the pop-up and wires the touch
 * listeners, so every setup step needs the views bound first. Callers drive the bar through
 * setFilterRange, applyClearFilter, setFilterOptionVisible and the date getters and setters. A tap
 * on clear notifies the optional FilterClearListener and then resets both dates to their defaults.
 */
package caltelin.qburst.com.caltelin.fragments;

import app.adapters.LinkedAccountsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;
import popup.PopUpList;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.FilterRangeModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OrdersInvoiceFilterFragment extends BaseFragment {

    @BindView(R.id.tv_to_date)
    TextView tvToDate;
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    @BindView(R.id.label_showing_results)
    FontTextView labelShowingResults;
    public String selectedAccount;

    public BaseActivity activity;

    public List<LinkedAccountsModel> linkedAccounts;
    public String invoicesTag = "invoices";
    public String ordersTag = "orders";
    @BindView(R.id.rl_account_header)
    public RelativeLayout rlAccountHeader;
    @BindView(R.id.scheme_holder_wrapper)
    public RelativeLayout holderNameLayout;
    @BindView(R.id.scheme_holder_text)
    public FontTextView holderNameTextTV;
    @BindView(R.id.scheme_holder_location)
    public FontTextView holderLocationTextTV;
    @BindView(R.id.pop_up_list)
    public View popUpAnchor;
    @BindView(R.id.rlv_filter_option)
    public RelativeLayout rlvFilterOption;
    @BindView(R.id.filter)
    public Button filterIV;
    @BindView(R.id.img_clear_filter)
    public LinearLayout imgClearFilter;
    @BindView(R.id.tv_no_invoices_orders)
    public FontTextView tvNoInvoicesOrders;
    @BindView(R.id.rv_invoices_orders)
    RecyclerView rvInvoicesOrders;
    /**
     * Index into linkedAccounts read by getSelectedAccountId; it starts at 0, so that call needs
     * at least one linked account.
     */
    public int selectedIndex = 0;

    @BindView(R.id.instore)
    public FontTextView instoreTV;
    @BindView(R.id.online)
    public FontTextView onlineTV;
    @BindView(R.id.ll_link_an_account_block)
    public LinearLayoutCompat llLinkAnAccountBlock;
    @BindView(R.id.tv_no_data_acknowledge)
    public FontTextView tvNoDataAcknowledge;
    @BindView(R.id.tv_link_an_account)
    FontTextView tvLinkAnAccount;
    public String filterText = "";
    public PopUpList popUpList;
    public String sortOrder;
    private ListAdapter adapter;
    /**
     * Raw dates in the form returned by formatDateDdMMyyyy, kept apart from the display text in
     * tvFromDate and tvToDate; null until a default or a range sets them, which setFilterRange
     * relies on.
     */
    private String fromDate;
    private String toDate;
    private FilterClearListener clearFilterListener;

    /**
     * Accounts must be loaded before setupPopUpList, because the adapter is built from
     * linkedAccounts.
     */
    private void initData() {
        linkedAccounts = MGDUtils.getLinkedAccounts(activity);
        setupPopUpList();

        setupTouchListeners();
    }

    private void setClearFilterVisible(boolean shouldShow) {
        imgClearFilter.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds MGDConstants.YEAR_RANGE years to the current date. The view gets the formatted string
     * passed through convertDateToDisplay, while the field keeps the unconverted formatted string.
     */
    private void setDefaultFromDate() {
        Calendar fromCal = Calendar.getInstance();
        fromCal.add(Calendar.YEAR, MGDConstants.YEAR_RANGE);
        setFromDateText(MGDUtils.convertDateToDisplay(MGDUtils.formatDateDdMMyyyy(fromCal.getTime())));
        fromDate = MGDUtils.formatDateDdMMyyyy(fromCal.getTime());
    }

    /**
     * The local toDate shadows the field, hence this.toDate for the store.
     */
    private void setDefaultToDate() {
        Date toDate = Calendar.getInstance().getTime();
        setToDateText(MGDUtils.convertDateToDisplay(MGDUtils.formatDateDdMMyyyy(toDate)));
        this.toDate = MGDUtils.formatDateDdMMyyyy(toDate);
    }

    private void refreshBaseActivity() {
        activity.unlockDrawer();
        activity.showAppBar();
        activity.hideToolbarBack();
    }

    /**
     * Throws if linkedAccounts is null or has no entry at selectedIndex.
     */
    public String getSelectedAccountId() {
        return linkedAccounts.get(selectedIndex).getCountryNameCode();
    }

    public String getFromDate() {
        return fromDate;
    }

    /**
     * Changes only the stored value; call setFromDateText as well to keep the shown date in step.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromDateText(String fromDate) {
        tvFromDate.setText(fromDate);
    }

    /**
     * Takes a raw View visibility constant, unlike the boolean setClearFilterVisible.
     */
    public void setClearFilterVisibility(int visibility) {
        imgClearFilter.setVisibility(visibility);
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToDateText(String toDate) {
        tvToDate.setText(toDate);
    }

    /* This popup will appear once user clicks on the account*/
    public void setupPopUpList() {
        popUpList = new PopUpList(getActivity());
        popUpList.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_list_options));
        adapter = new LinkedAccountsAdapter(getActivity(), linkedAccounts);
        popUpList.setAdapter(adapter);
        // The anchor's width is only known after layout, so this waits for the first global
        // layout. It unregisters itself so it runs once, then sizes the pop-up from the measured
        // width converted by pxToDp.
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                popUpList.setPopupWidth((int) MGDUtils.pxToDp(getActivity(), popUpAnchor.getMeasuredWidth()));
            }
        });
        popUpList.attach(popUpAnchor, false);
    }

    public void setupTouchListeners() {
        // Acts only on ACTION_UP and returns true for every event, so one tap opens the pop-up
        // once and the layout gets no other touch handling.
        holderNameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    popUpList.showPopup();
                }

                return true;
            }
        });
        imgClearFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // The listener runs before the dates are reset, so getFromDate and getToDate
                    // still return the old range inside onFilterCleared.
                    if(clearFilterListener != null){
                        clearFilterListener.onFilterCleared();
                    }
                    applyClearFilter(false);
                    setClearFilterVisible(false);
                    // Both ends return to their defaults: the shifted year for from, and today for
                    // to.
                    setDefaultFromDate();
                    setDefaultToDate();
                }

                return true;
            }
        });
    }
    /**
     * Reloads the accounts through getActivity and swaps in a new adapter; popUpList must already
     * exist, so call this only after onCreateView.
     */
    public void populateFilterList() {
        linkedAccounts = MGDUtils.getLinkedAccounts(getActivity());
        adapter = new LinkedAccountsAdapter(getActivity(), linkedAccounts);
        popUpList.setAdapter(adapter);

    }

    /**
     * Only ever shows the clear control; false leaves its visibility as it is.
     */
    public void applyClearFilter(boolean showDate) {

        if(showDate){
            setClearFilterVisible(true);
        }
    }

    /**
     * Callback fired when the clear control is tapped, before the dates are reset.
     */
    public interface FilterClearListener{

        void onFilterCleared();
    }

    public void setClearFilterListener(FilterClearListener clearFilterListener) {
        this.clearFilterListener = clearFilterListener;
    }

    public void setFilterOptionVisible(boolean boo) {
        rlvFilterOption.setVisibility(boo ? View.VISIBLE : View.GONE);

    }

    /**
     * Each end is handled on its own. A non-empty value in the model wins and is both shown and
     * stored; otherwise a default is set only if the field is still null. Example: a first call
     * with a null model sets both defaults; a later call whose model has only a to date replaces
     * toDate and keeps fromDate.
     */
    public void setFilterRange(FilterRangeModel rangeModel) {

        if(rangeModel != null &&rangeModel.getFromDate() != null && !rangeModel.getFromDate().isEmpty()){
            setFromDateText(MGDUtils.convertDateToDisplay(rangeModel.getFromDate()));
            fromDate = rangeModel.getFromDate();
        }
        else if(fromDate == null){
            setDefaultFromDate();
        }
        if(rangeModel != null && rangeModel.getToDate() != null && !rangeModel.getToDate().isEmpty()) {
            setToDateText(MGDUtils.convertDateToDisplay(rangeModel.getToDate()));
            toDate = rangeModel.getToDate();
        }
        else if(toDate == null){
            setDefaultToDate();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orders_invoice_filter, container, false);


        // Binding must come before initData, which touches the bound views.
        ButterKnife.bind(this, view);

        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the host's unlocked drawer, app bar and hidden back arrow each time this screen
        // returns to the front.
        refreshBaseActivity();
    }

}
