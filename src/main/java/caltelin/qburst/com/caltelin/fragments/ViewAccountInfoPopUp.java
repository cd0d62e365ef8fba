/*
 * Shows a dialog from its own layout with a single OK button that dismisses it. Cancellation is
 * switched off on both the dialog and the fragment, so back presses and outside touches do not
 * close it. The dialog window is set to draw the system bar background and to colour the status
 * bar.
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
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

public class ViewAccountInfoPopUp extends BaseDialogFragment {

    private Context context;
    @BindView(R.id.btn_ok)
    CustomButton btnOk;
    BaseActivity baseActivity;

    public ViewAccountInfoPopUp() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a BaseActivity host.
        baseActivity = (BaseActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_view_account_info_pop_up, null);
        dialog.setContentView(rootView);
        // Setting this on the Dialog alone is not enough, since DialogFragment applies its own
        // cancelable flag to the dialog, so both are set false.
        dialog.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, rootView);
        setupButtons();
        // The status bar colour takes effect only when the window draws system bar backgrounds, so
        // the flag is added before the colour is set.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists because onCreateDialog runs before onCreateView; clearing the
        // fullscreen flag keeps the status bar, with the colour set above, visible.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setupButtons() {
        btnOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
    }
}
