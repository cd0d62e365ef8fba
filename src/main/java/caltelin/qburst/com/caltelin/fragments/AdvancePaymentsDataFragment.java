/*
 * Shows the advance payments of one linked account, split into three tabs by status. When the view
 * is created, initScreen builds the account popup and picks the first account, or one named by
 * stored success data. fetchAdvances then asks an AdvancePaymentsPresenter for that account's
 * advances, and the presenter reports back through showAdvancePayments, showMessage or
 * hideLoading. showAdvances sorts the result into per-status lists, and refreshVisibleList shows
 * the list for currentTab or an empty message. selectedAccountIndex, selectedAccountId,
 * linkedAccounts and currentTab are shared state read by most methods, so linkedAccounts must be
 * loaded before any fetch or list display.
 */
package caltelin.qburst.com.caltelin.fragments;

import app.adapters.LinkedAccountsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.AdvancePaymentsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.image.SafeClickListener;

import app.ui.callbacks.AdvancePaymentsView;

import preferences.PreferenceStore;

import popup.PopUpList;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.AdvancePaymentAdapter;
import caltelin.qburst.com.caltelin.models.AdvancePaymentData;
import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Implements AdvancePaymentsView so that the presenter created in fetchAdvances can deliver its
 * results back to this fragment.
 */
public class AdvancePaymentsDataFragment extends BaseFragment implements AdvancePaymentsView {
    /**
     * Host activity, cast in onAttach and used for progress, titles, notification text and review
     * calls.
     */
    private BaseActivity activity;

    @BindView(R.id.rv_advances_list)
    RecyclerView rvAdvancesList;

    @BindView(R.id.ll_link_an_account_block)
    LinearLayoutCompat llLinkAnAccountBlock;

    @BindView(R.id.classification_wrapper)
    LinearLayoutCompat classificationWrapper;

    @BindView(R.id.tv_no_data_acknowledge)
    FontTextView tvNoDataAcknowledge;

    @BindView(R.id.tv_no_advances)
    FontTextView tvNoAdvances;
    @BindView(R.id.redeemed_advances)
    FontTextView redeemedAdvances;
    @BindView(R.id.processing_advances)
    FontTextView processingAdvances;
    @BindView(R.id.open_advances)
    FontTextView openAdvances;
    @BindView(R.id.tv_link_an_account)
    FontTextView tvLinkAnAccount;

    @BindView(R.id.scheme_holder_text)
    public FontTextView holderNameTextTV;
    @BindView(R.id.scheme_holder_location)
    public FontTextView holderLocationTextTV;

    @BindView(R.id.scheme_holder_wrapper)
    public RelativeLayout holderNameLayout;

    /**
     * Anchor view for the account popup; once layout completes, its measured width sets the
     * popup's side padding.
     */
    @BindView(R.id.pop_up_list)
    public View popUpAnchor;

    private String screenTitle;

    private PopUpList accountPopup;
    private ListAdapter accountAdapter;
    /**
     * Index into linkedAccounts of the account shown. It starts at 0, so the first linked account
     * is shown until another is chosen or found in stored success data.
     */
    private int selectedAccountIndex ;
    private List<LinkedAccountsModel> linkedAccounts;
    private boolean isIndianAccount = false;

    /**
     * Per-status lists built by showAdvances. They are null before the first result and after an
     * empty or failed fetch, and refreshVisibleList treats null as empty.
     */
    private List<AdvancePaymentData> processingAdvancesList;
    private List<AdvancePaymentData> redeemedAdvancesList;
    private List<AdvancePaymentData> openAdvancesList;

    private AdvanceTab currentTab;
    private String emptyMessage;
    /**
     * Account id of the last fetch; the popup click handler compares against it to skip
     * re-fetching the account already shown.
     */
    private String selectedAccountId = "";

    /**
     * refreshVisibleList maps OPEN to the open list, ADJUSTED to the redeemed (SETTLED) list and
     * ALL to the processing list.
     */
    public enum AdvanceTab {
        OPEN,
        ADJUSTED,
        ALL
    }


    /**
     * Clears the recycler with an empty adapter, resets all three tab views to the unselected
     * colours, then highlights tabView and shows the list for tab.
     */
    private void selectTab(FontTextView tabView, AdvanceTab tab) {
        // This already needs linkedAccounts loaded, because showAdvanceList reads the selected
        // account's country code.
        showAdvanceList(new ArrayList<>());
        processingAdvances.setBackgroundColor(getActivity().getResources().getColor(R.color.color_bg_advance_tab));
        redeemedAdvances.setBackgroundColor(getActivity().getResources().getColor(R.color.color_bg_advance_tab));
        openAdvances.setBackgroundColor(getActivity().getResources().getColor(R.color.color_bg_advance_tab));

        processingAdvances.setTextColor(getActivity().getResources().getColor(R.color.old_primary_color));
        redeemedAdvances.setTextColor(getActivity().getResources().getColor(R.color.old_primary_color));
        openAdvances.setTextColor(getActivity().getResources().getColor(R.color.old_primary_color));

        tabView.setBackgroundColor(getActivity().getResources().getColor(R.color.old_primary_color));
        tabView.setTextColor(getActivity().getResources().getColor(R.color.white));
        // currentTab must be set before refreshVisibleList, which picks its list from it.
        currentTab = tab;

        this.refreshVisibleList();
    }


    /**
     * If stored success data holds a customer id, this fires the processing tab's click listener
     * and selects the account whose account id equals that value. With refetchData set it also
     * reloads advances. When nothing is stored, nothing changes.
     */
    private void reloadSelectedAccount(boolean refetchData) {
        String newAccountId = this.readStoredSuccessData();
        if (MGDUtils.isNotEmpty(newAccountId)) {
            this.processingAdvances.performClick();

            // If no linked account has this id, the selection and header stay as they were.
            this.selectAccountById(newAccountId);

            // The fetch uses selectedAccountIndex, so it reloads the matched account, or the
            // previously selected one if none matched.
            if (refetchData) this.fetchAdvances(selectedAccountIndex);
        }
    }

    /**
     * Sorts a fetched list into the three status lists and then shows the current tab. Null or
     * empty input clears the lists and shows the general no-data message with the tab row hidden.
     * In both cases the link-account block, which fetchAdvances hid, is shown again.
     */
    private void showAdvances(List<AdvancePaymentData> advanceList) {
        if (advanceList != null && !advanceList.isEmpty()) {
            classificationWrapper.setVisibility(View.VISIBLE);
            processingAdvancesList = new ArrayList<>();
            redeemedAdvancesList = new ArrayList<>();
            openAdvancesList = new ArrayList<>();

            // Status matching ignores case: SETTLED goes to the redeemed list, OPEN and UNSETTLED
            // both go to the open list, and PROCESSING goes to the processing list. Any other
            // status, or a null status, is dropped. For example, statuses OPEN, settled, UNSETTLED
            // and FAILED give two open, one redeemed and no processing entries.
            for (AdvancePaymentData advance : advanceList) {
                if (advance.getStatus() != null) {
                    if (advance.getStatus().equalsIgnoreCase("SETTLED")) {
                        redeemedAdvancesList.add(advance);
                    }
                    if (advance.getStatus().equalsIgnoreCase("UNSETTLED")) {
                        openAdvancesList.add(advance);
                    }
                    if (advance.getStatus().equalsIgnoreCase("OPEN")) {
                        openAdvancesList.add(advance);
                    }
                    if (advance.getStatus().equalsIgnoreCase("PROCESSING")) {
                        processingAdvancesList.add(advance);
                    }

                }
            }

            this.refreshVisibleList();
        } else {
            processingAdvancesList = null;
            redeemedAdvancesList = null;
            openAdvancesList = null;
            emptyMessage = getString(R.string.advance_payments_no_data);

            classificationWrapper.setVisibility(View.GONE);
            tvNoAdvances.setText(emptyMessage);
            tvNoAdvances.setVisibility(View.VISIBLE);
            rvAdvancesList.setVisibility(View.GONE);
        }
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);

        // A stored Rating of "true" asks the activity to launch the review flow, then stores
        // "false" so later loads skip it.
        if (PreferenceStore.getInstance(getActivity()).getString("Rating").equalsIgnoreCase("true")) {
            activity.launchReviewFlow();
            PreferenceStore.getInstance(getActivity()).putString("Rating", "false");
        }
    }

    /**
     * Hides every content area while loading, records the account's id, shows progress and sends a
     * request for that account through a new presenter. The index must lie within linkedAccounts,
     * or get throws IndexOutOfBoundsException.
     */
    private void fetchAdvances(int selectedAccountIndex) {
        this.classificationWrapper.setVisibility(View.GONE);
        this.llLinkAnAccountBlock.setVisibility(View.GONE);
        this.rvAdvancesList.setVisibility(View.GONE);
        this.tvNoAdvances.setVisibility(View.GONE);

        selectedAccountId = linkedAccounts.get(selectedAccountIndex).getAccountId();
        activity.showProgress();
        this.isIndianAccount = linkedAccounts.get(this.selectedAccountIndex).getCountryCode().equalsIgnoreCase("IN");

        // The request carries the stored session token and customer id, the account id, the fixed
        // value "offline" and the account's country code.
        OrderRequestModel orderRequestModel = new OrderRequestModel(PreferenceStore.getInstance(getActivity()).getString("Session Token"),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                linkedAccounts.get(selectedAccountIndex).getAccountId(),
                "offline", linkedAccounts.get(selectedAccountIndex).getCountryCode());
        // A fresh presenter is created for each fetch, and its reply reaches this fragment through
        // the AdvancePaymentsView methods below.
        AdvancePaymentsPresenter mPresenter = new AdvancePaymentsPresenter(getActivity(), this);
        mPresenter.fetchAdvancePayments(orderRequestModel);
    }

    /**
     * Reads the success_data_customer JSON, parses it into SuccessDataModel, and blanks the stored
     * value so it is consumed only once. It returns the parsed customer id, or null when nothing
     * is stored.
     */
    private String readStoredSuccessData() {
        if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"))) {
            SuccessDataModel successDataModel = MGDUtils.getGson().fromJson(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"), SuccessDataModel.class);
            PreferenceStore.getInstance(activity).putString("success_data_customer", "");
            return successDataModel.getCustomerId();
        }
        return null;
    }

    /**
     * Builds a new adapter and layout manager on every call, passing the current tab and the
     * selected account's country code and id to the adapter.
     */
    private void showAdvanceList(List<AdvancePaymentData> genericList) {
        AdvancePaymentAdapter adapter =
                new AdvancePaymentAdapter(getActivity(),
                        genericList,
                        currentTab,
                        linkedAccounts.get(selectedAccountIndex).getCountryCode(),
                        selectedAccountId);
        rvAdvancesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAdvancesList.setAdapter(adapter);
    }

    /**
     * Arguments are read in onViewCreated, where "Screen title" supplies the page title.
     */
    public static AdvancePaymentsDataFragment newInstance(Bundle bundle) {
        AdvancePaymentsDataFragment fragment = new AdvancePaymentsDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads linkedAccounts through MGDUtils and replaces the popup's adapter. accountPopup must
     * already exist, so setupViews has to run first.
     */
    private void setupAccountAdapter() {
        linkedAccounts = MGDUtils.getLinkedAccounts(getActivity());
        accountAdapter = new LinkedAccountsAdapter(getActivity(), linkedAccounts);
        accountPopup.setAdapter(accountAdapter);
    }

    /**
     * Picks the status list for currentTab and its empty message, treating a null list as empty.
     * For example, on ADJUSTED with two settled advances the recycler shows both; with none, the
     * recycler hides and tvNoAdvances shows the redeemed no-data text.
     */
    private void refreshVisibleList() {
        List<AdvancePaymentData> displayList = new ArrayList<>();

        // initScreen sets currentTab before any call reaches here; a null value would throw in
        // this switch.
        switch (currentTab) {
            // the ALL tab lists the advances still being processed
            case ALL:
                emptyMessage = getString(R.string.advance_processing_payments_no_data);
                if (processingAdvancesList != null)
                    displayList = processingAdvancesList;
                break;
            case ADJUSTED:
                if (redeemedAdvancesList != null)
                    displayList = redeemedAdvancesList;
                emptyMessage = getString(R.string.advance_redeemed_payments_no_data);
                break;
            case OPEN:
                if (openAdvancesList != null)
                    displayList = openAdvancesList;
                emptyMessage = getString(R.string.advance_open_payments_no_data);
                break;
        }

        if (displayList.isEmpty()) {
            tvNoAdvances.setText(emptyMessage);
            tvNoAdvances.setVisibility(View.VISIBLE);
            rvAdvancesList.setVisibility(View.GONE);
        } else {
            rvAdvancesList.setVisibility(View.VISIBLE);
            tvNoAdvances.setVisibility(View.GONE);
            this.showAdvanceList(displayList);
        }
    }

    /**
     * Searches linkedAccounts linearly by account id. On a match it updates the index and header
     * text; otherwise it leaves both untouched. selectedAccountId is not changed here, because
     * fetchAdvances sets it.
     */
    private void selectAccountById(String newAccountId) {
        int selectedIndex = -1;
        for (int i = 0; i < linkedAccounts.size(); i++) {
            if (linkedAccounts.get(i).getAccountId().equals(newAccountId)) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex != -1) {
            this.selectedAccountIndex = selectedIndex;
            MGDUtils.setTruncatedText(
                    linkedAccounts.get(selectedAccountIndex).getHolderName(),
                    linkedAccounts.get(selectedAccountIndex).getStoreLocation(),
                    holderNameTextTV,
                    holderLocationTextTV);
        }
    }

    /**
     * Called from onViewCreated and onResume, so the shared activity header shows this screen's
     * title and notification count each time the screen returns.
     */
    private void updateScreenTitle() {
        activity.setPageTitle(screenTitle);
        String count = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(count);
    }

    /**
     * Order matters here. currentTab and emptyMessage are set before any list display, and
     * setupViews creates the popup before setupAccountAdapter fills linkedAccounts. The header
     * then shows index 0 before a stored account may override it. At least one linked account is
     * required, since index 0 is read.
     */
    private void initScreen() {
        tvNoDataAcknowledge.setText(getString(R.string.no_linked_advance_acknowledge));
        currentTab = AdvanceTab.OPEN;
        emptyMessage = getString(R.string.advance_open_payments_no_data);
        this.setupViews();
        this.setupAccountAdapter();
        MGDUtils.setTruncatedText(
                linkedAccounts.get(selectedAccountIndex).getHolderName(),
                linkedAccounts.get(selectedAccountIndex).getStoreLocation(),
                holderNameTextTV,
                holderLocationTextTV);

        // Passing false avoids a second request; the fetch below covers both the stored account
        // and the default one.
        reloadSelectedAccount(false);
        fetchAdvances(selectedAccountIndex);
    }

    /**
     * Hides progress first, then renders only while still attached to an activity, since
     * showAdvances needs resources and the preference store.
     */
    @Override
    public void showAdvancePayments(AdvancePaymentsResponseModel advancePaymentsResponseModel) {
        activity.hideProgress();
        if (getActivity() != null) {
            this.showAdvances(advancePaymentsResponseModel.getData());
        }
    }

    /**
     * Any message clears the lists and shows the no-data state, and the two session errors also
     * restart the main screen.
     */
    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (getActivity() != null) {
            this.showAdvances(null);
        }
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
            }
        }
    }

    /**
     * The cast assumes the parent is an AdvancePaymentsFragment. With no parent this returns null,
     * which the callers check.
     */
    public AdvancePaymentsFragment getParentPaymentsFragment() {
        return (AdvancePaymentsFragment) getParentFragment();
    }

    /**
     * Wires the account popup and every click handler. It is called once from initScreen before
     * the accounts are loaded, and setupAccountAdapter later swaps in the filled adapter.
     */
    public void setupViews() {

        accountPopup = new PopUpList(getActivity());
        accountPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_list_options));
        accountAdapter = new LinkedAccountsAdapter(getActivity(),linkedAccounts);
        accountPopup.setAdapter(accountAdapter);

        // The anchor's width is known only after layout, so the listener removes itself on its
        // first callback and sets the popup's side padding from that width converted by pxToDp.
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int layoutWidth = popUpAnchor.getMeasuredWidth();
                int sidePadding = (int) MGDUtils.pxToDp(getActivity(), layoutWidth);
                accountPopup.setSidePadding(sidePadding);
            }
        });
        accountPopup.setAnchor(popUpAnchor, false);

        // Returning true consumes every touch on the header, and only ACTION_UP opens the list, so
        // each tap opens it once.
        holderNameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    accountPopup.showList();
                }
                return true;
            }
        });

        accountPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                accountPopup.dismiss();
                // Choosing the account already loaded only closes the popup. Another account
                // updates the header, switches to the open tab and fetches its advances.
                if (!selectedAccountId.equals(linkedAccounts.get(position).getAccountId())) {
                    selectedAccountIndex = position;
                    String holderNameStr = linkedAccounts.get(selectedAccountIndex).getHolderName();
                    String storeLocationStr = linkedAccounts.get(selectedAccountIndex).getStoreLocation();
                    MGDUtils.setTruncatedText(holderNameStr, storeLocationStr, holderNameTextTV, holderLocationTextTV);
                    openAdvances.performClick();
                    fetchAdvances(selectedAccountIndex);
                }
            }
        });

        // The processing tab view selects ALL, the redeemed view selects ADJUSTED and the open
        // view selects OPEN.
        processingAdvances.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(processingAdvances, AdvanceTab.ALL);
            }
        });
        redeemedAdvances.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(redeemedAdvances, AdvanceTab.ADJUSTED);
            }
        });

        openAdvances.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(openAdvances, AdvanceTab.OPEN);
            }
        });
        // Asks the parent fragment to show the link form, when this fragment is nested in one.
        tvLinkAnAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (getParentPaymentsFragment() != null) {
                    getParentPaymentsFragment().showLinkAccountForm();
                }
            }
        });
    }


    /**
     * Clears to the no-data state and then shows MGDUtils' no-internet alert, each only while
     * attached to an activity.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            this.showAdvances(null);
        }

        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }

    /**
     * Reloads the account list, then selects and fetches the account named in stored success data,
     * if any is stored.
     */
    public void onAccountLinked(LinkedAccountsModel linkedAccountsModel) {
        this.setupAccountAdapter();
        this.reloadSelectedAccount(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_payments_data, container, false);
        // Fills every @BindView field; each id must exist in this layout with the declared view
        // class, or binding throws.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateScreenTitle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            this.updateScreenTitle();
        }

        if (getParentPaymentsFragment() != null) {
            // Registering before initScreen gives the parent a reference to this fragment before
            // the first fetch starts.
            getParentPaymentsFragment().setDataFragment(this);
        }
        initScreen();
        activity.requestInAppReview();
    }
}
