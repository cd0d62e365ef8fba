/*
 * Shows a final summary of a scheme registration with its terms, and submits the registration once
 * the user has ticked the accept control. After the view is created, setupViews wires the click
 * listeners, attaches a terms list that does not scroll by itself, fills the summary from the host
 * activity's registration model and scheme data, and then requests the terms. Both the terms
 * request and the registration show the activity's progress indicator, and each result callback
 * dismisses it again. The host must be a SchemeCreationMasterActivity, which is cast in onAttach
 * and used throughout. The fragment's own state is the accepted flag and the terms adapter.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.AdvancePlanTermsView2;
import app.ui.callbacks.LoadingView2;
import app.image.SafeClickListener;
import app.presenter.AdvancePlansTermsPresenter;
import app.presenter.SchemeRegistrationPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemeCreationMasterActivity;
import caltelin.qburst.com.caltelin.adapters.AdvancesMasterTermsAdapter;
import caltelin.qburst.com.caltelin.models.GetAdvancePlanTermsData;
import caltelin.qburst.com.caltelin.models.SchemeRegistrationModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * A Fragment to display scheme account data to confirm before registration.
 */
public class SchemeAccountInfoFragment extends BaseFragment implements AdvancePlanTermsView2, LoadingView2 {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these fields are null before that call and
     * after the binding is released.
     */
    @BindView(R.id.rv_schemes_terms) RecyclerView rvSchemesTerms;
    @BindView(R.id.tv_terms) FontTextView tvTerms;
    @BindView(R.id.btn_back) CustomButton btnBack;
    @BindView(R.id.btn_submit) CustomButton btnSubmit;
    @BindView(R.id.tv_maturity_message) FontTextView tvMaturityMessage;
    @BindView(R.id.tv_redeem_message) FontTextView tvRedeemMessage;
    @BindView(R.id.cb_accept) AppCompatButton cbAccept;

    @BindView(R.id.tv_name) FontTextView tvName;
    @BindView(R.id.tv_mobile_number) FontTextView tvMobileNumber;
    @BindView(R.id.tv_scheme_type) FontTextView tvSchemeType;
    @BindView(R.id.tv_duration) FontTextView tvDuration;
    @BindView(R.id.tv_each_installment) FontTextView tvEachInstallment;
    @BindView(R.id.tv_total_installment) FontTextView tvTotalInstallment;
    @BindView(R.id.tv_gift_amount) FontTextView tvGiftAmount;
    @BindView(R.id.tv_nominee_name) FontTextView tvNomineeName;
    @BindView(R.id.tv_nominee_relation) FontTextView tvNomineeRelation;

    /**
     * Created with an empty list in setupViews and later given the fetched terms in
     * onAdvancePlanTermsLoaded.
     */
    private AdvancesMasterTermsAdapter termsAdapter;
    /**
     * Host activity, cast in onAttach; attaching to a host of any other type makes that cast throw
     * ClassCastException.
     */
    private SchemeCreationMasterActivity activity;
    private String screenName;
    /**
     * Starts false, so a submit tap does nothing until the accept control has been tapped an odd
     * number of times.
     */
    private boolean accepted = false;
    private Context context;

    public SchemeAccountInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; all the data shown comes from the host activity.
     */
    public static SchemeAccountInfoFragment newInstance() {
        SchemeAccountInfoFragment fragment = new SchemeAccountInfoFragment();
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (SchemeCreationMasterActivity) context;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheme_account_info, container, false);
        // Binding has to happen here, before onViewCreated calls setupViews, because setupViews
        // uses the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Method to initialize views and perform other important view initialization tasks
     */
    private void setupViews() {
        screenName = getString(R.string.screen_name_account_info);
        setupClickListeners();

        // Init adapter
        termsAdapter = new AdvancesMasterTermsAdapter(context, new ArrayList<>());
        // With canScrollVertically returning false, the terms list never scrolls vertically on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        rvSchemesTerms.setLayoutManager(layoutManager);
        rvSchemesTerms.setAdapter(termsAdapter);

        // Set bold-italics font for some views
        tvMaturityMessage.setBoldItalicsBookFont(context);
        tvRedeemMessage.setBoldItalicsBookFont(context);

        // Hide keyboard, initialize other data
        activity.hideKeyboard();
        // The summary is filled before the terms request starts, so the details still appear if
        // that request fails.
        populateAccountInfo(activity.getRegistrationModel());

        // Fetch scheme terms
        fetchAdvancePlanTerms();
    }

    /**
     * Setup various click listeners to views
     */
    private void setupClickListeners() {

        // Accept confirmation on scheme terms
        cbAccept.setOnClickListener(new SafeClickListener() {
            @Override public void onSafeClick(View v) {
                // Each tap flips the flag. The alpha change is only visual: 1.0 when accepted and
                // 0.5 otherwise. The submit listener checks the flag itself.
                accepted = !accepted;
                if (accepted) {
                    btnSubmit.setAlpha(1.0f);
                    cbAccept.setBackgroundResource(R.drawable.bg_scheme_accept_selected);
                } else {
                    btnSubmit.setAlpha(0.5f);
                    cbAccept.setBackgroundResource(R.drawable.bg_scheme_accept_un_selected);
                }
            }
        });

        // Cancel registration
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override public void onSafeClick(View v) {
                activity.showCancelDialog();
            }
        });

        // Register account after accepting terms and conditions
        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override public void onSafeClick(View v) {
                // A tap while not accepted is ignored, with no message; for example, tapping
                // submit before tapping accept does nothing.
                if (accepted) {
                    submitSchemeRegistration();
                }
            }
        });
    }

    /**
     * Submit account registration details to server for registration
     */
    private void submitSchemeRegistration() {
        // The progress indicator is dismissed by whichever LoadingView2 callback follows.
        activity.showProgress();
        // A new presenter is built for each submit, with this fragment passed as its LoadingView2.
        SchemeRegistrationPresenter presenter = new SchemeRegistrationPresenter(getActivity(), this);
        presenter.registerScheme(activity.getRegistrationModel());
    }

    /**
     * Method to display successful registration dialog to the user
     */
    private void showSuccessDialog() {
        AdvanceInfoFragment fragment = new AdvanceInfoFragment();
        fragment.setDisplayState(AdvanceInfoFragment.DisplayMode.SHOW_SCHEME_REGISTER_SUCCESS);
        // On confirmation, the success flag and the customer id are stored as JSON under
        // "success_data_customer", "Rating" is set to "true", and the host activity is finished.
        fragment.setSubmitListener(new ActionView() {
            @Override public void performAction() {
                SuccessDataModel successData = new SuccessDataModel(true, activity.getRegistrationModel().getCustomerId());
                PreferenceStore.getInstance(activity).putString("success_data_customer",
                        MGDUtils.getGson().toJson(successData));
                PreferenceStore.getInstance(context).putString("Rating", "true");
                activity.finish();
            }
        });
        // Shown through the activity's framework fragment manager with an empty tag.
        fragment.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Method to display scheme account details to the final account registration summary screen.
     *
     * @param model Scheme registration data object
     */
    private void populateAccountInfo(SchemeRegistrationModel model) {
        tvName.setText(model.getCustomerName());
        // The country code and mobile number are joined by one space; for example, "91" and
        // "9876543210" give "91 9876543210".
        tvMobileNumber.setText(String.format("%s%s%s",
                activity.getSchemeData().getCountryCode(), " ", activity.getSchemeData().getMobileNumber()));
        tvSchemeType.setText(model.getSchemeType());

        // Duration and amounts come from the activity's scheme data, not from the registration
        // model.
        tvDuration.setText(activity.getSchemeData().getDuration());
        tvEachInstallment.setText(activity.getSchemeData().getInstallmentAmount());
        tvTotalInstallment.setText(activity.getSchemeData().getTotalInstallment());
        tvGiftAmount.setText(activity.getSchemeData().getGiftAmount());

        tvNomineeName.setText(model.getNomineeName());
        tvNomineeRelation.setText(model.getRelationShip());
    }

    /**
     * Method to fetch applicable advance terms.
     */
    private void fetchAdvancePlanTerms() {
        activity.showProgress();
        AdvancePlansTermsPresenter presenter = new AdvancePlansTermsPresenter(getActivity(), this);
        // Terms are looked up by the registration model's scheme code and store code.
        presenter.fetchAdvancePlansTerms(activity.getRegistrationModel().getSchemeCode(),
                activity.getRegistrationModel().getStoreCode());
    }

    @Override public void onAdvancePlanTermsLoaded(List<GetAdvancePlanTermsData> result) {
        activity.dismissProgress();
        // A null or empty result leaves the terms heading and the list unchanged.
        if (result != null && !result.isEmpty()) {
            tvTerms.setVisibility(View.VISIBLE);

            // Copy the result into a new list for the adapter.
            List<GetAdvancePlanTermsData> terms = new ArrayList<>();
            terms.addAll(result);
            termsAdapter.setTerms(terms);
        }
    }

    /**
     * The error text is not shown; only the progress indicator is cleared.
     */
    @Override public void showAdvancePlanTermsError(String error) {
        activity.dismissProgress();
    }

    /**
     * Here showLoading means the registration finished, so it opens the success dialog.
     */
    @Override public void showLoading() {
        activity.dismissProgress();
        showSuccessDialog();
    }

    @Override public void showLoadingError(String error) {
        activity.dismissProgress();
        // Only these two exact messages send the user back to the home screen; any other error
        // just clears the progress indicator.
        if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
            activity.resetToHome();
        }
    }

    /**
     * Dismisses the progress indicator and shows the no-internet alert.
     */
    @Override public void hideLoading() {
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }
}
