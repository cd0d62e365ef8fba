/*
 * Shows a scheme payment screen with two radio options, pay online and request collection, and
 * swaps a matching child form into the payment_form container of the host activity. onAttach
 * captures the host, then onCreateView binds the views, puts the pay-online form in place and
 * wires the listeners. Click and touch handlers all route to showPayOnline or
 * showRequestCollection, which share the payOnlineSelected flag so a form is replaced only when
 * the selection changes. The scheme details given through setSchemeDetails are handed to each new
 * child form as it is created.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class SchemePaymentFragment extends BaseFragment {

    @BindView(R.id.scheme_payment_form)
    RelativeLayout schemePaymentForm;

    @BindView(R.id.pay_online)
    RadioButton btnPayOnline;

    @BindView(R.id.pay_online_wrapper)
    RelativeLayout wrapperPayOnline;

    @BindView(R.id.request_collection)
    RadioButton btnRequestCollection;

    @BindView(R.id.request_collection_wrapper)
    RelativeLayout wrapperRequestCollection;

    private Context ctx;

    private SchemePaymentActivity activity;

    private MySchemesResponseModel.MySchemesDetails schemeDetails;

    // true while the pay-online form is the one shown
    private boolean payOnlineSelected;

    /**
     * The arguments bundle is empty; scheme details come through setSchemeDetails instead.
     */
    public static SchemePaymentFragment newInstance() {
        SchemePaymentFragment fragment = new SchemePaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        // Returns true so the form consumes every touch; the keyboard is hidden only when the
        // finger lifts.
        schemePaymentForm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    MGDUtils.hideKeyboard((Activity) ctx);
                }
                return true;
            }
        });

        btnPayOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayOnline();
            }
        });

        btnRequestCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRequestCollection();
            }
        });

        // Each wrapper row acts on ACTION_UP, so tapping anywhere on the row selects its option,
        // and returning true consumes the touch.
        wrapperPayOnline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showPayOnline();
                }
                return true;
            }
        });

        wrapperRequestCollection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showRequestCollection();
                }
                return true;
            }
        });
    }

    /**
     * The flag starts false, so showPayOnline places the pay-online form and flips the flag to
     * true; the following assignment leaves it true.
     */
    private void showDefaultPayment() {
        showPayOnline();
        payOnlineSelected = true;
    }

    /**
     * Uses the activity's fragment manager, not a child manager, so the payment_form container
     * must be in the activity's view hierarchy.
     */
    private void replaceForm(Fragment fragment) {
        activity
            .getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.payment_form, fragment)
            .commit();
    }

    /**
     * Guarded by the flag: tapping pay online while it is already shown does nothing; otherwise it
     * unchecks request collection, builds a fresh form with the current scheme details and flips
     * the flag.
     */
    private void showPayOnline() {
        if (!payOnlineSelected) {
            setTabChecked(false);
            PayOnlineFragment payOnlineFragment = PayOnlineFragment.createInstance();
            payOnlineFragment.setSchemeDetails(schemeDetails);
            replaceForm(payOnlineFragment);
            payOnlineSelected = !payOnlineSelected;
        }
    }

    private void showRequestCollection() {
        if (payOnlineSelected) {
            setTabChecked(true);
            RequestCollectionFragment requestCollectionFragment = RequestCollectionFragment.newInstance();
            requestCollectionFragment.setSchemeDetails(schemeDetails);
            replaceForm(requestCollectionFragment);
            payOnlineSelected = !payOnlineSelected;
        }
    }

    /**
     * Passing true checks request collection and unchecks pay online, and false does the reverse,
     * so exactly one radio stays checked.
     */
    private void setTabChecked(boolean Tab1) {
        btnPayOnline.setChecked(!Tab1);
        btnRequestCollection.setChecked(Tab1);
    }

    public void setSchemeDetails(MySchemesResponseModel.MySchemesDetails schemeDetails) {
        this.schemeDetails = schemeDetails;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.ctx = ctx;
        // The cast means only a SchemePaymentActivity can host this fragment; any other host fails
        // here with a ClassCastException.
        this.activity = (SchemePaymentActivity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scheme_payment, null);
        ButterKnife.bind(this, view);
        // Views must be bound first, because showDefaultPayment calls setTabChecked on the radio
        // buttons.
        showDefaultPayment();
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
