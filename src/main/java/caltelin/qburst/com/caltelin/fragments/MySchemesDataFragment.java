/*
 * Shows the schemes of one linked account, which the user picks from a pop-up list, with tabs for
 * in-store ("offline") and online schemes and a toggle between a limited list and a full list.
 * onViewCreated registers this fragment with its parent MySchemesFragment and then runs
 * setupViews. setupViews wires the listeners, loads the linked accounts and requests the limited
 * list for the account at selectedIndex. Every request goes through MySchemesPresenter, which
 * answers through showSchemes, showMessage or hideLoading. Each of those hides the progress
 * indicator and redraws the list through displaySchemes. selectedIndex, accountType, viewAllState
 * and noSchemesMessage are shared by every listener, and each request reads them, so a listener
 * must set them before it calls a load method.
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

import app.presenter.MySchemesPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.SchemesView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import popup.PopUpList;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.MySchemesAdapter;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.MyschemeOrderRequestModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MySchemesDataFragment extends BaseFragment implements SchemesView {
    private BaseActivity activity;
    @BindView(R.id.scheme_holder_wrapper)
    public RelativeLayout holderNameLayout;
    @BindView(R.id.scheme_holder_text)
    public FontTextView holderNameTextTV;
    @BindView(R.id.scheme_holder_location)
    public FontTextView holderLocationTextTV;
    @BindView(R.id.pop_up_list)
    public View popUpAnchor;
    @BindView(R.id.instore_schemes)
    public FontTextView instoreTV;
    @BindView(R.id.online_schemes)
    public FontTextView onlineTV;
    @BindView(R.id.rv_schemes_list)
    RecyclerView rvSchemesList;
    @BindView(R.id.tv_no_schemes)
    FontTextView tvNoSchemes;
    @BindView(R.id.tv_link_an_account)
    FontTextView tvLinkAnAccount;
    @BindView(R.id.ll_link_an_account_block)
    LinearLayoutCompat llLinkAnAccountBlock;
    /**
     * Created in setupListeners; loadLinkedAccounts calls setAdapter on it, so setupListeners must
     * run first.
     */
    private PopUpList popUpWindow;
    private ListAdapter listAdapter;
    private List<MySchemesResponseModel.MySchemesDetails> schemes;
    private List<LinkedAccountsModel> linkedAccounts;
    /**
     * Customer ID of the account in the last request; starts empty so that the first pop-up pick
     * never matches it and always loads.
     */
    private String selectedAccountNumber = "";
    /**
     * Index into linkedAccounts; defaults to 0, so the first load uses the first stored account.
     */
    private int selectedIndex;
    /**
     * "offline" or "online" once a tab is tapped; it is null for the first request in setupViews.
     */
    private String accountType;
    private String noSchemesMessage;
    private String screenTitle;
    private boolean hasPendingRefresh = false;
    @BindView(R.id.tv_no_data_acknowledge)
    FontTextView tvNoDataAcknowledge;

    @BindView(R.id.tv_view_all_schemes)
    FontTextView viewAllSchemes;

    /**
     * "1" requests the limited list and "0" the full one; showSchemes and the toggle listener read
     * it to pick the label and the next request.
     */
    private String viewAllState = "1";

    /**
     * Selects the account named by the stored success record and reloads its limited list.
     * Example: with accounts [A, B, C] and a record naming C's customer ID, selectedIndex becomes
     * 2. If no account matches, selectedIndex keeps its earlier value and that account is
     * reloaded. With no record nothing happens.
     */
    private void restoreSelectedAccount() {
        String linkId = consumeSuccessAccountId();
        if (MGDUtils.isNotEmpty(linkId)) {
            for (int i = 0; i < linkedAccounts.size(); i++) {
                LinkedAccountsModel account = linkedAccounts.get(i);
                if (account.getCustomerId().equals(linkId)) {
                    selectedIndex = i;
                    break;
                }
            }

            MGDUtils.setTruncatedText(linkedAccounts.get(selectedIndex).getShortName(), linkedAccounts.get(selectedIndex).getLocation(), holderNameTextTV, holderLocationTextTV);
            loadLimitedSchemes();
        }
    }

    /**
     * Called from every presenter callback. An empty list hides the RecyclerView and shows
     * noSchemesMessage. A non-empty list gets a new adapter each time, carrying the selected
     * account's country code and customer ID.
     */
    private void displaySchemes() {
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);
        if (schemes.isEmpty()) {
            rvSchemesList.setVisibility(View.GONE);
            tvNoSchemes.setText(noSchemesMessage);
            tvNoSchemes.setVisibility(View.VISIBLE);
        } else {
            rvSchemesList.setVisibility(View.VISIBLE);
            tvNoSchemes.setVisibility(View.GONE);
            MySchemesAdapter mySchemesAdapter = new MySchemesAdapter(getActivity(), schemes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvSchemesList.setLayoutManager(layoutManager);
            rvSchemesList.setHasFixedSize(true);
            rvSchemesList.setAdapter(mySchemesAdapter);
            mySchemesAdapter.setCountryCode(linkedAccounts.get(selectedIndex).getCountryNameCode());
            mySchemesAdapter.setLinkId(linkedAccounts.get(selectedIndex).getCustomerId());
        }
        //Do Rating
        if (PreferenceStore.getInstance(getActivity()).getString("Rating").equalsIgnoreCase("true")) {
            // The "Rating" flag is set back to "false" right after the review flow starts, so the
            // flow runs once per time the flag is set.
            activity.launchReviewFlow();
            PreferenceStore.getInstance(getActivity()).putString("Rating", "false");
        }
    }

    /**
     * Same as loadLimitedSchemes except that viewAllState is "0". The list, empty text, toggle and
     * link block stay hidden until a callback runs displaySchemes.
     */
    private void loadAllSchemes() {
        viewAllState = "0";
        viewAllSchemes.setVisibility(View.GONE);
        rvSchemesList.setVisibility(View.GONE);
        tvNoSchemes.setVisibility(View.GONE);
        llLinkAnAccountBlock.setVisibility(View.GONE);
        activity.showProgress();
        selectedAccountNumber = linkedAccounts.get(selectedIndex).getCustomerId();
        // Request fields, in order: session token and customer ID from preferences, the selected
        // account's customer ID, accountType, the account's country code, and viewAllState.
        MyschemeOrderRequestModel myschemeOrderRequestModel = new MyschemeOrderRequestModel(PreferenceStore.getInstance(getActivity()).getString("Session Token"), PreferenceStore.getInstance(getActivity()).getString("Customer ID"), selectedAccountNumber, accountType, linkedAccounts.get(selectedIndex).getCountryNameCode(), viewAllState);
        final MySchemesPresenter mySchemesPresenter = new MySchemesPresenter(getActivity(), this);
        mySchemesPresenter.fetchMySchemes(myschemeOrderRequestModel);
    }

    /**
     * Parses the stored success record with Gson and returns its customer ID, or null when nothing
     * is stored. The stored value is set back to empty before returning, so each record is used
     * once.
     */
    private String consumeSuccessAccountId() {
        if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"))) {
            SuccessDataModel data = MGDUtils.getGson().fromJson(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"), SuccessDataModel.class);
            //Reset success customer after use
            PreferenceStore.getInstance(activity).putString("success_data_customer", "");
            return data.getCustomerId();
        }

        return null;
    }

    /**
     * Requests the shorter list with viewAllState "1". Each tab switch, account change and the
     * first load go through this method, so each of them starts in limited mode.
     */
    private void loadLimitedSchemes() {
        viewAllState = "1";
        viewAllSchemes.setVisibility(View.GONE);
        rvSchemesList.setVisibility(View.GONE);
        tvNoSchemes.setVisibility(View.GONE);
        llLinkAnAccountBlock.setVisibility(View.GONE);
        activity.showProgress();
        selectedAccountNumber = linkedAccounts.get(selectedIndex).getCustomerId();
        MyschemeOrderRequestModel myschemeOrderRequestModel = new MyschemeOrderRequestModel(PreferenceStore.getInstance(getActivity()).getString("Session Token"), PreferenceStore.getInstance(getActivity()).getString("Customer ID"), selectedAccountNumber, accountType, linkedAccounts.get(selectedIndex).getCountryNameCode(), viewAllState);
        final MySchemesPresenter mySchemesPresenter = new MySchemesPresenter(getActivity(), this);
        mySchemesPresenter.fetchMySchemes(myschemeOrderRequestModel);
    }

    public static MySchemesDataFragment newInstance(Bundle arguments) {
        MySchemesDataFragment fragment = new MySchemesDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Rereads the linked accounts and gives the pop-up a new adapter over them; popUpWindow must
     * already exist.
     */
    private void loadLinkedAccounts() {
        linkedAccounts = MGDUtils.getLinkedAccounts(getActivity());
        listAdapter = new LinkedAccountsAdapter(getActivity(), linkedAccounts);
        popUpWindow.setAdapter(listAdapter);
    }

    private void updateTitleBar() {
        activity.setPageTitle(screenTitle);
        final String count = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(count);
    }

    /**
     * Order matters. setupListeners creates the pop-up before loadLinkedAccounts sets its adapter,
     * and the accounts must be loaded before the get(selectedIndex) calls below. At least one
     * linked account must be stored, or get throws IndexOutOfBoundsException.
     */
    private void setupViews() {
        noSchemesMessage = getString(R.string.no_instore_schemes_available_for_this_user);
        tvNoDataAcknowledge.setText(getString(R.string.no_linked_Scheme_acknowledge));

        onlineTV.setEnabled(false);
        MGDUtils.highlightFirstTab(activity, instoreTV, onlineTV);
        schemes = new ArrayList<MySchemesResponseModel.MySchemesDetails>();
        setupListeners();
        loadLinkedAccounts();
        MGDUtils.setTruncatedText(linkedAccounts.get(selectedIndex).getShortName(), linkedAccounts.get(selectedIndex).getLocation(), holderNameTextTV, holderLocationTextTV);
        loadLimitedSchemes();
    }

    /*Business logic*/
    @Override
    public void showMessage(String message) {
        // Error reply: the list is cleared and the empty message is shown. The two session-error
        // texts below also send the user back to the main screen.
        activity.hideProgress();
        schemes = new ArrayList<MySchemesResponseModel.MySchemesDetails>();
        displaySchemes();

        if (getActivity() != null && (message.equals("Invalid Session Token") || message.equals("Invalid User Id"))) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
            }
        }
    }

    /**
     * Success reply. When the fragment is detached (getActivity() is null), only the progress
     * indicator is hidden.
     */
    @Override
    public void showSchemes(List<MySchemesResponseModel.MySchemesDetails> schemes) {
        activity.hideProgress();
        if (getActivity() != null) {
            this.schemes = schemes;
            displaySchemes();
            //Show or hide 'View All Schemes' button based on country
            String countryCode = linkedAccounts.get(selectedIndex).getCountryNameCode();
            // The toggle shows only when the selected account's country code is "IN" or "IND", in
            // any case. Example: code "ind" with viewAllState "1" shows "View All Schemes"; after
            // a full load ("0") it reads "Show Less Schemes".
            if ("IN".equalsIgnoreCase(countryCode) || "IND".equalsIgnoreCase(countryCode)) {
                viewAllSchemes.setVisibility(View.VISIBLE);
                viewAllSchemes.setText("1".equals(viewAllState) ? "View All Schemes" : "Show Less Schemes");
            } else {
                viewAllSchemes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when there is no parent fragment; throws ClassCastException if the parent is a
     * different type.
     */
    public MySchemesFragment getParentSchemesFragment() {
        return (MySchemesFragment) getParentFragment();
    }

    /**
     * Network failure reply: the no-internet alert is shown and an empty list is drawn.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
            schemes = new ArrayList<MySchemesResponseModel.MySchemesDetails>();
            displaySchemes();
        }
    }

    /*Listeners*/
    public void setupListeners() {
        // The first adapter here wraps linkedAccounts before it is loaded; loadLinkedAccounts
        // replaces it right after.
        popUpWindow = new PopUpList(getActivity());
        popUpWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_list_options));

        listAdapter = new LinkedAccountsAdapter(getActivity(), linkedAccounts);
        popUpWindow.setAdapter(listAdapter);

        // The anchor has no width until it is first laid out. The listener removes itself on that
        // first pass, so the width is set only once.
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // match the pop-up width to the anchor once it has been measured
                popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                popUpWindow.setContentWidth((int) MGDUtils.pxToDp(getActivity(), popUpAnchor.getMeasuredWidth()));
            }
        });

        popUpWindow.attachTo(popUpAnchor, false);

        // Returning true takes every touch event; the pop-up opens only when the finger lifts.
        holderNameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    popUpWindow.show();
                }
                return true;
            }
        });

        popUpWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popUpWindow.dismiss();
                // Picking the account already loaded only closes the pop-up. Any other pick
                // selects it, updates the header and loads its limited list.
                if (!selectedAccountNumber.equals(linkedAccounts.get(position).getCustomerId())) {
                    selectedIndex = position;
                    MGDUtils.setTruncatedText(linkedAccounts.get(selectedIndex).getShortName(), linkedAccounts.get(selectedIndex).getLocation(), holderNameTextTV, holderLocationTextTV);
                    loadLimitedSchemes();
                }
            }
        });

        instoreTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //Showing list of instore schemes
                noSchemesMessage = getString(R.string.no_instore_schemes_available_for_this_user);
                accountType = "offline";
                loadLimitedSchemes();
            }
        });

        onlineTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //Showing list of online schemes
                noSchemesMessage = getString(R.string.no_online_schemes_available_for_this_user);
                accountType = "online";
                loadLimitedSchemes();
            }
        });

        tvLinkAnAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (getParentSchemesFragment() != null) {
                    getParentSchemesFragment().openLinkAccount();
                }
            }
        });

        // Switches between full and limited mode on each tap; the label is updated in showSchemes
        // once the reply arrives.
        viewAllSchemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(viewAllState)) {
                    loadAllSchemes();
                } else {
                    loadLimitedSchemes();
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    /*Lifecycle*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_schemes_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title and notification count each time the fragment returns to the
        // foreground.
        updateTitleBar();
        activity.showStoreLocatorToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            updateTitleBar();
        }
        // Registering with the parent lets it pass this instance to replaceOrUpdateFragment and
        // call openLinkAccount when the link button is tapped.
        if (getParentSchemesFragment() != null) {
            getParentSchemesFragment().setSchemesFragment(this);
        }
        setupViews();
        activity.requestInAppReview();
    }

    /**
     * Called after the linked accounts change. The list reloads only when a success record is
     * stored; otherwise the old selection and list stay on screen.
     */
    public void onLinkedAccountChanged(LinkedAccountsModel linkedAccount) {
        loadLinkedAccounts();
        restoreSelectedAccount();
    }
}
