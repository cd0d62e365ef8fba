/*
 * Lists the current customer's appointments, narrowed to one agent when an agent code is passed in
 * the arguments, and opens the create-appointment screen. onCreateView binds the views, sets up
 * the toolbar, reads the arguments, installs a back-key handler, wires the book button and starts
 * the load. loadAppointments builds a request from the customer id and session token in
 * PreferenceStore and sends it through ApiRequestPresenter. The answer comes back in
 * showAppointments, showMessage or hideLoading, and each of them hides the progress. A
 * session-error text in a response or a message sends the user back to home.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ApiRequestPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.AppointmentListView;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AppoinmentListResponse;
import caltelin.qburst.com.caltelin.models.AppointmentsAdapter;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import preferences.PreferenceStore;

public class AppointmentsFragment extends Fragment implements AppointmentListView {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    /**
     * Set in onAttach, so the host must be a BaseActivity.
     */
    private BaseActivity activity;
    @BindView(R.id.rv_appoinments_list)
    RecyclerView rvAppoinmentList;
    @BindView(R.id.btn_book_an_appoinment)
    CustomButton btnBookAppoinment;
    @BindView(R.id.no_appoinments_found)
    FontTextView noAppointments;
    /**
     * Both come from the arguments and are null when their keys are absent. agentDetail is only
     * forwarded to CreateAppointmentFragment.
     */
    private String agentCode, agentDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointments,
                container, false);

        ButterKnife.bind(this, view);
        setupToolbar();
        activity.lockDrawer();
        // The fragment needs an arguments bundle; with none, the getString calls below throw.
        Bundle bundle = getArguments();
        // Focus is needed for the root view to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        agentCode = bundle.getString("agentCode");
        agentDetail = bundle.getString("agentDetail");
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handling only ACTION_UP means one press pops the back stack once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        setupBookButton();
        // The fragment loads in onCreateView, so the list is fetched again each time the view is
        // rebuilt, including on return from the create screen.
        refreshAppointments();
        return view;
    }

    private void setupBookButton() {

        btnBookAppoinment.setOnClickListener(v -> AppointmentsFragment.this.openCreateAppointment(v));
    }

    private void refreshAppointments() {
        loadAppointments();
    }

    private void loadAppointments() {
        // Each callback calls hideProgress to end this progress.
        activity.showProgress5();
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        UpdateProfileRequestModel appoinmentListRequestModel = new UpdateProfileRequestModel();
        // The customer id and session token are read from the stored preferences under these keys
        // each time a load runs.
        appoinmentListRequestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        appoinmentListRequestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        // The country sent with the request is always "IN".
        appoinmentListRequestModel.setCountry("IN");
        // With no agent code the request carries none, so the list is not narrowed to one agent.
        if (agentCode != null)
            appoinmentListRequestModel.setAgentCode(agentCode);
        apiRequestPresenter.fetchAppointmentList(appoinmentListRequestModel);
    }

    private void openCreateAppointment(View v) {
        // replace plus addToBackStack lets back return here, which rebuilds this view and reloads
        // the list.
        Fragment fragment = new CreateAppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agentDetail", agentDetail);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showAppointments(AppoinmentListResponse response) {
        activity.hideProgress();
        // The null check comes first because equals is called on the error message. These two
        // texts mean the session is no longer valid.
        if (response.getErrorMessage() != null && (response.getErrorMessage().equals("Invalid Session Token") || response.getErrorMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
            return;
        }

        // A new layout manager and adapter are set on every successful response rather than
        // updating an existing adapter.
        if (response.getData() != null && response.getData().size() > 0) {
            noAppointments.setVisibility(View.GONE);
            rvAppoinmentList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAppoinmentList.setAdapter(new AppointmentsAdapter(getContext(), activity, response.getData()));
        } else
            noAppointments.setVisibility(View.VISIBLE);

    }

    public void setupToolbar() {
        activity.hideToolbar();
        AppCompatActivity mdCompatActivity = (AppCompatActivity) requireActivity();
        mdCompatActivity.setSupportActionBar(toolbar);
        Objects.requireNonNull(mdCompatActivity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.appointments));
        toolbar.hideNotificationCount();
        activity.lockDrawer();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        // Session errors reset to home. Other errors show an alert only when the app reports it is
        // online, because the offline case goes through hideLoading.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {

            activity.resetToHome();

        } else {
            if (MGDApplication.isOnline()) {
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");

            }
        }
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        // The presenter uses this callback for the no-connection path.
        MGDUtils.showNoInternetAlert(activity);
    }
}
