/*
 * Shows a list of advance plans for the current purchase country and store, and hands a tapped
 * plan to the host screen. onAttach keeps the host, and onViewCreated builds an empty list and
 * then asks AdvancePlansPresenter for the plans. The presenter answers through one of three
 * callbacks, and each of them dismisses the progress that loadAdvancePlans showed. Tapping a row
 * saves its position in the shared manage data and asks the host to show the manage fragment. The
 * host must be an AdvanceMasterActivity, because every progress call casts to it.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.AdvancePlansView;

import java.util.ArrayList;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AdvanceMasterActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.adapters.AdvancesMasterListAdapter;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import app.presenter.AdvancePlansPresenter;

import app.image.AppHelper;

public class AdvancePlansListingFragment extends BaseFragment implements AdvancePlansView {

    @BindView(R.id.advances_list)
    RecyclerView advancesList;
    @BindView(R.id.no_advances_list)
    FontTextView noAdvancesList;
    /**
     * Both fields hold the same host object from onAttach; context is used for resources and the
     * list, and activity for the host-specific casts.
     */
    private Context context;
    private Activity activity;
    private AdvancesMasterListAdapter advancesAdapter;

    /**
     * Shows progress before the request, so each presenter callback must dismiss it. The country
     * code and store id come from the shared manage data at call time.
     */
    private void loadAdvancePlans() {
        ((AdvanceMasterActivity) activity).showProgress();
        new AdvancePlansPresenter(getActivity(), this).loadAdvancePlans(AppHelper.getManageData().getPurchaseCountryCode(),
                AppHelper.getManageData().getStoreId());
    }

    private void setupList() {
        // The adapter starts with an empty list and is only filled later by updatePlans in
        // showAdvancePlans. The click callback receives the row position as an int.
        advancesAdapter = new AdvancesMasterListAdapter(context, new ArrayList<>(), new AdvancesMasterListAdapter.PlanClickListener() {
            @Override
            public void onPlanClick(int plan) {
                // The position is saved before the fragment switch, so the shared data holds it by
                // the time showManageFragment runs.
                AppHelper.getManageData().setSelectedPlanPosition(plan);
                ((AdvanceMasterActivity) activity).showManageFragment();
            }
        });
        advancesList.setLayoutManager(new LinearLayoutManager(context));
        advancesList.setAdapter(advancesAdapter);
    }

    public static AdvancePlansListingFragment newInstance() {
        AdvancePlansListingFragment fragment = new AdvancePlansListingFragment();
        return fragment;
    }

    @Override
    public void showAdvancePlans(GetAdvancePlansData plans) {
        ((AdvanceMasterActivity) activity).dismissProgress();
        // A null list and an empty list are handled alike and show the empty message. In that case
        // the plans data in the shared store is not replaced.
        if (plans.getPlans() != null && !plans.getPlans().isEmpty()) {
            AppHelper.getManageData().setAdvancePlansData(plans);
            advancesAdapter.updatePlans(plans.getPlans());
            noAdvancesList.setVisibility(View.GONE);
        } else {
            noAdvancesList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        ((AdvanceMasterActivity) activity).dismissProgress();
        // A blank message falls back to the generic error string before the checks below.
        if (!AppHelper.isNonEmpty(message))
            message = context.getString(R.string.something_went_wrong);
        // These two server texts are matched exactly and mean the session is no longer valid, so
        // the user goes back to home and no alert is shown.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) requireActivity()).resetToHome();
            return;
        }
        MGDUtils.showStoredAlert(getActivity(), getString(R.string.new_advance), message);
    }

    @Override
    public void hideLoading() {
        ((AdvanceMasterActivity) activity).dismissProgress();
        // The presenter uses this callback for the no-connection path, so it shows the no-internet
        // alert instead of a message.
        MGDUtils.showNoInternetAlert(context);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast means the fragment can only be attached to an Activity.
        activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_plans_listing, container, false);
        // Fills advancesList and noAdvancesList, which setupList and the callbacks use.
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
        // setupList must run first so that the adapter exists when showAdvancePlans calls
        // updatePlans.
        setupList();
        loadAdvancePlans();
    }
}
