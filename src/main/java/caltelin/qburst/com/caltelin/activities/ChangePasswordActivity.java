/*
 * Collects the old, new and confirmation passwords, checks them locally, and sends the old and new
 * ones with the stored session token and customer id through ChangePasswordPresenter. A submit
 * shows the progress dialog and disables the button, and whichever of reloadContent, showMessage
 * or hideLoading answers dismisses the dialog. Errors re-enable the button, either through
 * onDismiss of the alert or directly in hideLoading. Success ends the session and closes the
 * screen with its result code once the alert is closed.
 */
package caltelin.qburst.com.caltelin.activities;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.presenter.ChangePasswordPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ErrorReloadView;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.models.ChangePasswordRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Changes the password of the logged-in user. Started for result with request 9005 from Settings
 * and Profile. After a successful change the session is ended and the activity returns 9005 as its
 * result code, for which BaseActivity opens login; any other result returns to Settings.
 */
public class ChangePasswordActivity extends CommonActivity implements ErrorReloadView, CustomAlert.DismissListener {

    /**
     * Left package-private so ChangePasswordActivity_ViewBinding can assign it directly, as it
     * does for each bound field below; all of them stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.old_password)
    EditText oldPasswordET;
    @BindView(R.id.new_password)
    EditText newPasswordET;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordET;
    @BindView(R.id.submit)
    Button submitBtn;
    @BindView(R.id.content_change_password)
    LinearLayout rootView;

    /**
     * Created in onCreate, shown once per submit and dismissed by each of the three result
     * callbacks.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Must run after ButterKnife.bind because it reads the bound fields; setupListeners calls it
     * from onCreate, after the click listener is set.
     */
    private void setupPasswordFields() {
        List<EditText> fieldsList = new ArrayList<>();
        fieldsList.add(oldPasswordET);
        fieldsList.add(newPasswordET);
        fieldsList.add(confirmPasswordET);

        MGDUtils.bindButtonToFields(oldPasswordET, fieldsList, submitBtn, this);
        MGDUtils.bindButtonToFields(newPasswordET, fieldsList, submitBtn, this);
        MGDUtils.bindButtonToFields(confirmPasswordET, fieldsList, submitBtn, this);
    }

    private void submitChangePassword() {
        progressDialog.show();
        // The confirmation field is not sent; it is only compared with the new password in
        // validateInputs. The token and customer id are read from PreferenceStore again on every
        // submit.
        ChangePasswordRequestModel requestModel = new ChangePasswordRequestModel(
                oldPasswordET.getText().toString(), newPasswordET.getText().toString(),
                PreferenceStore.getInstance(this).getString("Session Token"),
                PreferenceStore.getInstance(this).getString("Customer ID"));

        // A new presenter is made for each submit, with this activity as both its view and its
        // context.
        ChangePasswordPresenter presenter = new ChangePasswordPresenter(this, this);
        presenter.changePassword(requestModel);
    }

    private void setupListeners() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable only after a valid submit; onDismiss of the result alert makes
                // it clickable again.
                if (validateInputs()) {
                    submitChangePassword();
                    submitBtn.setClickable(false);
                }
            }
        });
        setupPasswordFields();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; the up
        // arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.settings_change_password));
        toolbar.hideNotificationAndSearch();
    }

    private boolean validateInputs() {
        // The checks run in order and stop at the first one that fails.
        return MGDUtils.validateEditTextNotEmpty(oldPasswordET)
                && MGDUtils.validateEditTextNotEmpty(newPasswordET)
                && MGDUtils.validateEditTextNotEmpty(confirmPasswordET)
                && MGDUtils.validatePasswordLength(newPasswordET, confirmPasswordET)
                && MGDUtils.passwordsMatch(newPasswordET, confirmPasswordET);
    }

    /**
     * Success: the session is ended here, so the login that BaseActivity opens for result 9005
     * starts without the old session.
     */
    @Override
    public void reloadContent() {
        progressDialog.dismiss();
        clearSessionData();
        registerNotificationToken();
        // This alert gets its own listener rather than the activity's onDismiss, so submit stays
        // unclickable and closing the alert only sets the result and finishes.
        MGDUtils.showAlertWithListener(this, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
                setResult(MGDConstants.CHANGE_PASSWORD_REQUEST);
                finish();
            }
        }, MGDConstants.CHANGE_PASSWORD, getString(R.string.change_password_success));
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // Closing the alert makes submit clickable again through onDismiss.
        MGDUtils.showAlertWithListener(this, this, MGDConstants.CHANGE_PASSWORD, message);
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        // The no-internet alert is shown without a dismiss listener, so submit is re-enabled here
        // instead of in onDismiss.
        submitBtn.setClickable(true);
        MGDUtils.showNoInternetAlert(this);
    }

    /**
     * Runs when an alert shown by showMessage is closed.
     */
    @Override
    public void onDismiss() {
        submitBtn.setClickable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding has to come before setupToolbar and setupListeners, which use the bound views.
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this);
        setupToolbar();
        setupListeners();
        MGDUtils.setHideKeyboardOnTouch(this, rootView);

        // Secure the password fields.
        oldPasswordET.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordET.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordET.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * The up arrow acts as back, which finishes without setResult, so the caller gets the default
     * cancelled result rather than 9005.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
