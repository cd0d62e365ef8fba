/*
 * Lets an investor pick a financial year and request tax documents for it, inside an
 * InvestmentsMasterActivity. onViewCreated reads the investor user id and company from the
 * arguments and asks InvestmentFinancialYearPresenter for the years. onInvestmentYearLoaded keeps
 * a non-empty list, shows its first entry and builds the year popup, whose listeners update the
 * chosen year. The send button builds an InvestmentRequestModel from stored credentials and the
 * chosen year and passes it to InvestmentTaxPresenter3, which answers through the ValidationView
 * callbacks. Both requests show the host activity's progress indicator, and every callback
 * dismisses it before showing any alert.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import app.presenter.InvestmentFinancialYearPresenter;
import app.presenter.InvestmentTaxPresenter3;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.InvestmentYearView;
import app.ui.callbacks.ValidationView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import popup.PopUpList;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.models.InvestmentFinancialYear;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestorShowTaxDocumentsFragment extends BaseFragment implements InvestmentYearView, ValidationView {

    @BindView(R.id.btn_send_mail)
    CustomButton btnSendMail;
    @BindView(R.id.tv_year)
    FontTextView tvYear;
    @BindView(R.id.ll_year_select)
    LinearLayoutCompat llYearSelect;
    @BindView(R.id.pop_up_list)
    public View popUpAnchor;

    /**
     * Set in onAttach by casting the host, so attaching to any other activity type throws
     * ClassCastException.
     */
    private InvestmentsMasterActivity activity;
    private Context context;
    /**
     * yearId holds the code of the year currently shown in tvYear. It stays null until a non-empty
     * year list arrives.
     */
    private String investorUserId, investorCompany, yearId;
    /**
     * Kept in the same order as the popup items, so a popup position indexes straight into this
     * list.
     */
    private List<InvestmentFinancialYear.FinancialYearData> financialYears;
    public PopUpList yearPopup;

    /**
     * Credentials come from PreferenceStore under the keys shown, and the investor fields come
     * from the arguments. The year is whatever the popup last selected, or the default first year.
     */
    private void sendMail() {
        activity.showProgress();

        InvestmentRequestModel model = new InvestmentRequestModel();
        model.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        model.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));        
        model.setCompany(investorCompany);
        model.setInUserCode(investorUserId);
        model.setFyCode(yearId);

        InvestmentTaxPresenter3 presenter = new InvestmentTaxPresenter3(getActivity(), this);
        presenter.fetchTax(model);
    }

    /**
     * Loads the year list for investorUserId. The result reaches onInvestmentYearLoaded,
     * showInvestmentYearError or hideLoading.
     */
    private void fetchTaxDocuments() {
        activity.showProgress();

        InvestmentFinancialYearPresenter presenter = new InvestmentFinancialYearPresenter(getActivity(),
                this);
        presenter.loadFinancialYears(investorUserId);
    }

    /**
     * Called only with a non-empty list, so index 0 exists. For years [A, B] it shows A and stores
     * A's code, then builds the popup.
     */
    private void showDefaultYear() {
        tvYear.setText(financialYears.get(0).getFinName());
        yearId = financialYears.get(0).getFinCode();
        setupYearDropdown();
    }

    private void setupListeners() {

        // The listener returns true for every event, including ACTION_DOWN, which is what lets
        // ACTION_UP reach it. The popup opens only on ACTION_UP.
        llYearSelect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    yearPopup.showPopup();
                }
                return true;
            }
        });

        yearPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // pos matches the index in financialYears because the adapter items were added in
                // that order. For pos 1, the second year's name and code are stored.
                tvYear.setText(financialYears.get(pos).getFinName());
                yearId = financialYears.get(pos).getFinCode();
                yearPopup.dismiss();
            }
        });

        // The click handler is installed only here, so this fragment gives the send button no
        // handler until a non-empty year list has loaded.
        btnSendMail.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                sendMail();
            }
        });
    }

    /**
     * The bundle should carry the "investor user id" and "investor company" strings that
     * onViewCreated reads.
     */
    public static InvestorShowTaxDocumentsFragment newInstance(Bundle data) {
        InvestorShowTaxDocumentsFragment subCategoryFragment = new InvestorShowTaxDocumentsFragment();
        subCategoryFragment.setArguments(data);
        return subCategoryFragment;
    }

    @Override
    public void showInvestmentYearError(String message) {
        activity.dismissProgress();
        // The two session-error texts send the user home. Any other non-empty text is shown as it
        // is, and an empty one becomes the generic error.
        if (MGDUtils.isNotEmpty(message)) {
            if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
                activity.resetToHome();
            } else {
                MGDUtils.showStoredAlert(getActivity(),
                        getString(R.string.investments),
                        message);
            }
        } else {
            message = context.getString(R.string.something_went_wrong);
            MGDUtils.showStoredAlert(getActivity(),
                    getString(R.string.investments),
                    message);
        }
    }

    @Override
    public void onInvestmentYearLoaded(InvestmentFinancialYear body) {
        activity.dismissProgress();
        // A null body, null data or empty list leaves the screen with no year selected and no
        // popup built.
        if(body!=null && body.getData()!=null && !body.getData().isEmpty()){
            financialYears = body.getData();
            showDefaultYear();
        }
    }

    /**
     * yearPopup has to exist before setupListeners runs, because that method registers an item
     * listener on it. Each call builds a new popup and registers every listener again.
     */
    public void setupYearDropdown() {
        yearPopup = new PopUpList(getActivity());
        setupListeners();

        yearPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_list_options));

        /*Get the data items*/
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < financialYears.size(); i++) {
            items.add(financialYears.get(i).getFinName());
        }

        /*Bind data to listview*/
        ArrayAdapter<String> customFeedbackAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.feedback_dropdown, items);
        yearPopup.setAdapter(customFeedbackAdapter);

        // The anchor may not be measured yet, so the width is set on the first global layout pass.
        // The listener removes itself straight away, so it runs at most once.
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        /*Match the popup width to the anchor once it is measured*/
                        yearPopup.setPopupWidth((int) MGDUtils.pxToDp(getActivity(), popUpAnchor.getMeasuredWidth()));
                    }
                });
        yearPopup.setAnchor(popUpAnchor,false);
    }

    @Override
    public void hideLoading() {
        activity.dismissProgress();
        // Hides progress and shows the no-internet alert, whichever of the two requests led here.
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_investment_tax_doc, container, false);
        // Binding here makes the views ready before onViewCreated starts the year request whose
        // callbacks use them.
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

        /*Read data from arguments*/
        if (getArguments() != null) {
            // Without arguments, both values stay null and the year request is made with a null
            // user id.
            investorUserId = getArguments().getString("investor user id");
            investorCompany = getArguments().getString("investor company");
        }

        fetchTaxDocuments();

    }

    @Override
    public void showValidationError(String message) {
        activity.dismissProgress();
        // An empty message becomes the generic error text before the session check below.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        // Exact matches on these two texts reset the activity to home instead of showing an alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(),
                    getString(R.string.investments),
                    message);
        }
    }

    @Override
    public void onToggleResult(boolean isSuccess, String message) {
        activity.dismissProgress();
        // A non-empty message is shown whether or not the request succeeded. With an empty
        // message, success shows nothing and failure shows the generic error: (true, "") stays
        // silent, while (false, "") shows an alert.
        if(MGDUtils.isNotEmpty(message)){
            MGDUtils.showStoredAlert(getActivity(),context.getString(R.string.investments),message);
        }else{
            if(!isSuccess){
                message = context.getString(R.string.something_went_wrong);
                MGDUtils.showStoredAlert(getActivity(),context.getString(R.string.investments),message);
            }
        }
    }
}
