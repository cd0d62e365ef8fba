/*
 * A screen where the user enters an email address and submits a password-reset request. onCreate
 * sets the layout, binds the views, sets the toolbar, creates the progress dialog and wires the
 * submit button, so progressDialog exists before any click. A valid submit disables the button,
 * shows progress and passes the email to ForgotPasswordPresenter, with this activity as its
 * MessageActionView. The presenter answers through showMessage (alert, stay here), clearMessage
 * (success alert whose dismissal returns to BaseActivity) or hideLoading (no-internet alert). Each
 * of the three closes the progress dialog and re-enables the button.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.presenter.ForgotPasswordPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.MessageActionView;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class FindAccountActivity extends CommonActivity implements MessageActionView, CustomAlert.DismissListener {

    @BindView(R.id.email_ID) CustomFontEditText emailIDET;
    @BindView(R.id.submit) CustomButton submitBtn;
    @BindView(R.id.toolbar)MGDToolBarLayout toolbar;
    @BindView(R.id.rootview) LinearLayout rootView;
    private CustomProgressDialog progressDialog;
    /**
     * The email field is both the watched field and the only member of the field list given to
     * bindButtonToFields with the submit button.
     */
    private void setupEmailField(){
        List<EditText> fields = new ArrayList<>();
        fields.add(emailIDET);
        MGDUtils.bindButtonToFields(emailIDET, fields, submitBtn,this);
    }
    private void submitFindRequest(){
        progressDialog.show();
        ForgotPasswordRequestModel forgotPasswordRequestModel =
                new ForgotPasswordRequestModel(emailIDET.getText().toString());
        // The activity is passed twice, once as context and once as the MessageActionView that
        // receives the outcome.
        new ForgotPasswordPresenter(this,this).requestPasswordReset(forgotPasswordRequestModel);
    }
    private void goToBaseActivity(){
        Intent i = new Intent(this,BaseActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing BaseActivity in the task is brought forward
        // and the activities above it are closed; finish then also closes this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    private void setupSubmitButton() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEmailValid()) {
                    // Blocks repeat submits while the request is in flight; showMessage,
                    // clearMessage and hideLoading make the button clickable again.
                    submitBtn.setClickable(false);
                    submitFindRequest();
                }
            }
        });
        setupEmailField();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_activity_find_account));
        toolbar.hideNotificationAndSearch();
    }

    private  boolean isEmailValid() {

        // Because of the short-circuit &&, validateEmail runs only after validateRequired returns
        // true.
        return  (MGDUtils.validateRequired(emailIDET,"Email ID required") &&
                MGDUtils.validateEmail(emailIDET));
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(this,"Find your account",message);
        emailIDET.setText("");
        submitBtn.setClickable(true);

    }

    @Override
    public void clearMessage() {
        progressDialog.dismiss();
        // Passing this as the DismissListener makes closing this alert call onDismiss and leave
        // the screen; the alert in showMessage has no listener, so the user stays.
        MGDUtils.showAlertWithListener(this,this,"Find your account",
                getString(R.string.find_account_alert_success_text));
        emailIDET.setText("");
        submitBtn.setClickable(true);

    }

    @Override
    public void onDismiss() {
       goToBaseActivity();
    }

    @Override
    public void hideLoading() {
        // The no-network path: besides closing the spinner it shows the no-internet alert, and
        // unlike the other two outcomes it keeps the typed email.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
        submitBtn.setClickable(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);
        ButterKnife.bind(this);
        MGDUtils.setHideKeyboardOnTouch(this,rootView);
        setupToolbar();
        progressDialog = new CustomProgressDialog(this);
        setupSubmitButton();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in setupToolbar behaves like the back button.
        if (itemId == android.R.id.home){
            onBackPressed();
            return true;
        }
        else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
