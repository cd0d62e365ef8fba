/*
 * Lets a user set a new password from a reset link. onCreate reads id, token and email from the
 * link's URI and wires the submit button. The button validates both fields, sends a
 * ResetPasswordRequestModel through ResetPasswordPresenter and then disables itself. The view
 * callbacks handle the outcome: refreshContent finishes and opens LoginActivity, showMessage shows
 * an alert whose dismissal re-enables submit, and hideLoading shows a no-internet alert.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.presenter.ResetPasswordPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.AnalyticsHelper;

import app.ui.callbacks.RefreshActionView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.ResetPasswordRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class ResetPasswordActivity extends CommonActivity implements RefreshActionView, CustomAlert.DismissListener {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.new_password)
    EditText newPasswordET;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordET;
    @BindView(R.id.submit)
    Button submitBtn;
    @BindView(R.id.content_reset_password)
    LinearLayout rootView;

    private CustomProgressDialog progressDialog;
    /**
     * Query parameters from the reset link, passed unchanged into the request.
     */
    private String userId, token, email;

    private void setupPasswordFields() {
        List<EditText> fieldsList = new ArrayList<>();
        fieldsList.add(newPasswordET);
        fieldsList.add(confirmPasswordET);

        MGDUtils.bindButtonToFields(newPasswordET, fieldsList, submitBtn, this);
        MGDUtils.bindButtonToFields(confirmPasswordET, fieldsList, submitBtn, this);
    }

    private void readResetLinkParams() {
        // getData() is null when the activity starts without a URI, and this line would then
        // throw; an absent parameter only yields null.
        userId = getIntent().getData().getQueryParameter("id");
        token = getIntent().getData().getQueryParameter("token");
        email = getIntent().getData().getQueryParameter("email");
    }

    private void submitResetPassword() {
        // A fresh dialog is made for each submit. refreshContent, showMessage and hideLoading
        // dismiss this field, so they need a submit to have run first.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        ResetPasswordRequestModel resetPasswordRequest = new ResetPasswordRequestModel(email, userId, token,
                newPasswordET.getText().toString(), confirmPasswordET.getText().toString());

        ResetPasswordPresenter resetPasswordPresenter = new ResetPasswordPresenter(this, this);
        resetPasswordPresenter.resetPassword(resetPasswordRequest);
    }

    private void setupListeners() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    submitResetPassword();
                    // Blocks repeat submits after a request is sent; only onDismiss makes the
                    // button clickable again.
                    submitBtn.setClickable(false);
                }
            }
        });
        setupPasswordFields();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_activity_reset_password));
        toolbar.hideNotificationAndSearch();
    }

    private boolean validateInputs() {
        // Checks stop at the first failure, so an empty new password skips the length and match
        // checks.
        return MGDUtils.validateEditTextNotEmpty(newPasswordET)
                && MGDUtils.validateEditTextNotEmpty(confirmPasswordET)
                && MGDUtils.validatePasswordLength(newPasswordET, confirmPasswordET)
                && MGDUtils.passwordsMatch(newPasswordET, confirmPasswordET);
    }

    @Override
    public void refreshContent() {
        // On success, closes this screen and opens login with a "From screen" extra that names the
        // reset flow.
        progressDialog.dismiss();
        finish();
        startActivity(new Intent(getBaseContext(), LoginActivity.class).putExtra("From screen",
                "Reset Password"));
    }

    @Override
    public void onDismiss() {
        submitBtn.setClickable(true);
    }

    @Override
    public void hideLoading() {
        // Besides dismissing progress, shows the no-internet alert and leaves submit unclickable.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setupToolbar();
        readResetLinkParams();
        setupListeners();
        MGDUtils.setHideKeyboardOnTouch(this, rootView);

        AnalyticsHelper.logEvent(this, "View_ResetPassword");

        // Secure the password fields.
        newPasswordET.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordET.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves exactly like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String msg) {
        // The alert gets this activity as its DismissListener, and onDismiss makes submit
        // clickable again.
        progressDialog.dismiss();
        MGDUtils.showAlertWithListener(this, this, "Reset Password", msg);
    }
}
