/*
 * Shows the list of detail sections for one investor's company inside InvestmentsMasterActivity.
 * After the view is created, the company and investor user id are read from the arguments and
 * handed to InvestmentTaxPresenter2. The presenter answers through the FlagView callbacks: setFlag
 * builds the list with or without the tax documents entry, while showMessage and hideLoading
 * report failures. onAttach must have run before any of this, because every callback uses the
 * stored context and activity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.InvestmentTaxPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.FlagView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.MyInvestmentsAdapter;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class InvestmentDetailFragment extends BaseFragment implements
        FlagView {

    @BindView(R.id.investment_list)
    RecyclerView investmentList;

    /**
     * Stored in onAttach together with activity; the callbacks read both, so they rely on the
     * fragment still being attached.
     */
    private Context context;

    private InvestmentsMasterActivity activity;

    /**
     * Read from the arguments in onViewCreated; if no arguments were set, it stays null and is
     * passed to the presenter as null.
     */
    private String investorCompany;

    private String investorUserId;

    /**
     * Default constructor
     */
    public InvestmentDetailFragment() {

    }

    /**
     * Fetch the investment details for the particular company
     */
    private void fetchInvestmentDetails() {
        // The progress started here is dismissed in setFlag, showMessage and hideLoading.
        activity.showProgress();
        InvestmentTaxPresenter2 presenter = new InvestmentTaxPresenter2(getActivity(), this);
        presenter.generateTax(investorUserId, investorCompany);
    }

    /**
     * Initialize a new instance of invest detail fragment.
     *
     * @param bundle bundle containing the company and investor id
     *
     * @return new instance of the invest detail fragment.
     */
    public static InvestmentDetailFragment newInstance(Bundle bundle) {
        InvestmentDetailFragment fragment = new InvestmentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Show the list containing the different types of investment detail
     */
    private void populateTabs(boolean hasTax) {

        // Titles of investment details
        List<String> titleList = new ArrayList<>();
        // The entries keep this order, with tax documents appended last when present; for example,
        // hasTax false gives three rows: return, investment profile and investor profile.
        titleList.add(getString(R.string.title_return));
        titleList.add(getString(R.string.title_investment_profile));
        titleList.add(getString(R.string.title_investor_profile));

        // Only show the tax documents entry when the flag is set
        if (hasTax) {
            titleList.add(getString(R.string.title_tax_documents));
        }

        // Set the adapter
        MyInvestmentsAdapter adapter = new MyInvestmentsAdapter(activity, 2);
        // The anonymous manager overrides only canScrollVertically, returning true. A new adapter
        // and manager are created on each call and replace any earlier ones.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        investmentList.setLayoutManager(manager);
        investmentList.setAdapter(adapter);
        adapter.setNames(titleList);
    }

    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
        // When MGDUtils.isNotEmpty rejects the message, the generic string resource is used in its
        // place, so the comparisons below always have text to check.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }

        // Only these two exact, case-sensitive texts send the user back through resetToHome. Any
        // other text is shown in an alert titled with the investments string.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void hideLoading() {
        // Besides ending the progress, this also shows the no-internet alert.
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is any other activity.
        this.activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same fragment_investments_company layout as the other investment fragments;
        // only investment_list is bound for this one.
        View rootView = inflater.inflate(R.layout.fragment_investments_company, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            investorCompany = getArguments().getString("investor company");
            investorUserId = getArguments().getString("investor user id");
        }

        // Runs on every view creation, so a recreated view fetches the details again.
        fetchInvestmentDetails();

    }

    @Override
    public void setFlag(boolean hasTax) {
        // The list appears only once this callback arrives, and its size depends on the flag
        // passed in.
        activity.dismissProgress();
        populateTabs(hasTax);
    }
}
