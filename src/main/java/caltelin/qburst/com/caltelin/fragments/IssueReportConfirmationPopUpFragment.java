/*
 * Shows a non-cancelable, full-screen confirmation dialog inside GetHelpActivity. The next button
 * closes the dialog and calls the host's submitReport, while the back button only closes it.
 * Because cancel is turned off, back presses and outside touches do not close the dialog.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.image.SafeClickListener;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.GetHelpActivity;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

public class IssueReportConfirmationPopUpFragment extends BaseDialogFragment {
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_next)
    CustomButton btnNext;
    /**
     * Set in onAttach by casting the host. A host that is not a GetHelpActivity throws
     * ClassCastException there.
     */
    GetHelpActivity activity;
    private Context context;

    private void setupButtons() {
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Dismisses first, then hands the submission to the host activity.
                dismiss();
                activity.submitReport();
            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
               dismiss();
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (GetHelpActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.FragmentStyle);

        /*Setup view*/
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_enquiry_popup, null);
        mDialog.setContentView(view);

        // Both the Dialog and the DialogFragment are marked non-cancelable. DialogFragment applies
        // its own flag to its dialog, so the fragment's flag keeps the dialog's setting from being
        // reset.
        mDialog.setCancelable(false);
        setCancelable(false);

        /*Bind the view elements*/
        ButterKnife.bind(this, view);

        setupButtons();

        // Drawing the system bar background is needed for setStatusBarColor to take effect. The
        // status bar then gets the opacity_fragment_background color.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));

        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here, because onCreateDialog builds it before the view.
        // Clearing FLAG_FULLSCREEN keeps the status bar visible, so the color set earlier shows.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart has shown the dialog, so this size replaces the window's
        // default and the dialog fills the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
