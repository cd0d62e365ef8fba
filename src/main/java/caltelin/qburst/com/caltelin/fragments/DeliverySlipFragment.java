/*
 * Lists a partner's delivery slips of type "INTL" and opens the create-slip screen. onAttach keeps
 * the host BaseActivity. onCreateView binds the views, sets up the toolbar, reads "partnerCode"
 * from the arguments, traps the back key and starts the fetch. The presenter answers through
 * DeliverySlipView: showDeliverySlip fills the list or shows the empty label, showMessage handles
 * errors and hideLoading shows the no-internet alert. The toolbar arrow and the back key both pop
 * the fragment back stack.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.DeliverySlipView;
import app.presenter.ApiRequestPresenter;
import preferences.PreferenceStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.DeliverySlipAdapter;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.DeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class DeliverySlipFragment extends Fragment implements DeliverySlipView {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.delivery_slip_list)
    RecyclerView rvDeliverySlipList;

    @BindView(R.id.no_delivery_slip_found)
    FontTextView tvNoDeliverySlip;

    @BindView(R.id.btn_create_new)
    CustomButton btnCreateNew;

    /**
     * Read from the arguments in onCreateView before the fetch starts; an empty string when the
     * argument is absent.
     */
    private String partnerCode;

    public DeliverySlipFragment() {
    }

    /**
     * Shows the activity's progress and then requests slips for the stored customer and session
     * and this partner. The answer comes back through showDeliverySlip, showMessage or
     * hideLoading, and each of them hides the progress again.
     */
    private void fetchDeliverySlips() {
        activity.showProgress5();
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        DeliverySlipRequestModel requestModel = new DeliverySlipRequestModel();
        requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        requestModel.setPartnerCode(partnerCode);
        requestModel.setSlipType("INTL");
        apiRequestPresenter.getDeliverySlips(requestModel);
    }

    private void setupRecyclerView() {
        // Only the layout manager is set here; the adapter is attached in showDeliverySlip once
        // slips arrive.
        rvDeliverySlipList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupCreateButton() {
        btnCreateNew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // The time is stored before the transaction. Example: a tap at 5000 ms opens the
                // screen, a tap at 5600 ms returns because 600 is under 1000, and a tap at 6100 ms
                // opens it again. elapsedRealtime counts from boot, so changes to the wall clock
                // do not affect this check.
                lastClickTime = SystemClock.elapsedRealtime();
                Fragment fragment = new CreateDeliverySlipFragment();
                // replace together with addToBackStack lets popBackStack come back to this list.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Starts at 0, so the first tap passes whenever the device has been up for more than a second.
     */
    private long lastClickTime = 0;

    /**
     * The message is checked before the list, so a session error resets to home without touching
     * the views.
     */
    @Override
    public void showDeliverySlip(DeliverySlipResponse response) {
        activity.hideProgress();
        if (response.getMessage() != null) {
            if (response.getMessage().equals("Invalid Session Token") || response.getMessage().equals("Invalid User Id")) {
                activity.resetToHome();
                return;
            }
        }
        // An empty list shows the label and attaches no adapter; a non-empty list hides the label
        // and attaches a fresh adapter.
        if (response.getDeliverySlips().size() == 0) {
            tvNoDeliverySlip.setVisibility(View.VISIBLE);
        } else {
            tvNoDeliverySlip.setVisibility(View.GONE);
            rvDeliverySlipList.setAdapter(new DeliverySlipAdapter(getContext(), activity, response.getDeliverySlips()));
        }
    }

    /**
     * Hides the activity's own toolbar and installs this fragment's toolbar as the action bar,
     * with the up arrow enabled. It locks the drawer, and the navigation click pops the back
     * stack.
     */
    public void setupToolbar() {
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.delivery_slip));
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

    /**
     * Hides the progress and shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(activity);
    }

    private BaseActivity activity;

    /**
     * The cast restricts this fragment to BaseActivity hosts; any other host throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_slip, container, false);
        ButterKnife.bind(this, view);

        setupToolbar();
        activity.lockDrawer();

        // Arguments must have been set, because the bundle is read without a null check.
        Bundle bundle = getArguments();
        partnerCode = bundle.getString("partnerCode", "");

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    // Acts only on ACTION_UP, so one press pops once; the down event returns false
                    // and is passed on.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });

        fetchDeliverySlips();
        setupRecyclerView();
        setupCreateButton();
        return view;
    }

    /**
     * Hides the progress. The two session errors reset to home. Other errors raise the
     * fetch-failed alert only while online, so an offline error shows nothing from here.
     */
    @Override
    public void showMessage(String err) {
        activity.hideProgress();
        if (err.equals("Invalid Session Token") || err.equals("Invalid User Id")) {
            activity.resetToHome();
        } else if (MGDApplication.isOnline()) {
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }
}
