/*
 * Hosts the My Schemes screen and fills its child container with the scheme list or with the "no
 * linked data" view. Creating the view starts a profile-details request whose results come back
 * through the LinkedAccountsRefreshView and LinkedAccountView callbacks below. showLinkedAccounts
 * stores the returned accounts and picks the child fragment. onResume also checks the stored
 * success record to show the list after an account has been added. The two link dialogs are opened
 * from here. The data child registers itself through setSchemesFragment, so later swaps can pass
 * it to replaceOrUpdateFragment.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.presenter.ProfileDetailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.LinkedAccountView;
import app.ui.callbacks.LinkedAccountsRefreshView;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import account.AccountSection;
import payment.PaymentKind;

public class MySchemesFragment extends BaseFragment implements LinkedAccountsRefreshView, LinkedAccountView {

    @BindView(R.id.bt_new_scheme)
    public CustomButton btNewScheme;
    private MySchemesDataFragment mySchemesDataFragment;
    private LinkedAccountsModel selectedAccount;
    private BaseActivity activity;

    /**
     * A stored success record marked as customer-added replaces the container with a fresh
     * MySchemesDataFragment. The record is not cleared here. Without a record, the one-shot
     * "Rating" flag starts the review flow and is set back to "false".
     */
    private void showSchemesContainer() {
        if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"))) {
            SuccessDataModel data = MGDUtils.getGson().fromJson(PreferenceStore.getInstance(getActivity()).getString("success_data_customer"), SuccessDataModel.class);

            if (data.isCustomerAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("Screen title", getString(R.string.title_my_schemes));
                MGDUtils.replaceOrUpdateFragment(MySchemesDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.scheme_container, selectedAccount, null, mySchemesDataFragment, null, null);
            }
        } else if (PreferenceStore.getInstance(getActivity()).getString("Rating").equalsIgnoreCase("true")) {
            activity.launchReviewFlow();
            PreferenceStore.getInstance(getActivity()).putString("Rating", "false");
        }

    }

    /**
     * The request uses the session token, customer ID and country name code from preferences; the
     * progress indicator stays up until a callback hides it.
     */
    private void loadProfileDetails() {
        activity.showProgress();
        ProfileDetailRequestModel profileDetailRequestModel = new ProfileDetailRequestModel(PreferenceStore.getInstance(activity).getString("Session Token"), PreferenceStore.getInstance(activity).getString("Customer ID"), PreferenceStore.getInstance(activity).getString("Country Name Code"));
        final ProfileDetailPresenter profileDetailPresenter = new ProfileDetailPresenter(activity, this);
        profileDetailPresenter.fetchProfileDetail(profileDetailRequestModel);
    }

    public static MySchemesFragment newInstance() {
        return new MySchemesFragment();
    }

    private void updateTitle() {
        final String title = getString(R.string.title_my_schemes);
        activity.setPageTitle(title);
        final String count = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(count);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    /**
     * The profile load starts on every view creation, so returning from the back stack fetches the
     * linked accounts again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_schemes, container, false);
        ButterKnife.bind(this, view);
        AnalyticsHelper.logEvent(getActivity(), "View_MySchemes");
        loadProfileDetails();
        return view;
    }

    /**
     * showSchemesContainer runs on each resume, so a success record saved by the link dialog is
     * acted on when this screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        activity.updateGreetings();
        activity.showStoreLocatorToolbar();
        showSchemesContainer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.requestInAppReview();
        btNewScheme.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openAdvancePaymentLinking();
            }
        });
    }

    /**
     * Needs a network connection; otherwise an alert is shown and no dialog opens. The soft input
     * mode is set before the dialog is shown on the activity's fragment manager with an empty tag.
     */
    private void openAdvancePaymentLinking() {
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            AnalyticsHelper.logEvent(getActivity(), "Link_AdvancePayment_View");
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            AdvancePaymentLinkAnAccountFragment linkAnAccountFragment = new AdvancePaymentLinkAnAccountFragment();
            linkAnAccountFragment.setPaymentKind(PaymentKind.SCHEME_PAYMENT);
            linkAnAccountFragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet", "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    public void setSchemesFragment(MySchemesDataFragment mySchemesDataFragment) {
        this.mySchemesDataFragment = mySchemesDataFragment;
    }

    /**
     * Like openAdvancePaymentLinking, but the dialog gets this fragment so it can report back to
     * it.
     */
    public void openLinkAccount() {
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            AnalyticsHelper.logEvent(getActivity(), "Link_Scheme_View");
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            LinkAnAccountFragment linkAnAccountFragment = new LinkAnAccountFragment();
            linkAnAccountFragment.setMySchemesFragment(this);
            linkAnAccountFragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet", "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    /**
     * Session errors reset to home. Other non-empty messages show an alert whose dismissal does
     * nothing, and an empty message shows nothing.
     */
    @Override
    public void showLinkAccountError(String message) {
        activity.hideProgress();
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else if (MGDUtils.isNotEmpty(message)) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {

                }
            }, getString(R.string.link_an_account_success_title), message);
        }
    }

    /**
     * Picks the child from the stored linked accounts: a non-empty list shows the scheme list, an
     * empty one shows the no-linked-data view keyed to the My Schemes section.
     */
    public void showSchemesOrEmptyState() {
        Bundle bundle = new Bundle();
        bundle.putString("Screen title", getString(R.string.title_my_schemes));

        if (!MGDUtils.getLinkedAccounts(getActivity()).isEmpty()) {
            MGDUtils.replaceOrUpdateFragment(MySchemesDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.scheme_container, selectedAccount, null, mySchemesDataFragment, null, null);
        } else {
            bundle.putString("my_account_key", AccountSection.mySchemes.toString());
            MGDUtils.replaceOrUpdateFragment(MyAccountNoLinkedDataFragment.newInstance(bundle), getChildFragmentManager(), R.id.scheme_container, selectedAccount, null, mySchemesDataFragment, null, null);
        }
    }

    /**
     * Only the two session-error texts cause an action; any other message just hides the progress
     * indicator.
     */
    @Override
    public void showLinkedAccountsRefreshError(String message) {
        activity.hideProgress();
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        }
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }

    }

    /**
     * Keeps the linked account for later container swaps. Closing the success alert reloads the
     * profile here and in the activity, which refreshes the child view.
     */
    @Override
    public void showLinkedAccount(LinkedAccountsModel selectedAccount) {
        activity.hideProgress();
        this.selectedAccount = selectedAccount;
        CustomAlert.DismissListener listener = new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
                loadProfileDetails();
                activity.fetchProfileDetails();
            }
        };
        MGDUtils.showAlertWithListener(getActivity(), listener, getString(R.string.link_an_account_success_title), getString(R.string.link_an_account_success));
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> accounts) {
        activity.hideProgress();
        // The accounts are stored as JSON under "linked_accounts" before the attachment check, so
        // a late reply still saves them.
        PreferenceStore.getInstance(activity).putString("linked_accounts", PreferenceStore.getInstance(activity).toJson(accounts));
        // A reply that arrives after the user has left saves the list and shows nothing.
        if (getActivity() != null)
            showSchemesOrEmptyState();
    }
}
