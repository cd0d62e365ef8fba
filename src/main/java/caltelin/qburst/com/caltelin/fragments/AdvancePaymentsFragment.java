/*
 * Hosts the advance payments screen and chooses what fills advance_container: the payment data
 * list when linked accounts are stored, or a no-linked-account view when none are. Profile details
 * are requested each time the view is created, and the presenter reports back through the
 * linked-account callbacks, which hide the progress indicator. The "New advance" button opens a
 * link-account dialog when the device is online. A "buttonClicked" argument makes the button click
 * replay once a linked-account list arrives and a session token exists.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.payment.fragment.BaseFragment;
import app.ui.callbacks.LinkedAccountView;
import app.ui.callbacks.LinkedAccountsRefreshView;
import app.image.AnalyticsHelper;
import app.image.SafeClickListener;
import app.presenter.ProfileDetailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import account.AccountSection;
import payment.PaymentKind;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import preferences.PreferenceStore;

public class AdvancePaymentsFragment extends BaseFragment implements LinkedAccountsRefreshView, LinkedAccountView {

    @BindView(R.id.bt_new_advance)
    public CustomButton btNewAdvance;

    /**
     * Set in onAttach, and every callback assumes the host is a BaseActivity.
     */
    private BaseActivity activity;
    /**
     * Set through setDataFragment and passed with each child replacement, so an existing data
     * fragment can be updated instead of recreated.
     */
    private AdvancePaymentsDataFragment dataFragment;
    /**
     * Set by showLinkedAccount and passed along with each child replacement.
     */
    private LinkedAccountsModel linkedAccount;
    /**
     * A pending button tap taken from the "buttonClicked" argument and cleared once
     * performPendingClick replays it.
     */
    private Boolean buttonClicked = false;

    /**
     * When stored "success_data_customer" JSON says a customer was added, the data fragment is
     * shown. The "Rating" review prompt is checked only when that stored JSON is empty.
     */
    private void checkSavedState(){
        if(MGDUtils.isNotEmpty(PreferenceStore.from(getActivity()).getString("success_data_customer"))) {
            SuccessDataModel successDataModel = MGDUtils.getGson().fromJson(PreferenceStore.from(getActivity())
                    .getString("success_data_customer"), SuccessDataModel.class);
            if (successDataModel.isCustomerAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("Screen title", getString(R.string.title_fragment_advance_payment));
                MGDUtils.replaceOrUpdateFragment(AdvancePaymentsDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.advance_container, linkedAccount, dataFragment, null, null, null);
            }
        } else if (PreferenceStore.from(getActivity()).getString("Rating").equalsIgnoreCase("true")) {
            activity.launchReviewFlow();
            PreferenceStore.from(getActivity()).putString("Rating", "false");
        }
    }

    /**
     * Shows the activity's progress indicator and requests profile details using the stored
     * session token, customer id and country code.
     */
    private void fetchProfileDetails() {
        activity.showProgress5();
        new ProfileDetailPresenter(activity, this).fetchProfileDetail(new ProfileDetailRequestModel(
                PreferenceStore.from(activity).getString("Session Token"),
                PreferenceStore.from(activity).getString("Customer ID"),
                PreferenceStore.from(activity).getString("Country Name Code")));
    }

    public static AdvancePaymentsFragment newInstance() {
        AdvancePaymentsFragment instance = new AdvancePaymentsFragment();
        return instance;
    }

    private void updateToolbar() {
        String title = getString(R.string.title_fragment_advance_payment);
        activity.setPageTitle(title);
        String notificationCount = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(notificationCount);
    }

    /**
     * Offline, only an alert is shown. Online, the tap is logged and the link dialog opens for the
     * ADVANCE_PAYMENT kind, with the soft keyboard set not to resize the window.
     */
    private void showLinkAccountDialog() {
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            AnalyticsHelper.logEvent(getActivity(), "Link_AdvancePayment_View");
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            final AdvancePaymentLinkAnAccountFragment fragment = new AdvancePaymentLinkAnAccountFragment();
            fragment.setPaymentKind(PaymentKind.ADVANCE_PAYMENT);
            fragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet",
                    "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    /**
     * The click is replayed at most once per pending flag, and only when a session token is
     * stored.
     */
    void performPendingClick() {
        if (buttonClicked && !PreferenceStore.from(getContext()).getString("Session Token").isEmpty()) {
            btNewAdvance.performClick();
            buttonClicked = false;
        }
    }

    public void setDataFragment(AdvancePaymentsDataFragment fragment){
        dataFragment = fragment;
    }

    /**
     * A non-empty stored linked-account list shows the data fragment. An empty list shows the
     * no-linked-data fragment, tagged with the advancePayments section.
     */
    public void showAdvanceDataOrEmpty(){
        Bundle bundle = new Bundle();
        bundle.putString("Screen title", getString(R.string.title_fragment_advance_payment));
        if (!MGDUtils.getLinkedAccounts(getActivity()).isEmpty()){
            MGDUtils.replaceOrUpdateFragment(AdvancePaymentsDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.advance_container, linkedAccount, dataFragment, null, null, null);
        } else {
            bundle.putString("my_account_key", AccountSection.advancePayments.toString());
            MGDUtils.replaceOrUpdateFragment(MyAccountNoLinkedDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.advance_container, linkedAccount, dataFragment, null, null, null);
        }
    }

    @Override
    public void showLinkAccountError(String s) {
        activity.hideProgress();
        // Session errors send the activity home. Other non-empty messages show an alert whose
        // dismissal does nothing. An empty message only hides the progress indicator.
        if (s.equals("Invalid Session Token") || s.equals("Invalid User Id")) {
            activity.resetToHome();
        } else if (MGDUtils.isNotEmpty(s)) {
            MGDUtils.showAlertWithListener(getActivity(),
                    new CustomAlert.DismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    },
                    getString(R.string.link_an_account_success_title),
                    s);
        }
    }

    /**
     * Handles being offline the same way showLinkAccountDialog does, but shows the general link
     * form and gives it a reference back to this fragment.
     */
    public void showLinkAccountForm() {
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            final LinkAnAccountFragment fragment = new LinkAnAccountFragment();
            fragment.setAdvancePaymentsFragment(this);
            fragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet",
                    "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    /**
     * An empty load is treated as a lost connection, and the alert shows only while the fragment
     * is still attached.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if(getActivity() != null) MGDUtils.showNoInternetAlert(getActivity());
    }

    @Override
    public void showLinkedAccount(LinkedAccountsModel linkedAccountsModel) {
        activity.hideProgress();
        linkedAccount = linkedAccountsModel;
        // Dismissing the success alert reloads profile details both here and in the activity, so
        // the new account shows up.
        MGDUtils.showAlertWithListener(getActivity(),
                new CustomAlert.DismissListener() {
                    @Override
                    public void onDismiss() {
                        fetchProfileDetails();
                        activity.fetchProfileDetails();
                    }
                },
                getString(R.string.link_an_account_success_title),
                getString(R.string.link_an_account_success));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            buttonClicked = bundle.getBoolean("buttonClicked");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_advance_payments, container, false);
        ButterKnife.bind(this, rootView);
        AnalyticsHelper.logEvent(getActivity(), "View_AdvancePayment");
        // Runs every time the view is recreated, not just on first creation.
        fetchProfileDetails();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
        activity.updateGreetings();
        activity.showStoreLocatorToolbar();
        // Runs on every resume, so returning from adding a customer switches the container to the
        // data fragment.
        checkSavedState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.requestInAppReview();
        // Tapping the button opens the link dialog.
        btNewAdvance.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showLinkAccountDialog();
            }
        });
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModels) {
        activity.hideProgress();
        // The list is saved as JSON under "linked_accounts" even if the fragment has already left
        // its activity.
        PreferenceStore.from(activity).putString("linked_accounts",
                PreferenceStore.from(activity).toJson(linkedAccountsModels));
        // A reply that arrives after the user has left saves the list and shows nothing.
        if (getActivity() != null) {
            showAdvanceDataOrEmpty();
            performPendingClick();
        }
    }

    @Override
    public void showLinkedAccountsRefreshError(String s) {
        activity.hideProgress();
        // Only session errors have an effect: they drop the pending click and reset to home. Other
        // errors just hide the progress indicator.
        if (s.equals("Invalid Session Token") || s.equals("Invalid User Id")) {
            buttonClicked = false;
            activity.resetToHome();
        }
    }
}
