/*
 * A confirmation dialog for deleting the user's account, built as a DialogFragment rather than an
 * activity. onCreateDialog inflates the layout, binds the views, stores the host activity, creates
 * the progress dialog and then wires the buttons. Confirm reads the stored session credentials,
 * sends a delete request through AccountPresenter and passes it an anonymous EmptyStateView for
 * the result. On showError that view shows an alert and closes the dialog. On showEmptyState it
 * clears local session data, sets a result on the host, sends a notification request for this
 * device, goes home and closes. Cancel and close only hide the keyboard and dismiss.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.presenter.AccountPresenter;
import app.presenter.NotificationPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.EmptyStateView;

import preferences.PreferenceStore;

import navigation.HomeNavigator;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.DeleteAccountRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;

public class DeleteAccountActivity extends DialogFragment implements CustomDialog.DialogListener, EmptyStateView {

    @BindView(R.id.alert_ok) Button confirmBtn;
    @BindView(R.id.alert_cancel) Button cancelBtn;
    @BindView(R.id.rootview) RelativeLayout rootView;
    @BindView(R.id.close) ImageButton closeBtn;
    /**
     * Filled by loadSessionCredentials at the start of each confirm click, so they hold the stored
     * values as of that click.
     */
    private String sessionToken;
    private String customerId;
    /**
     * Host activity captured in onCreateDialog; the callbacks use it as context after the request
     * returns.
     */
    private Activity activity;
    private CustomProgressDialog progressDialog;
    /**
     * This fragment's own EmptyStateView methods do nothing; delete results go to the anonymous
     * view created in the confirm handler.
     */
    @Override
    public void showError(String message) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void hideLoading() {

    }


    private void loadSessionCredentials() {
        sessionToken = PreferenceStore.from(activity).getString("Session Token");
        customerId = PreferenceStore.from(activity).getString("Customer ID");
    }

    private void setupButtons() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSessionCredentials();
                DeleteAccountRequestModel deleteAccountRequest =
                        new DeleteAccountRequestModel(sessionToken,customerId);
                // Shown before the request; showError and showEmptyState each dismiss it, while
                // this view's hideLoading does nothing.
                progressDialog.show();
                // The presenter receives the anonymous view, not this fragment, so only that
                // view's callbacks close the progress dialog and this fragment.
                new AccountPresenter(getActivity(), new EmptyStateView() {
                    @Override
                    public void showError(String message9) {
                        progressDialog.dismiss();
                        String errorMsg = getString(R.string.something_went_wrong_text);
                        MGDUtils.showStoredAlert(activity,"",errorMsg);
                        dismiss();
                    }

                    @Override
                    public void showEmptyState() {
                        progressDialog.dismiss();
                        MGDUtils.clearSessionData(activity);
                        activity.setResult(9008);
                        unregisterDeviceNotifications();
                        // The cast requires the host to be an AppCompatActivity; any other host
                        // would throw ClassCastException at this point.
                        HomeNavigator.from((AppCompatActivity) activity).goHome();
                        dismiss();

                    }

                    @Override
                    public void hideLoading() {

                    }
                }).deleteAccount(deleteAccountRequest);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MGDUtils.hideKeyboard(activity);
                dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MGDUtils.hideKeyboard(activity);
                dismiss();
            }
        });

    }

    @Override
    public void onDialogOk() {

    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog root = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_delete_account, null);
        root.setContentView(view);
        ButterKnife.bind(this, view);
        // Both activity and progressDialog must be set before setupButtons, because the click
        // handlers and result callbacks depend on them.
        activity = getActivity();
        progressDialog = new CustomProgressDialog(activity);
        setupButtons();


        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Builds a notification request from this device's secure ID and the push token stored in
     * preferences, then hands it to NotificationPresenter2. In this code it is called only from
     * the success callback.
     */
    public void unregisterDeviceNotifications() {
        NotificationRequestModel notificationRequestModel = new NotificationRequestModel();
        notificationRequestModel.setUserId("");
        notificationRequestModel.setDeviceId(MGDUtils.getAndroidSecureId(activity));
        notificationRequestModel.setFirebaseToken(PreferenceStore.from(activity).getString("Firebase Instance id"));
        NotificationPresenter2 notificationPresenter = new NotificationPresenter2(activity);
        notificationPresenter.sendNotification(notificationRequestModel);
    }

}
