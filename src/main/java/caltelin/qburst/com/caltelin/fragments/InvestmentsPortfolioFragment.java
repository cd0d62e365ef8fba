/*
 * Lists the signed-in customer's investment portfolio and, when a row is tapped, fetches that
 * holding's investments and opens InvestmentsMasterActivity with them. Both requests read the
 * customer ID and session token from PreferenceStore, show a progress indicator on the host, and
 * give this fragment to a presenter as its callback view. The portfolio request ends in
 * onPortfolioLoaded or showPortfolioError, and the detail request ends in showInvestments or
 * showMessage. Either request can also end in hideLoading. The host must be a BaseActivity,
 * captured in onAttach before onCreateView starts the first request.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;
import app.presenter.InvestmentPortfolioPresenter;
import app.presenter.InvestmentsPresenter;

import app.ui.callbacks.InvestmentsView;
import app.ui.callbacks.PortfolioView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.MyInvestmentsAdapter;
import caltelin.qburst.com.caltelin.models.InvestmentPortfolioModel;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestmentsPortfolioFragment extends BaseFragment implements PortfolioView, InvestmentsView {

    @BindView(R.id.rv_relations_info)
    RecyclerView rvRelationsInfo;

    @BindView(R.id.tv_no_investments)
    FontTextView tvNoInvestments;

    /**
     * Host set in onAttach; all progress, toolbar and alert calls go through it, so it must be set
     * before any request starts.
     */
    public BaseActivity activity;

    public static InvestmentsPortfolioFragment newInstance() {
        return new InvestmentsPortfolioFragment();
    }

    /**
     * Runs from onResume, so the title and notification count are set again each time the fragment
     * returns to the foreground.
     */
    private void updateToolbar() {
        String title = getString(R.string.investor_portfolio);

        activity.setPageTitle(title);
        final String itemCount = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(itemCount);
    }

    /**
     * The portfolio request carries the stored email as well as ID and token, but no currency or
     * user code; a new presenter is built for each call.
     */
    private void requestPortfolio() {
        activity.showProgress5();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setEmail(PreferenceStore.getInstance(activity).getString("Email"));
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        new InvestmentPortfolioPresenter(getActivity(), this).fetchPortfolio(investmentRequestModel);
    }

    private void showPortfolio(List<InvestmentPortfolioModel.PortfolioData> investments) {
        // Each tap starts a detail request keyed by that row's currency and ID; a fresh adapter
        // replaces any earlier one on every successful load.
        MyInvestmentsAdapter adapter = new MyInvestmentsAdapter(activity, investments, new MyInvestmentsAdapter.PortfolioClickListener() {
            @Override
            public void onPortfolioClick(InvestmentPortfolioModel.PortfolioData entry) {
                requestInvestorDetails(entry.getCurrency(), entry.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvRelationsInfo.setLayoutManager(layoutManager);
        rvRelationsInfo.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // Hides the progress indicator and also shows the no-internet alert, so a caller that only
        // wants the spinner gone gets the alert too.
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investments_portfolio, container, false);
        ButterKnife.bind(this, view);
        // The request starts here rather than in onResume, so it runs once per view creation,
        // including a view rebuilt from the back stack, not on every resume.
        refreshPortfolio();
        return view;
    }

    private void refreshPortfolio() {
        requestPortfolio();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
        activity.showStoreLocatorToolbar();
    }

    @Override
    public void onPortfolioLoaded(InvestmentPortfolioModel model) {
        activity.hideProgress();
        // A null model, null data or empty list leaves the list as it was, empty on first load;
        // progress is hidden first either way.
        if (model != null && model.getData() != null && !model.getData().isEmpty()) {
            showPortfolio(model.getData());
        }
    }

    private void requestInvestorDetails(String currency, String inUserCode) {
        activity.showProgress5();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setCurrency(currency);
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        investmentRequestModel.setInUserCode(inUserCode);
        new InvestmentsPresenter(getActivity(), this).loadInvestments(investmentRequestModel);
    }

    @Override
    public void showInvestments(InvestmentsModel model) {
        activity.hideProgress();
        if (null != model && null != model.getData()
                && !model.getData().isEmpty()) {
            // Type 3 when the first entry has exactly one company, 2 otherwise: a company list of
            // size 1 gives 3, while size 0 or 4 gives 2.
            int investmentType;
            if (model.getData().get(0).getCompany().size() == 1) {
                investmentType = 3;
            } else {
                investmentType = 2;
            }
            // Only the first data entry is used; its company name becomes "" when the company list
            // is empty, and the whole model travels as JSON from MGDUtils.getGson().
            InvestmentsMasterActivity.start(activity, investmentType, model.getData().get(0).getId(),
                    model.getData().get(0).getName(), model.getData().get(0).getCountry(),
                    model.getData().get(0).getCurrency(),
                    model.getData().get(0).getCompany().isEmpty() ? "" : model.getData().get(0).getCompany().get(0).getCompany(),
                    MGDUtils.getGson().toJson(model));
        }
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        // Null or empty text is replaced by the generic something_went_wrong string so the alert
        // has content.
        if (!MGDUtils.isNotEmpty(message)) {
            message = activity.getString(R.string.something_went_wrong);
        }
        // Exact, case-sensitive matches on these two messages restart the main screen instead of
        // alerting; other text, or a host that is not a BaseActivity, shows the alert.
        if ((message.equals("Invalid Session Token") || message.equals("Invalid User Id")) && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).restartMainScreen();
        } else {
            MGDUtils.showStoredAlert(activity, activity.getString(R.string.investments), message);
        }
    }

    @Override
    public void showPortfolioError(String message) {
        activity.hideProgress();
        if (!MGDUtils.isNotEmpty(message)) {
            message = activity.getString(R.string.something_went_wrong);
        }
        // Same handling as showMessage, for failures of the portfolio request.
        if ((message.equals("Invalid Session Token") || message.equals("Invalid User Id")) && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).restartMainScreen();
        } else {
            MGDUtils.showStoredAlert(activity, activity.getString(R.string.investments), message);
        }
    }
}
