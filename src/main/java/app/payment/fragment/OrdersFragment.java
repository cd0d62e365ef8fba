/*
 * Shows the orders screen, which fills its container with a custom orders list or a
 * no-linked-account screen. Creating the view asks ProfileDetailPresenter, which is given this
 * fragment, for profile details. The callback methods hide the progress dialog, then store
 * accounts and call showOrders, alert, or reset to home on a session error. The link-account
 * dialog gets this fragment through setParentCallback. After a successful link, showLinkedAccount
 * triggers a reload when its alert is dismissed.
 */
package app.payment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.presenter.ProfileDetailPresenter;

import butterknife.ButterKnife;

import preferences.PreferenceStore;

import app.ui.callbacks.LinkedAccountView;
import app.ui.callbacks.LinkedAccountsRefreshView;

import app.image.AnalyticsHelper;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.LinkAnAccountFragment;
import caltelin.qburst.com.caltelin.fragments.MyAccountNoLinkedDataFragment;
import caltelin.qburst.com.caltelin.fragments.CustomOrdersFragment;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;

import account.AccountSection;

public class OrdersFragment extends BaseFragment implements LinkedAccountsRefreshView, LinkedAccountView {

    /**
     * Assigned in onAttach, so the host must be a BaseActivity. Every method below uses it.
     */
    private BaseActivity activity;
    /**
     * Holds the account from the last successful link. It is null before that and is passed to
     * replaceOrUpdateFragment.
     */
    private LinkedAccountsModel linkedAccounts;
    /**
     * Passed to replaceOrUpdateFragment in the second-to-last slot, unlike the invoices screen. It
     * is null unless setListener was called.
     */
    private CustomOrdersFragment listener;

    /**
     * Starts the progress dialog and requests profile details with three stored preferences:
     * session token, customer ID and country name code.
     */
    private void loadProfileDetails() {
        activity.showProgressDialog();
        ProfileDetailPresenter presenter = new ProfileDetailPresenter(activity, this);
        presenter.fetchProfileDetail(new ProfileDetailRequestModel(
                PreferenceStore.getInstance(activity).getString("Session Token"),
                PreferenceStore.getInstance(activity).getString("Customer ID"),
                PreferenceStore.getInstance(activity).getString("Country Name Code")));
    }

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    private void setupToolbar() {
        String title = getString(R.string.title_fragment_orders);
        activity.setPageTitle(title);
        String activeLink = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(activeLink);
    }

    public void setListener(CustomOrdersFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_orders, container, false);

        ButterKnife.bind(this, rootView);

        AnalyticsHelper.logEvent(getActivity(), "View_Order");

        // The profile is requested again whenever the view is created.
        loadProfileDetails();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page title and notification count are refreshed on every resume.
        setupToolbar();
        activity.showStoreLocatorToolbar();
    }

    public void onLinkAccountClicked() {
        // Without a network, only the offline alert is shown and no dialog opens.
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            AnalyticsHelper.logEvent(getActivity(), "Link_Order_View");
            // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing when the dialog's keyboard
            // appears.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            LinkAnAccountFragment newFragment = new LinkAnAccountFragment();
            newFragment.setParentCallback(this);
            newFragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet",
                    "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModels) {
        activity.hideProgressDialog();
        // The list is saved before showOrders() picks a screen from the stored linked accounts.
        // A reply that arrives after the user has left saves the list and shows nothing.
        PreferenceStore.getInstance(activity).putString(
                "linked_accounts",
                PreferenceStore.getInstance(activity).toJson(linkedAccountsModels));
        if (getActivity() != null)
            showOrders();
    }

    /**
     * The choice depends on the linked accounts read back through MGDUtils. A non-empty list shows
     * CustomOrdersFragment, and an empty one shows the no-linked-data screen.
     */
    public void showOrders() {
        Bundle args = new Bundle();
        args.putString("Screen title", getString(R.string.title_fragment_orders));
        CustomOrdersFragment fragment;
        if (!MGDUtils.getLinkedAccounts(getActivity()).isEmpty()) {
            fragment = CustomOrdersFragment.newInstance(args);
            MGDUtils.replaceOrUpdateFragment(fragment, getChildFragmentManager(), R.id.orders_container, linkedAccounts, null, null, listener, null);
        } else {
            // The empty-state screen is told it stands in for the orders section.
            args.putString("my_account_key", AccountSection.orders.toString());
            MyAccountNoLinkedDataFragment myAccountNoLinkedDataFragment = MyAccountNoLinkedDataFragment.newInstance(args);
            MGDUtils.replaceOrUpdateFragment(myAccountNoLinkedDataFragment, getChildFragmentManager(), R.id.orders_container, linkedAccounts, null, null, listener, null);
        }
    }

    /**
     * Ends the progress dialog and, while attached, shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgressDialog();
        if (getActivity() != null)
            MGDUtils.showNoInternetAlert(getActivity());
    }

    @Override
    public void showLinkAccountError(String msg) {
        activity.hideProgressDialog();
        // Exact session-error messages reset to home, and a null msg would throw here. Other
        // non-empty messages show an alert with a no-op dismiss.
        if (msg.equals("Invalid Session Token") || msg.equals("Invalid User Id")) {
            activity.resetToHome();
        } else if (MGDUtils.isNotEmpty(msg)) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {

                }
            }, getString(R.string.link_an_account_success_title), msg);

        }
    }

    @Override
    public void showLinkedAccountsRefreshError(String msg) {
        activity.hideProgressDialog();
        // Any other refresh error only hides the progress dialog.
        if (msg.equals("Invalid Session Token") || msg.equals("Invalid User Id")) {
            activity.resetToHome();
        }
    }

    @Override
    public void showLinkedAccount(LinkedAccountsModel linkedAccountsModel) {
        activity.hideProgressDialog();
        // Stored so the next showOrders call passes the newly linked account on.
        linkedAccounts = linkedAccountsModel;
        MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
                // After dismissal, this screen reloads the profile and the activity refreshes its
                // profile details too.
                loadProfileDetails();
                activity.fetchProfileDetails();
            }
        }, getString(R.string.link_an_account_success_title), getString(R.string.link_an_account_success));
    }

}
