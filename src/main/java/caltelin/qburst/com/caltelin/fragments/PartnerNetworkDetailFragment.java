/*
 * Shows one partner network's details for India or international, as chosen by the "IsIndia"
 * argument. onCreateView binds the views, installs its own toolbar, reads the flag, wires the
 * clicks, then fetchPartnerDetails sends a request built from the stored customer id, session
 * token and phone number. The presenter answers through the AgentProfileView callbacks.
 * showPartnerNetwork fills the views and chains sendProfileUpdate, and showAgentProfile stores
 * agentDetail. The two click handlers replace the container with the next screen, passing
 * agentDetail or the partner code.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.presenter.ApiRequestPresenter;
import preferences.PreferenceStore;
import app.ui.callbacks.AgentProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AgentDetail;
import caltelin.qburst.com.caltelin.models.AgentProfileDetailResponse;
import caltelin.qburst.com.caltelin.models.PartnerDetails;
import caltelin.qburst.com.caltelin.models.PartnerNetworkDetailResponse;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class PartnerNetworkDetailFragment extends Fragment implements AgentProfileView {
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.tvAgentprofile)
    FontTextView tvAgentProfile;

    @BindView(R.id.tvAppointments)
    FontTextView tvAppoinments;

    @BindView(R.id.tv_partner_name_value)
    FontTextView tvPartnerName;
    @BindView(R.id.tv_partner_code_value)
    FontTextView tvPartnerCode;
    @BindView(R.id.tv_currency_value)
    FontTextView tvCurrency;
    @BindView(R.id.tv_country_global)
    FontTextView tvGlobalCountryTitle;
    @BindView(R.id.tv_global_country_value)
    FontTextView tvGlobalCountry;
    @BindView(R.id.tv_country)
    FontTextView tvCountryTitle;
    @BindView(R.id.tv_country_value)
    FontTextView tvCountry;
    @BindView(R.id.tv_address_value)
    FontTextView tvAddress;

    private BaseActivity activity;
    /**
     * Set in showPartnerNetwork; onAppointmentsClicked reads it on the international branch, so it
     * is null until the first non-session response arrives.
     */
    private PartnerNetworkDetailResponse networkResponse;
    /**
     * Set only by a successful showAgentProfile; while it is null, Gson writes the string "null"
     * into the arguments.
     */
    private AgentDetail agentDetail;
    /**
     * Taken from the partner details and sent as the agent code in sendProfileUpdate; when null,
     * no agent code is set.
     */
    private Integer partnerNumber;

    /**
     * A null flag is treated as international everywhere, through the null checks.
     */
    private Boolean isIndia;

    public PartnerNetworkDetailFragment() {
    }

    /**
     * Shows the progress indicator, which is hidden in showAgentProfile, showMessage, showError or
     * hideLoading; the country is "IN" for India and "INTL" otherwise.
     */
    private void sendProfileUpdate() {
        activity.showProgress();
        ApiRequestPresenter agentProfilePresenter = new ApiRequestPresenter(this, activity);
        UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();
        updateProfileRequestModel.setCustomerId(PreferenceStore.from(activity).get("Customer ID"));
        updateProfileRequestModel.setSessionToken(PreferenceStore.from(activity).get("Session Token"));
        updateProfileRequestModel.setCountry(isIndia != null && isIndia ? "IN" : "INTL");
        if (partnerNumber != null) {
            updateProfileRequestModel.setAgentCode(partnerNumber.toString());
        }
        agentProfilePresenter.updateProfile(updateProfileRequestModel);
    }

    private void bindClickListeners() {
        tvAppoinments.setOnClickListener(this::onAppointmentsClicked);
        tvAgentProfile.setOnClickListener(this::onAgentProfileClicked);
    }

    private void fetchPartnerDetails() {
        activity.lockDrawer();
        // The second button's label follows the flag, matching the screen onAppointmentsClicked
        // opens.
        if (isIndia != null && isIndia) {
            tvAppoinments.setText(getString(R.string.appointments));
        } else {
            tvAppoinments.setText(getString(R.string.delivery_slip));
        }
        activity.showProgress();
        ApiRequestPresenter agentPresenter = new ApiRequestPresenter(this, activity);
        UpdateProfileRequestModel requestModel = new UpdateProfileRequestModel();
        requestModel.setCustomerId(PreferenceStore.from(activity).get("Customer ID"));
        requestModel.setSessionToken(PreferenceStore.from(activity).get("Session Token"));
        // A leading '+' is stripped, so "+123" is sent as "123". A stored value must be non-empty
        // when present, because charAt(0) is read.
        if (PreferenceStore.from(activity).get("User's phone number") != null) {
            requestModel.setAgentMobileNumber(PreferenceStore.from(activity).get("User's phone number").charAt(0) == '+' ? PreferenceStore.from(activity).get("User's phone number").substring(1) : PreferenceStore.from(activity).get("User's phone number"));
        }
        requestModel.setCountry(isIndia != null && isIndia ? "IN" : "INTL");
        agentPresenter.fetchPartnerNetworkDetails(requestModel);
    }

    /**
     * Opens AppointmentsFragment for India, with the agent code and agentDetail as JSON. Otherwise
     * it opens DeliverySlipFragment with the partner code and stores the vendor code and name, or
     * nulls when there are no partner details. The back-stack entry lets back return here.
     */
    private void onAppointmentsClicked(View v) {
        Fragment mygoldFragment;
        Bundle args = new Bundle();
        if (isIndia != null && isIndia) {
            mygoldFragment = new AppointmentsFragment();
            if (agentDetail != null && agentDetail.getAgentCode() != null) {
                args.putString("agentCode", agentDetail.getAgentCode().toString());
            }
            Gson gson = new Gson();
            args.putString("agentDetail", gson.toJson(agentDetail));
        } else {
            mygoldFragment = new DeliverySlipFragment();
            PartnerDetails partnerDetails = networkResponse.getPartnerDetails();
            if (partnerDetails != null && partnerDetails.getPartnerCode() != null) {
                args.putString("partnerCode", partnerDetails.getPartnerCode());
            }
            PreferenceStore.from(activity).put("vendor_code", partnerDetails != null ? partnerDetails.getPartnerCode() : null);
            PreferenceStore.from(activity).put("vendor_name", partnerDetails != null ? partnerDetails.getPartnerName() : null);
        }
        mygoldFragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, mygoldFragment).addToBackStack(null).commit();
    }

    private void onAgentProfileClicked(View v) {
        Fragment agentprofileFragment = new AgentProfileFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("agentDetail", gson.toJson(agentDetail));
        agentprofileFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, agentprofileFragment).addToBackStack(null).commit();
    }

    /**
     * Each value is written only when non-empty, so the layout's own text stays for missing ones.
     */
    private void bindPartnerDetails(PartnerDetails partnerDetails) {
        if (MGDUtils.isNotEmpty(partnerDetails.getPartnerName())) {
            tvPartnerName.setText(partnerDetails.getPartnerName());
        }
        if (MGDUtils.isNotEmpty(partnerDetails.getPartnerCode())) {
            tvPartnerCode.setText(partnerDetails.getPartnerCode());
        }
        if (MGDUtils.isNotEmpty(partnerDetails.getCurrency())) {
            tvCurrency.setText(partnerDetails.getCurrency());
        }

        if (MGDUtils.isNotEmpty(partnerDetails.getCountry())) {
            // Country names shorter than 15 characters use the normal row and longer ones the
            // global row. For example, "India" (5) shows tvCountry, while a 20-character name
            // shows tvGlobalCountry. Both rows get the text; visibility decides which one appears.
            int maxLength = 15;
            if (partnerDetails.getCountry().length() < maxLength) {
                tvCountry.setVisibility(View.VISIBLE);
                tvCountryTitle.setVisibility(View.VISIBLE);
            } else {
                tvGlobalCountryTitle.setVisibility(View.VISIBLE);
                tvGlobalCountry.setVisibility(View.VISIBLE);
            }
            tvCountry.setText(partnerDetails.getCountry());
            tvGlobalCountry.setText(partnerDetails.getCountry());
        }

        if (MGDUtils.isNotEmpty(partnerDetails.getAddress())) {
            tvAddress.setText(partnerDetails.getAddress());
        }

        if (partnerDetails.getPartnerNumber() != null) {
            partnerNumber = partnerDetails.getPartnerNumber();
        }
    }

    @Override
    public void showPartnerNetwork(PartnerNetworkDetailResponse partnerNetworkResponse) {
        // A session error sends the app home and skips the profile update. Otherwise progress
        // stays visible here until the chained update answers.
        if (partnerNetworkResponse.getMessage() != null && (partnerNetworkResponse.getMessage().equals("Invalid Session Token") || partnerNetworkResponse.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            networkResponse = partnerNetworkResponse;
            if (partnerNetworkResponse.getStatus().equalsIgnoreCase("true")) {
                bindPartnerDetails(partnerNetworkResponse.getPartnerDetails());
            } else {
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
            // Runs even after a failed fetch, so agentDetail can still be loaded.
            sendProfileUpdate();
        }
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        // The message must be non-null; a session error resets to home, and any other error alerts
        // only while the app is visible.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isActivityVisible()) {
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }
    }

    @Override
    public void showAgentProfile(AgentProfileDetailResponse agentProfileResponse) {
        activity.hideProgress();
        // A session message here only hides progress, with no reset to home, and agentDetail keeps
        // its old value.
        if (agentProfileResponse.getMessage() != null && (agentProfileResponse.getMessage().equals("Invalid Session Token") || agentProfileResponse.getMessage().equals("Invalid User Id"))) {
            // session errors are ignored here
        } else if (agentProfileResponse.getStatus().equalsIgnoreCase("true")) {
            agentDetail = agentProfileResponse.getAgentDetail();
        } else {
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    @Override
    public void showError(String error) {
        activity.hideProgress();
        if (MGDApplication.isActivityVisible()) {
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    public void setupToolbar() {
        // Hides the activity's toolbar and installs this layout's own as the action bar; the
        // navigation click restores the app bar and pops back.
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionbar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_partner_network));
        toolbar.hideNotificationCount();
        activity.lockDrawer();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showAppBar();
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(activity);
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
        View view = inflater.inflate(R.layout.fragment_partner_network_detail, container, false);
        ButterKnife.bind(this, view);
        setupToolbar();
        // Arguments must be non-null; a missing key reads as false. The flag is read before
        // fetchPartnerDetails, which uses it for the label and the country.
        isIndia = getArguments().getBoolean("IsIndia");
        bindClickListeners();
        fetchPartnerDetails();
        activity.lockDrawer();
        // The view takes focus so it can receive key events. Back acts on ACTION_UP, popping the
        // stack and restoring the app bar, while ACTION_DOWN is passed on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getFragmentManager().popBackStack();
                        activity.showAppBar();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        return view;
    }
}
