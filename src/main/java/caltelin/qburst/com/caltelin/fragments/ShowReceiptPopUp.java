/*
 * Shows a non-cancelable dialog with a message from a pending-transaction string resource, which
 * closes only through its OK button. onCreateDialog inflates the show_receipt layout, binds the
 * two views, sets their texts and the click listener, and colors the status bar. onCreateView then
 * clears the fullscreen flag on that same dialog's window.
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
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class ShowReceiptPopUp extends BaseDialogFragment {
    @BindView(R.id.btn_ok)
    CustomButton btnOK;
    @BindView(R.id.tvReceiptMsg)
    FontTextView textMessage;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity must be non-null at this point. The layout is inflated with no parent
        // because the dialog takes it as its content view.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.show_receipt, null);
        dialog.setContentView(view);
        // Both the Dialog and the DialogFragment are made non-cancelable, so neither back press
        // nor an outside touch closes the dialog.
        dialog.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, view);
        btnOK.setText(getString(R.string.ok));
        textMessage.setText(getString(R.string.show_receipt_msg_pending_transcation));
        setupListeners();
        // setStatusBarColor only takes effect while this system-bar flag is set.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return dialog;
    }

    /**
     * getDialog() returns the dialog built in onCreateDialog, which runs before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The OK handler is wrapped in SafeClickListener; dismiss removes the fragment along with its
     * dialog.
     */
    private void setupListeners() {
        btnOK.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ShowReceiptPopUp.this.dismiss();
            }
        });
    }
}
