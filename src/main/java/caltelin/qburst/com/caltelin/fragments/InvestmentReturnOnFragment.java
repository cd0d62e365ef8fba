/*
 * Shows an investor's return-on-capital entries for one financial year at a time. onViewCreated
 * turns on the header rows of the shared layout, reads the company and investor id, and asks
 * InvestmentFinancialYearPresenter for the available years. onInvestmentYearLoaded stores the
 * years, shows the first one, builds the year popup and requests that year's returns through
 * InvestmentReturnPresenter; the result lands in showInvestmentReturn. Picking another year from
 * the popup repeats only the returns request. financialYears is shared by the popup and its click
 * listener, whose row positions index straight into it.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.InvestmentFinancialYearPresenter;
import app.presenter.InvestmentReturnPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.InvestmentReturnView;
import app.ui.callbacks.InvestmentYearView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.MyInvestmentsAdapter;
import caltelin.qburst.com.caltelin.models.InvestmentFinancialYear;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentReturn;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import preferences.PreferenceStore;

import popup.PopUpList;

public class InvestmentReturnOnFragment extends BaseFragment implements
        InvestmentReturnView,
        InvestmentYearView {

    @BindView(R.id.investment_list)
    RecyclerView investmentList;

    @BindView(R.id.ll_year_select)
    LinearLayoutCompat llYearSelect;

    @BindView(R.id.ll_sub)
    LinearLayoutCompat llSub;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_title)
    FontTextView tvTitle;

    @BindView(R.id.tv_year)
    FontTextView tvYear;

    @BindView(R.id.tv_sub_title)
    FontTextView tvSubTitle;

    @BindView(R.id.tv_sub)
    FontTextView tvSub;

    @BindView(R.id.no_investment_list)
    FontTextView noDataView;

    /**
     * Bound as a plain View and public; its measured width sets the width of the year popup's
     * list.
     */
    @BindView(R.id.pop_up_list)
    public View popUpAnchor;

    /**
     * Null until the first non-empty year response. The touch listener that opens it is installed
     * only when it is created, so it is never used before then.
     */
    public PopUpList yearPopup;

    private Context context;

    private InvestmentsMasterActivity activity;

    private String investorUserId;

    private String investorCompany;

    /**
     * Assigned only when the year response has at least one entry. Index 0 is the default year,
     * and popup row positions map to the same indexes.
     */
    private List<InvestmentFinancialYear.FinancialYearData> financialYears;

    /**
     * Default constructor
     */
    public InvestmentReturnOnFragment() {

    }

    /**
     * Fetch all the financial years for which the returns are available.
     */
    private void fetchFinancialYears() {
        // On success the progress stays up through the years request and is shown again for the
        // returns request that follows. onInvestmentYearLoaded dismisses it itself only when no
        // years arrived.
        activity.showProgress();
        InvestmentFinancialYearPresenter presenter = new InvestmentFinancialYearPresenter(getActivity(), this);
        presenter.loadFinancialYears(investorUserId);
    }

    /**
     * Initialize the first financial year to be the current one.
     */
    private void showSelectedYear() {
        // Show the first financial year
        tvYear.setText(financialYears.get(0).getFinName());

        // Set financial year popup
        setupYearPopup();

        // Load investment returns for the first financial year
        fetchReturnsForYear(financialYears.get(0).getFinCode());
    }

    /**
     * Fetch the investment returns for the selected year.
     *
     * @param code of the year to be used to fetch returns
     */
    private void fetchReturnsForYear(String code) {
        activity.showProgress();
        InvestmentRequestModel request = new InvestmentRequestModel();
        // Customer id and session token are read from PreferenceStore on every request, so each
        // year switch uses whatever values are stored at that moment.
        String customerId = PreferenceStore.getInstance(activity).getString("Customer ID");
        String accessToken = PreferenceStore.getInstance(activity).getString("Session Token");

        request.setId(customerId);
        request.setToken(accessToken);
        request.setCompany(investorCompany);
        request.setInUserCode(investorUserId);
        request.setFyCode(code);

        // A new presenter is created for each request; its result comes back through
        // showInvestmentReturn, or showMessage or hideLoading on failure.
        InvestmentReturnPresenter presenter = new InvestmentReturnPresenter(getActivity(), this);
        presenter.fetchReturns(request);
    }

    /**
     * Set up the listeners of the year selector and the popup list
     */
    private void setupListeners() {
        // Returning true for every event consumes the whole gesture. The list opens only on
        // ACTION_UP, when the finger lifts.
        llYearSelect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    yearPopup.showList();
                }
                return true;
            }
        });

        yearPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes financialYears directly, which is valid because the popup's
                // rows were built from this list in the same order. For example, tapping the
                // second row shows financialYears.get(1)'s name and requests its code.
                tvYear.setText(financialYears.get(position).getFinName());
                fetchReturnsForYear(financialYears.get(position).getFinCode());
                // The popup closes after the request has started; the new year's rows replace the
                // old ones when the result arrives.
                yearPopup.dismiss();
            }
        });
    }

    /**
     * Initialize a new instance of return fragment.
     *
     * @param bundle bundle containing the company and investor id
     *
     * @return new instance of the return fragment.
     */
    public static InvestmentReturnOnFragment newInstance(Bundle bundle) {
        InvestmentReturnOnFragment fragment = new InvestmentReturnOnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Display all the returns for the selected year.
     *
     * @param returns list of returns for the selected year
     */
    private void showReturns(List<InvestmentReturn.InvestmentReturnData> returns) {
        // A new adapter and layout manager are created for each result, replacing the previous
        // year's rows.
        MyInvestmentsAdapter adapter = new MyInvestmentsAdapter(activity, 3);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        investmentList.setLayoutManager(manager);
        investmentList.setAdapter(adapter);
        adapter.setReturns(returns);
    }

    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
        // When MGDUtils.isNotEmpty rejects the message, the generic string resource replaces it
        // before the comparisons.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }

        // Only these two exact texts trigger resetToHome; anything else is shown in an investments
        // alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void hideLoading() {
        activity.dismissProgress();
        // Besides dismissing the progress, this shows the no-internet alert.
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast fails with ClassCastException under any other host activity.
        this.activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same layout serves the other investment fragments; this one additionally makes the
        // title, year selector and subtitle rows visible in onViewCreated.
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

        rlTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.title_return));
        llYearSelect.setVisibility(View.VISIBLE);
        llSub.setVisibility(View.VISIBLE);
        // These two labels are fixed English literals, unlike the title, which comes from
        // resources.
        tvSubTitle.setText("Investment Type:");
        tvSub.setText("Return on capital");

        if (getArguments() != null) {
            investorCompany = getArguments().getString("investor company");
            investorUserId = getArguments().getString("investor user id");

        }

        // Years are requested on every view creation, and the returns request follows only after a
        // non-empty year response.
        fetchFinancialYears();
    }

    @Override
    public void showInvestmentReturn(InvestmentReturn investmentReturn) {
        activity.dismissProgress();

        // A null response, null data or an empty list all hide the list and show
        // no_return_on_data. For example, a year with zero returns shows that text rather than an
        // empty list.
        if (investmentReturn != null &&
                investmentReturn.getData() != null &&
                !investmentReturn.getData().isEmpty()) {

            investmentList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            showReturns(investmentReturn.getData());
        } else {
            investmentList.setVisibility(View.GONE);
            noDataView.setText(R.string.no_return_on_data);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvestmentYearError(String message) {
        activity.dismissProgress();
        // This handles year-loading failures the same way showMessage handles other failures: a
        // generic fallback text, then resetToHome for the two exact texts, otherwise an alert.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }

        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void onInvestmentYearLoaded(InvestmentFinancialYear fy) {
        // With no years, only the progress is dismissed: financialYears keeps any earlier value,
        // and no popup or returns request is made.
        if (fy != null &&
                fy.getData() != null &&
                !fy.getData().isEmpty()) {

            financialYears = fy.getData();
            showSelectedYear();

        } else {
            activity.dismissProgress();
        }
    }

    /**
     * Initialize the popup list of years available
     */
    public void setupYearPopup() {
        // Each call creates a new popup. setupListeners must run after this assignment because it
        // registers the item listener on the current yearPopup. Both listeners read the field when
        // they fire, so they act on the newest popup.
        yearPopup = new PopUpList(getActivity());
        // Setup the listeners for popup list
        setupListeners();
        // Setup the background for drop down list
        yearPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_list_options));

        // Collect the names of all the years
        List<String> years = new ArrayList<>();

        // Names are added in financialYears order, so row i in the popup always refers to
        // financialYears.get(i).
        for (int i = 0; i < financialYears.size(); i++) {
            years.add(financialYears.get(i).getFinName());
        }

        // Generate an adapter for the popup list
        ArrayAdapter popUpAdapter = new ArrayAdapter(getActivity(), R.layout.feedback_dropdown, years);
        // The adapter draws each row with the feedback_dropdown layout.
        yearPopup.setAdapter(popUpAdapter);

        // Size the popup to the anchor once it has been laid out
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the width is set once,
                // from the anchor's measured width after the pxToDp conversion.
                popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                yearPopup.setListWidth((int) MGDUtils.pxToDp(getActivity(), popUpAnchor.getMeasuredWidth()));
            }
        });
        // The anchor is set right away, while the width is applied later, once layout has run.
        yearPopup.setAnchor(popUpAnchor, false);
    }
}
