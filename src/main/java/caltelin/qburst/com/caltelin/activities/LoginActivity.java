/*
 * Signs a user in from an email and password form, then runs a chain of presenter callbacks before
 * the screen closes. A tap on the login button sends the credentials, and showLoginResponse starts
 * a profile update, a profile fetch, a notification-setting sync and a device registration.
 * showLinkedAccounts stores the session, then asks for the "IND" nationality list and, once that
 * arrives, the "SG" list. After both lists are in, one create-customer request goes out per "self"
 * linked account, and each account answer adds a completion percentage until the answer count
 * reaches the self-account count. The average is stored, and the screen finishes with a result or
 * next screen chosen from the "From screen" and "To screen" extras.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.AuthPresenter;
import app.presenter.NotificationChangePresenter;
import app.presenter.NotificationPresenter2;
import app.presenter.ProfileDetailPresenter;
import app.presenter.UnreadCountPresenter;

import app.ui.callbacks.AccountView;
import app.ui.callbacks.AgentView;
import app.ui.callbacks.DataLoadView;
import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.LinkedAccountsRefreshView;
import app.ui.callbacks.LoginView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import preferences.PreferenceStore;

import app.image.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AgentResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetNationalityListData;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.LoginData;
import caltelin.qburst.com.caltelin.models.LoginRequestModel;
import caltelin.qburst.com.caltelin.models.LoginResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;

/**
 * One instance is the callback target for several presenters: login, linked accounts, account
 * details, agent data, unread counts and data loading all report back here. The fields below carry
 * state between callbacks that arrive from separate requests.
 */
public class LoginActivity extends CommonActivity implements LoginView, CustomAlert.DismissListener,
        DataLoadView, LinkedAccountsRefreshView, AccountView, AgentView, IndexedMessageView {

    /**
     * These five views are assigned by LoginActivity_ViewBinding during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.password)
    CustomACTextView password;
    @BindView(R.id.user_name)
    CustomACTextView emailAddress;
    @BindView(R.id.forgot_password)
    TextView forgotPasswdTv;
    @BindView(R.id.signup)
    TextView signupTV;
    @BindView(R.id.loginBtn)
    Button loginButton;
    /**
     * A single progress dialog is shared by every request step. Error callbacks and the final
     * navigation dismiss it, and several steps call show again while it may already be showing.
     */
    private CustomProgressDialog progressDialog15;
    /**
     * Navigation target from the "To screen" extra, 0 when absent. navigateAfterLogin maps it to a
     * result code, and the sign-up link forwards it unchanged.
     */
    private int toScreen;
    /**
     * Caller label from the "From screen" extra, defaulting to "Home". It is never null after
     * readIntentExtras, which navigateAfterLogin relies on when it calls equals on it.
     */
    private String fromScreen;
    /**
     * Kept from showLoginResponse because later callbacks, showLinkedAccounts and the second
     * showNationalities call, read its data again and expect it to be set.
     */
    private LoginResponseModel loginResponse;
    /**
     * Linked accounts from the latest showLinkedAccounts call. computeAccountCompletion writes
     * percentages and details into these objects and then saves the whole list again.
     */
    private List<LinkedAccountsModel> linkedAccounts;
    /**
     * Number of accounts whose relationship is "self", counted in createSelfCustomers. It is the
     * number of account answers the flow waits for before leaving.
     */
    private int selfAccountCount = 0;
    /**
     * Both are null until their nationality lists arrive. showNationalities checks which one is
     * still null to tell the first answer (India list) from the second (global list).
     */
    private GetNationalityList indiaNationalities, globalNationalities;
    /**
     * state, country and city are filled from stored initial-user location values in
     * sendInitialNotificationRequest and are only used there.
     */
    private String state;
    private String country, city;
    /**
     * Account answers received so far, successful or not. It is reset to 0, together with
     * completionSum, in showLinkedAccounts.
     */
    private int responseCount = 0;
    /**
     * Running total of per-account completion percentages, which is divided by selfAccountCount to
     * get the stored average.
     */
    private int completionSum = 0;

    /**
     * Like finishWithResult7, and unlike the helpers for results 2, 5, 8, 9 and 11, this one
     * records fromScreen as BaseActivity's pending screen before finishing with result 6.
     */
    private void finishWithResult6() {
        BaseActivity.setPendingScreen(fromScreen);
        setResult(6);
        finish();
    }

    private void finishWithResult8() {
        setResult(8);
        finish();
    }

    private void finishWithResult9() {
        setResult(9);
        finish();
    }

    /**
     * To navigate to the respective activities based on the execution path and set the result properly
     *
     * @param finishActivityCode finished activity code
     */
    private void finishWithScreenResult(int finishActivityCode) {
        int resultCode;
        // The pending screen is recorded for every code, including the GetHelpActivity branch and
        // the default branch.
        BaseActivity.setPendingScreen(fromScreen);
        switch (finishActivityCode) {
            case 11:
                setResult(11);
                finish();
                break;
            case 12:
                resultCode = 12;
                setResult(resultCode);
                finish();
                break;
            case 3:
                resultCode = 3;
                setResult(resultCode);
                finish();
                break;
            // Code 20 is the only branch that opens another screen instead of setting a result; no
            // result is set here.
            case 20:
                startActivity(new Intent(this, GetHelpActivity.class));
                finish();
                break;
            case 9:
                resultCode = 9;
                setResult(resultCode);
                finish();
                break;
            case 10:
                resultCode = 10;
                setResult(resultCode);
                finish();
                break;
            case 1:
                resultCode = 1;
                setResult(resultCode);
                finish();
                break;
            // Any other code finishes with result 0, including 0 from a missing extra and the 0
            // that navigateAfterLogin makes from -1.
            default:
                setResult(0);
                finish();
                break;
        }
    }

    private void finishWithResult5() {
        setResult(5);
        finish();
    }

    private void finishWithResult11() {
        setResult(11);
        finish();
    }

    /**
     * This sets result 10 without finishing. Both callers of navigateAfterLogin,
     * createSelfCustomers and finishWhenAllAccountsAnswered, call finish right after it, and that
     * closes the screen in this case.
     */
    private void setResultCode10() {
        setResult(10);
    }

    private void finishWithResult2() {
        setResult(2);
        finish();
    }

    /**
     * Opens UnlinkAccountsActivity and closes the login screen without setting a result.
     */
    private void openUnlinkAccounts() {
        startActivity(new Intent(this, UnlinkAccountsActivity.class));
        finish();
    }

    /**
     * Chooses the exit path in two stages: three specific fromScreen labels are checked first, and
     * otherwise toScreen is matched. For example, fromScreen "Home" with toScreen 3 falls through
     * the switch to finishWithScreenResult(3), which finishes with result 3, while toScreen 20
     * opens GetHelpActivity.
     */
    private void navigateAfterLogin() {
        if (fromScreen.equals("Reset Password")) {
            Intent intent = new Intent(this, BaseActivity.class);
            // CLEAR_TOP brings an existing BaseActivity in the task to the front and removes the
            // activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (fromScreen.equals("Unlink Accounts")) {
            openUnlinkAccounts();
        } else if (fromScreen.equals("gold_rate_notification_configuration")) {
            finishWithScreenResult(12);
        } else {
            int screen = toScreen;
            // The cases listed here return at once. Only -1, 0, 1, 3, 12, 20 and unlisted values
            // reach finishWithScreenResult.
            switch (screen) {
                case 2:
                    finishWithResult2();
                    return;
                case 5:
                    finishWithResult5();
                    return;
                case 6:
                    finishWithResult6();
                    return;
                case 7:
                    finishWithResult7();
                    return;
                case 8:
                    finishWithResult8();
                    return;
                case 9:
                    finishWithResult9();
                    return;
                case 10:
                    setResultCode10();
                    return;
                case 11:
                    finishWithResult11();
                    return;
                // -1 is turned into 0 so it takes the default branch below and finishes with
                // result 0.
                case -1:
                    screen = 0;
            }
            finishWithScreenResult(screen);
        }
    }

    /**
     * Sends the customer id, this device's Android secure id and the value stored under "Firebase
     * Instance id" through NotificationPresenter2.
     */
    private void registerDeviceForNotifications(String customerId) {
        NotificationRequestModel notificationRequestModel = new NotificationRequestModel();
        notificationRequestModel.setCustomerId(customerId);
        String deviceId = MGDUtils.getAndroidSecureId(this);
        notificationRequestModel.setDeviceId(deviceId);
        String firebaseInstanceId = PreferenceStore.getInstance(this).getString("Firebase Instance id");
        notificationRequestModel.setFirebaseInstanceId(firebaseInstanceId);
        new NotificationPresenter2(this).sendNotification(notificationRequestModel);
    }

    /**
     * Saves the signed-in user's identity and session in PreferenceStore.
     * sendInitialNotificationRequest reads the "Customer ID" and "Session Token" written here.
     */
    private void saveLoginData(LoginData loginData) {
        PreferenceStore.getInstance(this).putString("Email", loginData.getEmail());
        String sessionToken = loginData.getSessionToken();
        PreferenceStore.getInstance(this).putString("Session Token", sessionToken);
        // The customer id is trimmed before it is stored, matching the trimmed ids sent in the
        // requests this class builds.
        String cid = loginData.getCustomerId().trim();
        PreferenceStore.getInstance(this).putString("Customer ID", cid);
        String userName = loginData.getFirstName() + " " + loginData.getLastName();
        PreferenceStore.getInstance(this).putString("User name", userName);
        String firstName = loginData.getFirstName();
        PreferenceStore.getInstance(this).putString("First Name", firstName);
        String lastName = loginData.getLastName();
        PreferenceStore.getInstance(this).putString("Last Name", lastName);
        String phNum = loginData.getPhoneNumber();
        PreferenceStore.getInstance(this).putString("User's phone number", phNum);
        // The linked-accounts JSON and the country name code are written only when the login data
        // reports linked accounts; otherwise this method leaves those keys untouched.
        if (loginData.hasLinkedAccounts()) {
            String linkedAccountsJson = PreferenceStore.getInstance(this).toJson(loginData.getLinkedAccounts());
            PreferenceStore.getInstance(this).putString("linked_accounts", linkedAccountsJson);
            PreferenceStore.getInstance(this).putString("Country Name Code", loginData.getCountryNameCode());
        }
        PreferenceStore.getInstance(this).putString("Email", loginData.getEmail());
        PreferenceStore.getInstance(this).putString("city", loginData.getCity());
        // The first auto-linked account in list order becomes the global id, and the break skips
        // any later auto-linked ones. No global id is set when no account is auto-linked.
        if (loginData.getLinkedAccounts() != null && !loginData.getLinkedAccounts().isEmpty()) {
            for (LinkedAccountsModel linkedAccountsModel : loginData.getLinkedAccounts()) {
                if (linkedAccountsModel.getAutoLinked()) {
                    MGDUtils.setGlobalId(this, linkedAccountsModel.getCustomerId().trim());
                    break;
                }
            }
        }
        AnalyticsHelper.setAnalyticsUser(this);

    }

    /**
     * Turns the forgot-password string into a link. The text from the first "Get" to the end
     * becomes clickable, bold and white, and a tap clears both fields and opens
     * FindAccountActivity. The string resource must contain "Get": otherwise indexOf returns -1,
     * and setSpan rejects a negative start.
     */
    private void setupForgotPasswordLink() {
        SpannableString spanString = new SpannableString(this.getString(R.string.forgot_pwd));
        String str = this.getString(R.string.forgot_pwd);
        ClickableSpan fpwdclickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                clearFields();
                startActivity(new Intent(LoginActivity.this, FindAccountActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline while keeping the rest of the link paint set
                // by super.
                ds.setUnderlineText(false);
            }
        };
        int start = str.indexOf("Get");
        int end = spanString.length();
        spanString.setSpan(fpwdclickableSpan, start, end, 1);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE); // Span to change color of text
        spanString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(boldSpan, start, end, 1);
        forgotPasswdTv.setText(spanString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not respond.
        forgotPasswdTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Gives both fields the same padding and applies it again on every focus gain or loss, so each
     * field's padding is back to 0, 18, 0, 16 after any focus change.
     */
    private void setupFieldPaddingListeners() {
        emailAddress.setPadding(0, 18, 0, 16);
        emailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                emailAddress.setPadding(0, 18, 0, 16);
            }
        });
        password.setPadding(0, 18, 0, 16);
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                password.setPadding(0, 18, 0, 16);
            }
        });
    }

    /**
     * Builds the sign-up link the same way as the forgot-password link, starting at the first
     * "Sign", which the string must contain. A tap passes the current "To screen" and "From
     * screen" values on to SignupActivity. This activity is not finished, so it stays open
     * underneath.
     */
    private void setupSignupLink() {
        SpannableString singupSpan = new SpannableString(this.getString(R.string.signup));
        String sign = this.getString(R.string.signup);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                clearFields();
                Intent signupIntent = new Intent(LoginActivity.this, SignupActivity.class);
                signupIntent.putExtra("To screen", toScreen);
                signupIntent.putExtra("From screen", fromScreen);
                startActivity(signupIntent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        int start = sign.indexOf("Sign");
        int end = singupSpan.length();
        singupSpan.setSpan(clickableSpan, start, end, 1);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        singupSpan.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        singupSpan.setSpan(boldSpan, start, end, 1);
        signupTV.setText(singupSpan);
        signupTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A change is sent only when the locally stored setting differs from the server flag in the
     * login data. The value sent is the local one.
     */
    private void syncNotificationSetting(LoginData loginData) {
        boolean notificationSetting = PreferenceStore.getInstance(this).getBoolean("Notification Setting");
        if (notificationSetting != loginData.isNotificationEnabled()) {
            String notificationSession = loginData.getCustomerId().trim();
            String notificationToken = loginData.getSessionToken();
            new NotificationChangePresenter(this, this).changeNotification(new NotificationChangeModel(notificationSetting, notificationSession, notificationToken));
        }

    }

    /**
     * Scores how complete one account's profile is and stores the score on the matching linked
     * account. Seventeen base fields each add 1 when filled, and originCountry, originState and
     * occupation count only when they are not "unknown". The linked account with the same customer
     * id then decides which extra state fields count, and the divisor grows from 17 to 18 or 19
     * with them.
     */
    private void computeAccountCompletion(final ViewAccountResponseModel viewAccountResponseModel) {
        Boolean indian = false, globalKerala = false;
        int length = 0;
        double accountPercentage;
        // The answer is counted first, so it counts toward the total that
        // finishWhenAllAccountsAnswered waits for even when no linked account matches.
        responseCount++;
        if (viewAccountResponseModel.getData().getFirstName() != null && !viewAccountResponseModel.getData().getFirstName().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getGender() != null && MGDUtils.isNotEmpty(viewAccountResponseModel.getData().getGender().getValue())) {
            length++;
        }
        if (viewAccountResponseModel.getData().getLastName() != null && !viewAccountResponseModel.getData().getLastName().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getMobile() != null && !viewAccountResponseModel.getData().getMobile().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getBirthDate() != null && !viewAccountResponseModel.getData().getBirthDate().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getResidenceCountry() != null &&
                !viewAccountResponseModel.getData().getResidenceCountry().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getNationalityName() != null && !viewAccountResponseModel.getData().getNationalityName().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getOriginCountry() != null
                && !viewAccountResponseModel.getData().getOriginCountry().isEmpty() && !viewAccountResponseModel.getData().getOriginCountry().equalsIgnoreCase("unknown")) {
            length++;
        }
        if (viewAccountResponseModel.getData().getCity() != null && !viewAccountResponseModel.getData().getCity().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getOriginState() != null
                && !viewAccountResponseModel.getData().getOriginState().isEmpty() && !viewAccountResponseModel.getData().getOriginState().equalsIgnoreCase("unknown")) {
            length++;
        }
        if (viewAccountResponseModel.getData().getMaritalStatus() != null && MGDUtils.isNotEmpty(viewAccountResponseModel.getData().getMaritalStatus().getValue())) {
            length++;
        }
        if (viewAccountResponseModel.getData().getNationality() != null &&
                !viewAccountResponseModel.getData().getNationality().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getOccupation() != null && viewAccountResponseModel.getData().getOccupation().getValue() != null
                && !viewAccountResponseModel.getData().getOccupation().getValue().isEmpty() &&
                !viewAccountResponseModel.getData().getOccupation().getValue().equalsIgnoreCase("unknown")) {
            length++;
        }
        if (viewAccountResponseModel.getData().getAddress() != null && !viewAccountResponseModel.getData().getAddress().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getFestival() != null && MGDUtils.isNotEmpty(viewAccountResponseModel.getData().getFestival().getValue())) {
            length++;
        }
        if (viewAccountResponseModel.getData().getNationalityCode() != null && !viewAccountResponseModel.getData().getNationalityCode().isEmpty()) {
            length++;
        }
        if (viewAccountResponseModel.getData().getEmail() != null && !viewAccountResponseModel.getData().getEmail().isEmpty()) {
            length++;
        }
        // Only a linked account whose trimmed customer id equals this account's, ignoring case,
        // changes the flags or adds extra fields. If none matches, both flags stay false and the
        // divisor is 17.
        for (int i = 0; i < linkedAccounts.size(); i++) {
            if ((viewAccountResponseModel.getData().getCustomerId() != null && linkedAccounts.get(i).getCustomerId() != null) &&
                    linkedAccounts.get(i).getCustomerId().trim().equalsIgnoreCase(viewAccountResponseModel.getData().getCustomerId().trim())) {
                // Accounts outside India (country code neither "IND" nor "IN") check the global
                // list. An entry whose code equals the nationality name and has states sets
                // globalKerala, and a filled originState then adds 1.
                if (!linkedAccounts.get(i).getCountryNameCode().equalsIgnoreCase("IND") &&
                        !linkedAccounts.get(i).getCountryNameCode().equalsIgnoreCase("IN")) {
                    indian = false;
                    if (viewAccountResponseModel.getData().getNationalityName() != null) {
                        for (int k = 0; k < globalNationalities.getData().size(); k++) {
                            if (((GetNationalityListData) globalNationalities.getData().get(k)).getCountryNameCode().toLowerCase(Locale.ROOT)
                                    .equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityName().toLowerCase())) {
                                if (((GetNationalityListData) globalNationalities.getData().get(k)).isStatesAvailable()) {
                                    globalKerala = true;
                                    if (viewAccountResponseModel.getData().getOriginState() != null && !viewAccountResponseModel.getData().getOriginState().isEmpty()) {
                                        length++;
                                    }
                                }
                            }
                        }
                    } else {
                        globalKerala = false;
                    }
                    // continue only moves on to the next linked account; here it has the same
                    // effect as reaching the end of the branch.
                    continue;
                } else {
                    // Indian accounts check the India list twice. A match on the nationality code
                    // sets indian and can count state; a match on the nationality name sets
                    // globalKerala and can count originState.
                    if (viewAccountResponseModel.getData().getNationalityCode() != null) {
                        for (int k = 0; k < indiaNationalities.getData().size(); k++) {
                            if (((GetNationalityListData) indiaNationalities.getData().get(k)).getCountryNameCode().toLowerCase(Locale.ROOT)
                                    .equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityCode())) {
                                if (((GetNationalityListData) indiaNationalities.getData().get(k)).isStatesAvailable()) {
                                    indian = true;
                                    if (viewAccountResponseModel.getData().getState() != null && !viewAccountResponseModel.getData().getState().isEmpty()) {
                                        length++;
                                    }
                                }
                            }
                        }
                    } else {
                        indian = false;
                    }
                    if (viewAccountResponseModel.getData().getNationalityName() != null) {
                        for (int k = 0; k < indiaNationalities.getData().size(); k++) {
                            if (((GetNationalityListData) indiaNationalities.getData().get(k)).getCountryNameCode().toLowerCase(Locale.ROOT)
                                    .equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityName().toLowerCase())) {
                                if (((GetNationalityListData) indiaNationalities.getData().get(k)).isStatesAvailable()) {
                                    globalKerala = true;
                                    if (viewAccountResponseModel.getData().getOriginState() != null && !viewAccountResponseModel.getData().getOriginState().isEmpty()) {
                                        length++;
                                    }
                                }
                            }
                        }
                    } else {
                        globalKerala = false;
                    }
                }
            }

        }
        // The integer division happens before the result is assigned to the double, so the
        // percentage is truncated. For example, with neither flag set and 15 fields filled, 1500 /
        // 17 gives 88; with both flags set and 18 filled, 1800 / 19 gives 94.
        if ((globalKerala && indian)) {
            accountPercentage = (length * 100) / 19;
        } else if (!globalKerala && !indian) {
            accountPercentage = (length * 100) / 17;
        } else {
            accountPercentage = (length * 100) / 18;
        }


        // Writes the score and the account details onto each linked account with the same customer
        // id, and adds the score to completionSum once per match. Saving the list again under
        // "linked_accounts" keeps the stored copy in step with these objects.
        for (int j = 0; j < linkedAccounts.size(); j++) {
            if (viewAccountResponseModel.getData().getCustomerId() != null && viewAccountResponseModel.getData().getCustomerId().trim().
                    equalsIgnoreCase(linkedAccounts.get(j).getCustomerId().trim())) {

                linkedAccounts.get(j).setPercentage((int) accountPercentage);
                linkedAccounts.get(j).setAccountDetails(viewAccountResponseModel.getData());
                completionSum += (int) accountPercentage;

            }
        }
        String linkedAccountsModelsList = PreferenceStore.getInstance(this).toJson(linkedAccounts);
        PreferenceStore.getInstance(this).putString("linked_accounts", linkedAccountsModelsList);

        finishWhenAllAccountsAnswered();
    }

    /**
     * Leaves the screen once the number of answers equals selfAccountCount, storing the average
     * score as text under key "1". For example, two self accounts scoring 88 and 100 store "94";
     * the integer division truncates.
     */
    private void finishWhenAllAccountsAnswered() {
        if (selfAccountCount == responseCount) {
            PreferenceStore.getInstance(this).putString("1", completionSum / selfAccountCount + "");
            progressDialog15.dismiss();
            navigateAfterLogin();
            // The finish call after navigateAfterLogin is what closes the screen for toScreen 10,
            // whose helper only sets the result.
            finish();
        }
    }

    /**
     * Sends the customer id, session token, country code and phone number to
     * AuthPresenter.updateProfile, dropping a leading "+" (for example "+91987" is sent as
     * "91987"). A non-null phone number must be non-empty, since its first character is read.
     */
    private void updateProfile(LoginData loginData) {
        progressDialog15.show();
        AuthPresenter updateProfileRequest = new AuthPresenter(this, this);
        UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();
        updateProfileRequestModel.setCustomerId(loginData.getCustomerId().trim());
        updateProfileRequestModel.setSessionToken(loginData.getSessionToken());
        if (loginData.getPhoneNumber() != null) {
            char getFirstChar = loginData.getPhoneNumber().charAt(0);
            if (getFirstChar == '+') {
                updateProfileRequestModel.setAgentMobileNumber(loginData.getPhoneNumber().substring(1));
            } else {
                updateProfileRequestModel.setAgentMobileNumber(loginData.getPhoneNumber());
            }
        }
        updateProfileRequestModel.setCountry(loginData.getCountryNameCode());
        updateProfileRequest.updateProfile(updateProfileRequestModel);
    }

    /**
     * Empties both inputs before the forgot-password or sign-up screen opens.
     */
    private void clearFields() {
        emailAddress.setText("");
        password.setText("");
    }

    private void finishWithResult7() {
        BaseActivity.setPendingScreen(fromScreen);
        setResult(7);
        finish();
    }

    /**
     * When the extras are missing, toScreen is 0, which navigateAfterLogin turns into result 0,
     * and fromScreen is "Home".
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        toScreen = intent.getIntExtra("To screen", 0);
        fromScreen = intent.getStringExtra("From screen");
        if (fromScreen == null) {
            fromScreen = "Home";
        }
    }

    /**
     * Collects and returns a list of all input fields (EditText) in the layout.
     *
     * @return List of EditText input fields
     */
    private List<EditText> collectInputFields() {
        List<EditText> fields = new ArrayList<>();
        fields.add(emailAddress);
        fields.add(password);
        return fields;
    }

    /**
     * Shows the progress dialog and requests profile details using the session token, the trimmed
     * customer id and the country name code.
     */
    private void fetchProfileDetail(LoginData loginData) {
        progressDialog15.show();
        new ProfileDetailPresenter(this, this).fetchProfileDetail(new ProfileDetailRequestModel(loginData.getSessionToken(),
                loginData.getCustomerId().trim(), loginData.getCountryNameCode()));
    }

    /**
     * Counts self accounts first, because finishWhenAllAccountsAnswered compares answers against
     * that count. With no self account, the flow stores "0" as the average and leaves at once, and
     * the second loop sends nothing. Each self account gets one create-customer request that pairs
     * the logged-in customer id with that account's own customer id and country code.
     */
    private void createSelfCustomers(LoginData loginData) {
        progressDialog15.show();
        //how many self customers are there?
        for (int i = 0; i < linkedAccounts.size(); i++) {
            if (linkedAccounts.get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                selfAccountCount++;
            }
        }
        if (selfAccountCount == 0) {
            PreferenceStore.getInstance(this).putString("1", "0");
            progressDialog15.dismiss();
            navigateAfterLogin();
            finish();

        }
        for (int i = 0; i < linkedAccounts.size(); i++) {
            progressDialog15.show();
            if (linkedAccounts.get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                progressDialog15.show();
                AuthPresenter createCustomerRequest = new AuthPresenter(this, getApplicationContext(), this);
                CreateCustomerRequestModel createCustomer = new CreateCustomerRequestModel();
                createCustomer.setCustomerId(loginData.getCustomerId().trim());
                createCustomer.setSessionToken(loginData.getSessionToken());
                createCustomer.setCountryNameCode(linkedAccounts.get(i).getCountryNameCode());
                createCustomer.setMgdCustomerId(linkedAccounts.get(i).getCustomerId().trim());
                createCustomerRequest.createCustomer(createCustomer);
            }

        }
    }

    /**
     * Builds location codes from the stored initial location by adding the prefix "android_" and
     * removing spaces, so a stored city "New Delhi" gives "android_NewDelhi"; a null or empty
     * value gives "". These codes, the stored ids and the device id go to UnreadCountPresenter.
     */
    private void sendInitialNotificationRequest() {
        String customerId = PreferenceStore.getInstance(this).getString("Customer ID");
        String sessionToken = PreferenceStore.getInstance(this).getString("Session Token");
        String deviceId = MGDUtils.getAndroidSecureId(this);
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        city = PreferenceStore.getInstance(this).getString("Initial user city");
        state = PreferenceStore.getInstance(this).getString("Initial user state");
        country = PreferenceStore.getInstance(this).getString("Initial user country");
        String countryCode = "";
        if (country != null && !country.isEmpty()) {
            countryCode = "android_" + country.replace(" ", "");
        }
        String stateCode = "";
        if (state != null && !state.isEmpty()) {
            stateCode = "android_" + state.replace(" ", "");
        }
        String cityCode = "";
        if (city != null && !city.isEmpty()) {
            cityCode = "android_" + city.replace(" ", "");
        }
        NotificationRequestModel notificationRequestModel = new NotificationRequestModel(customerId, sessionToken, deviceId, cityCode, stateCode, countryCode);
        new UnreadCountPresenter(this, this).loadUnreadCount(notificationRequestModel);
    }

    /**
     * Attaches validation listeners to all input fields in the layout.
     */
    private void attachFieldValidators() {
        List<EditText> inputFields = collectInputFields();

        MGDUtils.bindButtonToFields(emailAddress, inputFields, loginButton, this);
        MGDUtils.bindButtonToFields(password, inputFields, loginButton, this);
    }

    /**
     * Initializes basic UI components and listeners for the screen.
     * This includes dialogs, text views, and text padding listeners.
     */
    private void initViews() {
        // The dialog has to exist before loginCLick or any presenter callback uses it, and
        // initViews runs from onCreate ahead of both.
        progressDialog15 = new CustomProgressDialog(this);
        setupForgotPasswordLink();
        setupSignupLink();
        setupFieldPaddingListeners();
    }

    @Override
    public void showUpdateProfileError(String string) {
        // A failed profile update sets both partner flags to "false", the same state that
        // showAgent sets for an unsuccessful answer.
        PreferenceStore.getInstance(this).putString("India partner network", "false");
        PreferenceStore.getInstance(this).putString("International partner network", "false");
    }

    @Override
    public void showDataLoadError(String string) {

    }

    /**
     * Stores the count as text under "Notification count", the key that
     * sendInitialNotificationRequest reads.
     */
    @Override
    public void showIndex(int count) {
        String stringCount = Integer.toString(count);
        PreferenceStore.getInstance(this).putString("Notification count", stringCount);
    }

    @Override
    public void showLoginForm() {
        AnalyticsHelper.logEvent(this, "NewRegistration");
        AnalyticsHelper.setAnalyticsUser(this);
    }

    @Override
    public void showAgent(AgentResponseModel agentResponseModel) {
        // Both flags are first reset to "false", so each one becomes its label only when the agent
        // data marks it "true". A success value other than "true", or missing data, leaves both as
        // "false".
        if (agentResponseModel.getSuccess().equalsIgnoreCase("true") && agentResponseModel.getData() != null) {
            PreferenceStore.getInstance(this).putString("India partner network", "false");
            PreferenceStore.getInstance(this).putString("International partner network", "false");
            if (agentResponseModel.getData().getIndiaPartner().equalsIgnoreCase("true")) {
                PreferenceStore.getInstance(this).putString("India partner network", "india");
            }
            if (agentResponseModel.getData().getInternationalPartner().equalsIgnoreCase("true")) {
                PreferenceStore.getInstance(this).putString("International partner network", "international");
            }
        } else {
            PreferenceStore.getInstance(this).putString("India partner network", "false");
            PreferenceStore.getInstance(this).putString("International partner network", "false");
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void showError(String string) {
        // Dismisses the shared dialog so it does not stay over the error alert.
        progressDialog15.dismiss();
        MGDUtils.showStoredAlert(this, "ERROR", string);
    }

    @Override
    public void showNationalities(GetNationalityList getNationalityList) {
        // The first list received is treated as the India list and triggers the "SG" request. The
        // second becomes the global list and starts account creation. The SG request goes out only
        // after the first list arrives, so the two answers cannot swap, and any later call does
        // nothing because both fields are set.
        if (indiaNationalities == null) {
            indiaNationalities = getNationalityList;
            String nationalitiesModelsList = PreferenceStore.getInstance(this).nationalityListToJson(getNationalityList);
            PreferenceStore.getInstance(this).putString("nationality_india", nationalitiesModelsList);
            AuthPresenter getNationalityRequest1 = new AuthPresenter(this, getApplicationContext(), this);
            getNationalityRequest1.getNationalityList("SG");
        } else if (globalNationalities == null) {
            String nationalitiesModelsList = PreferenceStore.getInstance(this).nationalityListToJson(getNationalityList);
            PreferenceStore.getInstance(this).putString("nationality_global", nationalitiesModelsList);
            globalNationalities = getNationalityList;
            // Relies on loginResponse, which showLoginResponse set earlier.
            createSelfCustomers(loginResponse.getData());
        }
    }

    @Override
    public void onDismiss() {
        // showLoginError registers this activity as the alert's dismiss listener, so the login
        // button becomes clickable again when that alert closes.
        loginButton.setClickable(true);
    }

    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        // A failed answer still counts toward responseCount but adds no score. The average
        // therefore divides a smaller sum by the full self-account count: a score of 100 plus one
        // failure stores "50".
        if (viewAccountResponseModel.getSuccess().equalsIgnoreCase("true")) {
            computeAccountCompletion(viewAccountResponseModel);
        } else {
            responseCount++;
            finishWhenAllAccountsAnswered();
        }
    }

    @Override
    public void showAccountError(String string) {
        progressDialog15.dismiss();
        MGDUtils.showStoredAlert(this, "ERROR", string);
    }

    @OnClick
    void loginCLick() {
        // Nothing is sent unless both fields are non-empty and the email passes validation. The
        // checks run left to right and stop at the first failure.
        if (MGDUtils.validateEditTextNotEmpty(emailAddress) && MGDUtils.validateEditTextNotEmpty(password) && MGDUtils.validateEmail(emailAddress)) {
            LoginRequestModel loginRequestModel = new LoginRequestModel();
            loginRequestModel.setEmail(emailAddress.getText().toString());
            loginRequestModel.setPassword(password.getText().toString());
            MGDUtils.hideKeyboard(this);
            progressDialog15.show();
            new AuthPresenter(this, getApplicationContext(), this).login(loginRequestModel);
        }
    }

    @Override
    public void showLoginResponse(LoginResponseModel loginResponse) {
        // The response is saved first because showLinkedAccounts and showNationalities read it
        // later. The four requests are started one after another without waiting for each other.
        this.loginResponse = loginResponse;
        updateProfile(loginResponse.getData());
        fetchProfileDetail(loginResponse.getData());
        syncNotificationSetting(loginResponse.getData());
        registerDeviceForNotifications(loginResponse.getData().getCustomerId().trim());
    }

    /**
     * Handles the no-connection case by dismissing the dialog and showing the no-internet alert.
     */
    @Override
    public void hideLoading() {
        progressDialog15.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    public void onBackPressed() {
        PreferenceStore.getInstance(this).putString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(this).putString("notification configuration requested", "false");
        // The two notification-configuration flags are cleared before leaving.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as Android requires.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_login);
        MGDUtils.setHideKeyboardOnTouch(this, findViewById(R.id.activity_login));
        // Binding after setContentView fills the @BindView fields that initViews and
        // attachFieldValidators use next.
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        attachFieldValidators();
        AnalyticsHelper.logEvent(this, "View_Login");
        password.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String string) {

    }

    @Override
    public void showLoginError(String string) {
        progressDialog15.dismiss();
        MGDUtils.showAlertWithListener(this, this, "Login Failed", string);
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModelList) {
        // Order matters: saveLoginData writes the customer id and session token that
        // sendInitialNotificationRequest reads straight after. The nationality lists and counters
        // are reset so that a repeated answer restarts the India-then-global sequence and the
        // completion count from zero.
        saveLoginData(loginResponse.getData());
        sendInitialNotificationRequest();
        linkedAccounts = linkedAccountsModelList;
        globalNationalities = null;
        indiaNationalities = null;
        selfAccountCount = 0;
        responseCount = 0;
        completionSum = 0;
        String linkedAccountsModelsList = PreferenceStore.getInstance(this).toJson(linkedAccountsModelList);
        PreferenceStore.getInstance(this).putString("linked_accounts", linkedAccountsModelsList);
        AuthPresenter getNationalityRequest = new AuthPresenter(this, getApplicationContext(), this);
        getNationalityRequest.getNationalityList("IND");
    }
    
    @Override
    public void showLinkedAccountsRefreshError(String string) {
        progressDialog15.dismiss();
        MGDUtils.showStoredAlert(this, this.getString(R.string.login), string);
    }
}
