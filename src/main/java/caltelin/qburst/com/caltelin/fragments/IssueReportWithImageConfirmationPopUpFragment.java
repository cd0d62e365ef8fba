/*
 * Shows the same non-cancelable confirmation layout as IssueReportConfirmationPopUpFragment, but
 * the next button calls GetHelpActivity's submitReportWithImage. The back button only dismisses,
 * and back presses and outside touches do not close the dialog. This class has no onStart
 * override, so it does not force the window to the parent's full size.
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

public class IssueReportWithImageConfirmationPopUpFragment extends BaseDialogFragment {
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_next)
    CustomButton btnNext;
    /**
     * Set in onAttach by casting the host. Any host other than GetHelpActivity throws
     * ClassCastException.
     */
    GetHelpActivity activity;
    private Context context;

    private void setupButtons() {
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Closes the dialog before the host activity runs the submission with the image.
                dismiss();
                activity.submitReportWithImage();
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

        // The fragment's cancelable flag is set too, because DialogFragment applies its own flag
        // to the dialog it shows.
        mDialog.setCancelable(false);
        setCancelable(false);

        /*Bind the view elements*/
        ButterKnife.bind(this, view);

        setupButtons();

        // This flag is needed for the status bar color below to be drawn.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));

        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreateDialog having already built the dialog. Clearing FLAG_FULLSCREEN keeps
        // the colored status bar visible.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
