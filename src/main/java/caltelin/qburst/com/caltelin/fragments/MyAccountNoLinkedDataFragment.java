/*
 * Shows a placeholder inside an account section that has no linked data, with a message for that
 * section and a link-account action. The "my_account_key" argument picks both the message strings
 * and the parent fragment that receives the link request, so this fragment must be nested in the
 * parent that matches the section. The toolbar title and notification count are applied when the
 * view is created and again on every resume.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;
import app.payment.fragment.InvoicesFragment;
import app.payment.fragment.OrdersFragment;

import app.image.SafeClickListener;

import account.AccountSection;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MyAccountNoLinkedDataFragment extends BaseFragment {
    @BindView(R.id.tv_no_link_mgg)
    FontTextView tvNoLinkMsg;
    @BindView(R.id.tv_no_link_acknowledge)
    FontTextView tvNoDataAcknowledge;
    @BindView(R.id.llLinkAccountBlock)
    LinearLayoutCompat llLinkAnAccountBlock;
    @BindView(R.id.tv_link_account)
    FontTextView tvLinkAnAccount;


    /**
     * Read from the arguments in onViewCreated; stays null when there are no arguments.
     */
    private BaseActivity activity;
    private String screenTitle;
    private AccountSection accountKey;

    /**
     * The bundle should carry "Screen title" and "my_account_key", the latter being the name of an
     * AccountSection constant.
     */
    public static MyAccountNoLinkedDataFragment newInstance(Bundle bundle) {
        MyAccountNoLinkedDataFragment fragment = new MyAccountNoLinkedDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, since the toolbar calls go through it; any other host
        // makes the cast throw.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account_no_linked_data, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Re-applies the title and notification count on each resume, then switches the activity to
     * its store locator toolbar.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshToolbar();
        activity.showStoreLocatorToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            refreshToolbar();

            // valueOf needs the exact constant name: an unknown name throws
            // IllegalArgumentException and a null one throws NullPointerException.
            accountKey = AccountSection.valueOf(getArguments().getString("my_account_key"));
            showNoLinkedMessage(accountKey);
        }

        // The link block is shown for every section.
        llLinkAnAccountBlock.setVisibility(View.VISIBLE);
        tvLinkAnAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                navigateToParentScreen(accountKey);
            }
        });
    }

    /**
     * Casts the parent to the fragment type for the section, so a different parent throws
     * ClassCastException; a null parent is skipped. A section with no case does nothing.
     */
    private void navigateToParentScreen(AccountSection accountSection) {
        switch (accountSection) {
            case mySchemes:
                MySchemesFragment mySchemesFragment = (MySchemesFragment) getParentFragment();
                if (mySchemesFragment != null) {
                    mySchemesFragment.openLinkAccount();
                }
                break;
            case orders:
                OrdersFragment ordersFragment = (OrdersFragment) getParentFragment();
                if (ordersFragment != null) {
                    ordersFragment.onLinkAccountClicked();
                }
                break;
            case invoices:
                InvoicesFragment invoicesFragment = (InvoicesFragment) getParentFragment();
                if (invoicesFragment != null) {
                    invoicesFragment.onLinkInvoiceClicked();
                }
                break;
            case advancePayments:
                AdvancePaymentsFragment advancePaymentsFragment = (AdvancePaymentsFragment) getParentFragment();
                if (advancePaymentsFragment != null) {
                    advancePaymentsFragment.showLinkAccountForm();
                }
                break;
        }
    }

    /**
     * Each case sets a message and its acknowledgement; a section with no case leaves both texts
     * empty.
     */
    private void showNoLinkedMessage(AccountSection accountKey) {
        String noLinkMsg = "";
        String acknowledgementMsg = "";
        switch (accountKey) {
            case mySchemes:
                noLinkMsg = getString(R.string.no_linked_scheme);
                acknowledgementMsg = getString(R.string.no_linked_Scheme_acknowledge);
                break;
            case orders:
                noLinkMsg = getString(R.string.no_linked_orders);
                acknowledgementMsg = getString(R.string.no_linked_orders_acknowledge);
                break;
            case invoices:
                noLinkMsg = getString(R.string.no_linked_purchases);
                acknowledgementMsg = getString(R.string.no_linked_purchases_acknowledge);
                break;
            case advancePayments:
                noLinkMsg = getString(R.string.no_linked_advance);
                acknowledgementMsg = getString(R.string.no_linked_advance_acknowledge);
                break;
        }
        tvNoLinkMsg.setText(noLinkMsg);
        tvNoDataAcknowledge.setText(acknowledgementMsg);
    }

    /**
     * Pushes screenTitle and the current notification count, as text, to the host's toolbar.
     */
    private void refreshToolbar() {
        activity.setPageTitle(screenTitle);
        String count = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(count);
    }
}
