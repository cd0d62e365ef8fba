/*
 * Shows a non-cancelable confirmation dialog with one OK button over a GetHelpActivity. onAttach
 * stores the host activity. onCreateDialog builds the dialog from a layout, binds btnOk into it
 * and installs the click listener. The click hands control back to the host's back handling. The
 * host must be a GetHelpActivity, because onAttach casts the context to that type.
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

public class ReportIssueSuccessPopUp extends BaseDialogFragment {

    @BindView(R.id.btn_next)
    CustomButton btnOk;
    /**
     * The host activity, stored in onAttach. The OK click needs it to be set before the dialog is
     * shown.
     */
    GetHelpActivity helpActivity;
    private Context context;

    private void setUpClickListeners() {
        // Pressing OK does not dismiss the dialog directly; it hands control to the host
        // activity's back handling.
        btnOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                helpActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to any other kind of
        // activity.
        this.helpActivity = (GetHelpActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A DialogFragment creates its dialog before onCreateView, so getDialog already returns it
        // here. Clearing the fullscreen flag lets the system bars show.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog is built here by hand with the FragmentStyle theme, and its content is set
        // directly from the inflated layout.
        Dialog myDialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.fragment_product_enquiry_confirmation, null);
        myDialog.setContentView(dialogLayout);
        // Both the Dialog and the DialogFragment are made non-cancelable. Back presses and outside
        // touches leave the dialog open, so the OK button is the way out.
        myDialog.setCancelable(false);
        setCancelable(false);
        // Binding must come before setUpClickListeners, because btnOk stays null until ButterKnife
        // fills it from dialogLayout.
        ButterKnife.bind(this, dialogLayout);
        setUpClickListeners();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        myDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        myDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return myDialog;
    }
}
