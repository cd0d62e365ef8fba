/*
 * Shows the investment profile list for one company and investor user code passed in through the
 * fragment arguments. onViewCreated reads both arguments and then calls requestProfile, which
 * sends them with the stored customer ID and session token to InvestmentProfilePresenter. The
 * outcome arrives in onInvestmentProfileLoaded, showInvestmentProfileError or hideLoading. The
 * host must be an InvestmentsMasterActivity, kept in onAttach together with the plain context used
 * for alerts.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;
import app.presenter.InvestmentProfilePresenter;

import app.ui.callbacks.InvestmentProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.MyInvestmentsAdapter;
import caltelin.qburst.com.caltelin.models.InvestmentProfile;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import preferences.PreferenceStore;

public class InvestmentsProfileFragment extends BaseFragment implements InvestmentProfileView {

    @BindView(R.id.investment_list)
    RecyclerView investmentList;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_title)
    FontTextView tvTitle;

    /**
     * Read from the arguments in onViewCreated; stays null when no arguments were set, and is then
     * sent as null.
     */
    private String companyName;

    private String userId;

    private InvestmentsMasterActivity activity;

    private Context context;

    /**
     * Callers must put the company under "investor company" and the user code under "investor user
     * id", the keys onViewCreated reads.
     */
    public static InvestmentsProfileFragment newInstance(Bundle arguments) {
        InvestmentsProfileFragment fragment = new InvestmentsProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void requestProfile() {
        activity.showProgress();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        investmentRequestModel.setCompany(companyName);
        investmentRequestModel.setInUserCode(userId);
        new InvestmentProfilePresenter(getActivity(), this).fetchProfile(investmentRequestModel);
    }

    /**
     * The adapter is attached to the RecyclerView before setProfiles fills it; the layout manager
     * override returns true, keeping vertical scrolling allowed.
     */
    private void showInvestments(List<InvestmentProfile.InvestmentProfileData> profiles) {
        MyInvestmentsAdapter adapter = new MyInvestmentsAdapter(activity, 4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        investmentList.setLayoutManager(layoutManager);
        investmentList.setAdapter(adapter);
        adapter.setProfiles(profiles);
    }

    @Override
    public void hideLoading() {
        // Dismisses progress and also shows the no-internet alert using the context stored in
        // onAttach.
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investments_company, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.title_investment_profile));
        // The arguments must be read before requestProfile, which copies companyName and userId
        // into the request.
        if (getArguments() != null) {
            companyName = getArguments().getString("investor company");
            userId = getArguments().getString("investor user id");
        }
        requestProfile();
    }

    @Override
    public void showInvestmentProfileError(String message) {
        activity.dismissProgress();
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        // Exact matches on these two messages send the user home through resetToHome; any other
        // text is shown in an alert under the investments title.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void onInvestmentProfileLoaded(InvestmentProfile profile) {
        activity.dismissProgress();
        // A null or empty result leaves the list without an adapter, so nothing is drawn.
        if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
            showInvestments(profile.getData());
        }
    }
}
