/*
 * Lists the companies an investor has invested in. onViewCreated reads the investor id, currency
 * and optional company details from the arguments. If details are present, they are parsed from
 * JSON and shown at once. Otherwise InvestmentsPresenter is asked for them with the stored
 * credentials and answers through showInvestments(InvestmentsModel), showMessage or hideLoading.
 * Both paths end in the private showInvestments, which shows the companies of the first data
 * entry.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.InvestmentsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.InvestmentsView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.MyInvestmentsAdapter;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import preferences.PreferenceStore;

public class InvestmentsCompanyFragment extends BaseFragment implements
        InvestmentsView {


    @BindView(R.id.investment_list)
    RecyclerView investmentList;

    private Context context;

    /**
     * Set in onAttach, where the cast means the host must be InvestmentsMasterActivity; every
     * callback uses it to end the progress.
     */
    private InvestmentsMasterActivity activity;

    private String investorUserId;

    private String investorCurrency;

    /**
     * JSON text of an InvestmentsModel supplied by the caller. When it is non-empty, it replaces
     * the network request entirely.
     */
    private String companyDetails;

    /**
     * Default constructor
     */
    public InvestmentsCompanyFragment() {

    }

    /**
     * Fetch the company investments for the screen.
     */
    private void fetchCompanyInvestments() {
        // Dismissed in showInvestments(InvestmentsModel), showMessage and hideLoading; the
        // arguments path never shows progress.
        activity.showProgress();
        InvestmentRequestModel requestModel = new InvestmentRequestModel();
        // Credentials are read from PreferenceStore on each request rather than kept in fields.
        String customerId = PreferenceStore.getInstance(activity).getString("Customer ID");
        String accessToken = PreferenceStore.getInstance(activity).getString("Session Token");
        requestModel.setId(customerId);
        // Unlike the returns request, no company or year code is set: the request carries only the
        // credentials, the currency and the investor code.
        requestModel.setCurrency(investorCurrency);
        requestModel.setToken(accessToken);
        requestModel.setInUserCode(investorUserId);

        InvestmentsPresenter investmentsProfilePresenter = new InvestmentsPresenter(getActivity(), this);
        investmentsProfilePresenter.loadInvestments(requestModel);
    }

    /**
     * Initialize a new instance of the company investments fragment.
     *
     * @param bundle bundle containing the investor id, currency and company details
     *
     * @return new instance of the company investments fragment.
     */
    public static InvestmentsCompanyFragment newInstance(Bundle bundle) {
        InvestmentsCompanyFragment fragment = new InvestmentsCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Show all the companies in which the user have invested.
     *
     * @param data investments data
     */
    private void showInvestments(List<InvestmentsModel.InvestmentsData> data) {
        // A fresh adapter and manager are created on each call, replacing any previous list.
        MyInvestmentsAdapter adapter = new MyInvestmentsAdapter(activity, 1);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        investmentList.setLayoutManager(manager);
        investmentList.setAdapter(adapter);
        // Requires a non-empty list: only the first entry's companies are shown, and get(0) throws
        // IndexOutOfBoundsException on an empty one.
        adapter.setCompanies(data.get(0).getCompany());
    }

    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
        // When MGDUtils.isNotEmpty rejects the message, the generic string resource is used
        // instead.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }

        // These two exact texts return the user home via resetToHome; any other text is shown in
        // an investments alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void hideLoading() {
        // Besides ending the progress, this shows the no-internet alert.
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only investment_list from this shared layout is bound and used here.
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
            // Any of these keys may be absent, which leaves that value null; a null companyDetails
            // leads to the network request.
            investorUserId = getArguments().getString("investor user id");
            investorCurrency = getArguments().getString("investor currency");
            companyDetails = getArguments().getString("investor company details");
        }

        // Use the passed company details when present, otherwise load them
        if (MGDUtils.isNotEmpty(companyDetails)) {
            // The JSON is parsed with the Gson instance from MGDUtils, and its data list goes
            // straight to the private showInvestments.
            InvestmentsModel investmentsModel = MGDUtils.getGson().fromJson(companyDetails, InvestmentsModel.class);
            showInvestments(investmentsModel.getData());
        } else {
            fetchCompanyInvestments();
        }

    }

    @Override
    public void showInvestments(InvestmentsModel investments) {
        // A null model, null data or an empty list only ends the progress: the list is not touched
        // and no message is shown.
        activity.dismissProgress();

        if (investments != null &&
                investments.getData() != null &&
                !investments.getData().isEmpty()) {
            showInvestments(investments.getData());
        }
    }
}
