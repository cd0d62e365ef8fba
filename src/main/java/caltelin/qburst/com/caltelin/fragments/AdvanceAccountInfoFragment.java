/*
 * Shows a summary of the chosen advance plan, built from values kept in AppHelper's shared state,
 * lists the plan's terms, and starts an advance payment through the inherited PaymentFragment
 * flow. onViewCreated hides the keyboard, fills the views, sets listeners and then asks
 * PlanTermsPresenter for terms, which arrive in showPlanTerms. Proceed checks the network and
 * payment-SDK availability, builds an OnlinePaymentModel and starts the payment. Cancel asks for
 * confirmation before finishing the host activity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.PaymentFragment;

import app.ui.callbacks.AdvancePlanTermsView;

import app.image.AppHelper;
import app.image.SafeClickListener;

import app.presenter.PlanTermsPresenter;

import payment.PaymentGateway;
import payment.PaymentKind;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.adapters.AdvancesMasterTermsAdapter;
import caltelin.qburst.com.caltelin.models.GetAdvancePlanTermsData;
import caltelin.qburst.com.caltelin.models.OnlinePaymentModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * The host must be a CommonActivity, because onAttach casts the context to it and its progress
 * methods are used throughout.
 */
public class AdvanceAccountInfoFragment extends PaymentFragment implements AdvancePlanTermsView {

    private Context context;
    private CommonActivity activity;
    /**
     * Created empty in populateViews and filled in showPlanTerms. populateViews runs before
     * fetchPlanTerms in onViewCreated, so the adapter exists when terms arrive.
     */
    private AdvancesMasterTermsAdapter termsAdapter;
    @BindView(R.id.rv_advances_terms)
    RecyclerView rvAdvancesTerms;
    @BindView(R.id.btn_plan_proceed)
    CustomButton btnPlanProceed;
    @BindView(R.id.btn_plan_cancel)
    CustomButton btnPlanCancel;
    @BindView(R.id.tv_validity_plan_title)
    FontTextView tvValidityPlanTitle;
    @BindView(R.id.tv_advance_plan)
    FontTextView tvAdvancePlan;
    @BindView(R.id.tv_gold_rate)
    FontTextView tvGoldRate;
    @BindView(R.id.tv_booking_amount)
    FontTextView tvBookingAmount;
    @BindView(R.id.tv_booked_quantity)
    FontTextView tvBookedQuantity;
    @BindView(R.id.tv_validity_advance)
    FontTextView tvValidityPlan;
    @BindView(R.id.tv_validity_plan)
    FontTextView tvValidityAdvance;
    @BindView(R.id.tv_payment)
    FontTextView tvPayment;
    @BindView(R.id.ll_validity_advance)
    LinearLayoutCompat llValidityAdvance;
    @BindView(R.id.ll_main_view)
    RelativeLayout llMainView;
    @BindView(R.id.tv_terms)
    FontTextView tvTerms;

    private void fetchPlanTerms() {
        activity.showProgress();
        PlanTermsPresenter presenter = new PlanTermsPresenter(getActivity(), this);
        // Terms are fetched for the purchase country code and the selected plan's type id.
        presenter.fetchPlanTerms(AppHelper.getManageData().getPurchaseCountryCode(), AppHelper.getSelectedPlan().getTypeId());
    }

    /**
     * Combines the stored plan and customer data into one payment request. PaymentGateway.valueOf
     * throws IllegalArgumentException if the selected plan name matches no constant. The product
     * info is set equal to the screen name, and the address is sent as an empty string.
     */
    private OnlinePaymentModel buildPaymentModel() {
        OnlinePaymentModel onlinePaymentModel = new OnlinePaymentModel();
        onlinePaymentModel.setPaymentType(PaymentKind.ADVANCE_PAYMENT);
        onlinePaymentModel.setPaymentSDK(PaymentGateway.valueOf(AppHelper.getSelectedPlanName()));

        onlinePaymentModel.setScreenName(getString(R.string.advance_payment));
        onlinePaymentModel.getHashRequestParams().setProductInfo(onlinePaymentModel.getScreenName());
        onlinePaymentModel.setGateWayProviderFromAPI(AppHelper.getSelectedPlanName());

        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 1234.5
        // becomes "1234.50".
        onlinePaymentModel.setPaymentAmount(String.format(Locale.US, "%.2f", AppHelper.getManageData().getPaymentAmount()));
        onlinePaymentModel.setStoreId(AppHelper.getManageData().getStoreId());

        onlinePaymentModel.setIdentifier(AppHelper.getCustomerRequest().getMgdCustomerId());

        onlinePaymentModel.setPhoneNumber(AppHelper.getManageData().getMobileNumber());
        onlinePaymentModel.setCurrencyType(AppHelper.getManageData().getAdvancePlansData().getCurrencyCode());
        onlinePaymentModel.setGoldRateToday(AppHelper.getManageData().getAdvancePlansData().getMetalRate());
        onlinePaymentModel.setPaymentMode("advance");
        onlinePaymentModel.setAddress("");
        onlinePaymentModel.setEmail(AppHelper.getCustomerRequest().getEmail());

        return onlinePaymentModel;
    }

    private void populateViews() {
        // The advance-validity row is hidden for Indian users and shown for everyone else.
        if (AppHelper.isIndianUser()) {
            llValidityAdvance.setVisibility(View.GONE);
        } else {
            llValidityAdvance.setVisibility(View.VISIBLE);
        }


        termsAdapter = new AdvancesMasterTermsAdapter(context, new ArrayList<>());
        // Vertical scrolling is disabled so the terms list does not scroll on its own inside the
        // screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            // Keeps the terms list from scrolling on its own
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAdvancesTerms.setLayoutManager(layoutManager);
        rvAdvancesTerms.setAdapter(termsAdapter);


        tvAdvancePlan.setText(AppHelper.formatPercent(AppHelper.getSelectedPlan().getPercentage()));
        tvGoldRate.setText(AppHelper.getSelectedPlanLabel());
        // The booking amount goes into the formatter with two decimals next to its currency code,
        // so 500.0 is passed as "500.00".
        tvBookingAmount.setText(String.format(getString(R.string.advance_amount_formatter),
                String.format("%.2f", AppHelper.getManageData().getBookingAmount()),
                AppHelper.getManageData().getAdvancePlansData().getCurrencyCode())
        );
        // Quantity is shown with three decimals, so 1.5 becomes "1.500".
        tvBookedQuantity.setText(String.format(getString(R.string.gold_weight_gms),
                String.format("%.3f", AppHelper.getManageData().getQuantity())));

        tvValidityPlanTitle.setText(String.format(
                getString(R.string.advance_account_plan_validity),
                AppHelper.formatPercent(AppHelper.getSelectedPlan().getPercentage())
        ));

        // tvValidityPlan shows the plan's validity and tvValidityAdvance shows its advance
        // validity, each formatted by AppHelper.formatValidityDate.
        tvValidityPlan.setText(AppHelper.formatValidityDate(AppHelper.getSelectedPlan().getValidity()));
        tvValidityAdvance.setText(AppHelper.formatValidityDate(AppHelper.getSelectedPlan().getAdvanceValidity()));
        tvPayment.setText(String.format(getString(R.string.advance_amount_formatter),
                String.format("%.2f", AppHelper.getManageData().getPaymentAmount()),
                AppHelper.getManageData().getAdvancePlansData().getCurrencyCode()));
    }


    /**
     * The arguments bundle is attached empty; this fragment reads all of its data from AppHelper.
     */
    public static AdvanceAccountInfoFragment newInstance() {
        AdvanceAccountInfoFragment fragment = new AdvanceAccountInfoFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The alert cannot be cancelled by dismissing it. OK finishes the host activity and Cancel
     * does nothing.
     */
    private void showCancelDialog() {
        Bundle argument = new Bundle();
        argument.putString("alertTitle", "New Advance");
        argument.putString("alertText", "Do you want to cancel the New Advance?");
        argument.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(getActivity(), new CustomDialog.DialogListener() {
            @Override
            public void onDialogCancel() {
                // Cancel - No action needed
            }

            @Override
            public void onDialogOk() {
                getActivity().finish();
            }

        }, argument);
    }

    private void setClickListeners() {
        btnPlanProceed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                // With no network the no-internet alert is shown. A plan whose enum name comes
                // back empty gets a toast instead of a payment.
                if (MGDUtils.isNetworkAvailable(context)) {
                    if (!MGDUtils.getEnumName(AppHelper.getSelectedPlanName()).isEmpty()) {
                        // The inherited registered flag gates initialize, so it runs only while
                        // that flag is false. startPayment runs on every tap that passes the
                        // checks.
                        if (!registered) initialize(context, activity, buildPaymentModel());
                        startPayment();
                    } else
                        Toast.makeText(getContext(), getString(R.string.payment_sdk_not_available), Toast.LENGTH_LONG).show();
                } else
                    MGDUtils.showNoInternetAlert(context);
            }
        });

        btnPlanCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showCancelDialog();
            }
        });
    }

    /**
     * A null or empty list leaves the terms heading hidden and the list empty.
     */
    @Override
    public void showPlanTerms(List<GetAdvancePlanTermsData> terms) {
        activity.dismissProgress();
        if (null != terms && !terms.isEmpty()) {
            tvTerms.setVisibility(View.VISIBLE);
            termsAdapter.setTerms(terms);
        }
    }

    /**
     * Only dismisses progress; the message itself is not shown.
     */
    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
    }

    /**
     * Besides dismissing progress, this reports a connectivity failure by showing the no-internet
     * alert.
     */
    @Override
    public void hideLoading() {
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that is not a CommonActivity makes this cast throw ClassCastException.
        activity = (CommonActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_account_info, container, false);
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
        // Hides any open soft keyboard using the main view's window token before the screen is
        // filled.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(llMainView.getWindowToken(), 0);
        populateViews();
        setClickListeners();
        fetchPlanTerms();
    }


}
