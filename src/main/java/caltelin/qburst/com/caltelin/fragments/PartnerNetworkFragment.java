/*
 * Shows the entry screen for partner networks. onCreateView binds the views, sets the activity's
 * title, toolbar and unlocked drawer, wires the clicks, and then shows the India and international
 * options according to two stored preference strings. Each option opens
 * PartnerNetworkDetailFragment with the "IsIndia" flag, replacing the container and adding a
 * back-stack entry.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import preferences.PreferenceStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class PartnerNetworkFragment extends Fragment {
    private BaseActivity activity;

    @BindView(R.id.tvInterNational)
    FontTextView tvInternational;

    @BindView(R.id.tvIndia)
    FontTextView tvIndia;

    public PartnerNetworkFragment() {

    }

    private void bindClickListeners() {
        tvIndia.setOnClickListener(this::onIndiaClicked);
        tvInternational.setOnClickListener(this::onInternationalClicked);
    }

    /**
     * Options are only made visible here, never hidden. The match ignores case, so "INDIA" counts,
     * and each stored value must be non-null because equalsIgnoreCase is called on it.
     */
    private void showNetworkOptions() {

        if (PreferenceStore.from(activity).get("India partner network").equalsIgnoreCase("india")) {
            tvIndia.setVisibility(View.VISIBLE);
        }

        if (PreferenceStore.from(activity).get("International partner network").equalsIgnoreCase("international")) {
            tvInternational.setVisibility(View.VISIBLE);
        }
    }

    private void onIndiaClicked(View v) {
        Fragment partnerDetailFragment = new PartnerNetworkDetailFragment();
        Bundle bundle = new Bundle();
        // PartnerNetworkDetailFragment reads this flag in its onCreateView to pick the labels, the
        // request country and the next screen.
        bundle.putBoolean("IsIndia", true);
        partnerDetailFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, partnerDetailFragment).addToBackStack(null).commit();
    }

    private void onInternationalClicked(View v) {
        Fragment partnerDetailFragment = new PartnerNetworkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsIndia", false);
        partnerDetailFragment.setArguments(bundle);
        // The back-stack entry lets back return to this choice screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, partnerDetailFragment).addToBackStack(null).commit();
    }

    public void setupToolbar() {
        String title = getString(R.string.title_partner_network);
        activity.setPageTitle(title);
        activity.showStoreLocatorToolbar();
        activity.unlockDrawer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_network, container, false);
        ButterKnife.bind(this, view);
        setupToolbar();
        bindClickListeners();
        showNetworkOptions();
        return view;
    }
}
