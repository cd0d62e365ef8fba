/*
 * Shows the signed-in user's profile, lets them edit name and email, and lists linked accounts in
 * self and other sections, each with a profile-completion percentage. onCreateView loads the
 * customer ID and session token and requests the profile. showProfile fills the views, then the
 * India and "SG" nationality lists are fetched one after the other, and only then is one account
 * request sent per linked account. Each reply, scored or not, raises receivedCount; when it
 * reaches the account count, the self-account average goes to PreferenceStore and the list is
 * drawn. Edits pass validation and a confirm dialog before submitProfileEdit, and refreshContent
 * or showProfileEditError ends them.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AnalyticsHelper;
import app.payment.fragment.BaseFragment;
import app.presenter.ProfileEditPresenter;
import app.presenter.ProfilePresenter;
import preferences.PreferenceStore;
import app.ui.callbacks.LinkedAccountView;
import app.ui.callbacks.ProfileView;
import app.ui.callbacks.RefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ChangePasswordActivity;
import caltelin.qburst.com.caltelin.activities.QRCodeActivity;
import caltelin.qburst.com.caltelin.adapters.ProfileFragmentAdapter;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetNationalityListData;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileEditRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Presenters report back through the three view interfaces, the save dialog through
 * DialogListener, and the linked-account adapter through UnlinkListener, so network results and
 * user answers re-enter this fragment through its overrides.
 */
public class ProfileFragment extends BaseFragment implements ProfileView, LinkedAccountView, CustomDialog.DialogListener, RefreshView, ProfileFragmentAdapter.UnlinkListener {
    @BindView(R.id.edit_profile_btn)
    ImageButton editProfileBtn;
    @BindView(R.id.update_profile_btn)
    ImageButton updateProfileBtn;
    @BindView(R.id.profile_name_et)
    CustomFontEditText nameET;
    @BindView(R.id.profile_name_tv)
    FontTextView nameTV;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_description)
    FontTextView tvDescription;
    @BindView(R.id.profile_email_et)
    CustomFontEditText emailET;
    @BindView(R.id.profile_email_tv)
    FontTextView emailTV;
    @BindView(R.id.profile_phone_et)
    CustomFontEditText phoneET;
    @BindView(R.id.profile_phone_tv)
    FontTextView phoneTV;
    @BindView(R.id.cancel_profile_btn)
    ImageButton cancelEditProfileBtn;
    @BindView(R.id.link_an_account_btn)
    Button linkAnAccountBtn;
    @BindView(R.id.linked_accounts_rv)
    RecyclerView linkedAccountsRV;
    /**
     * Set in onAttach by casting the host context, so attaching to any host that is not a
     * BaseActivity throws ClassCastException; progress, toolbar and greeting updates all go
     * through it.
     */
    private BaseActivity activity;
    /**
     * Obtained in onCreateView; the keyboard helpers use it, so they must not run before the view
     * is created.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Last saved profile values. fillFields copies them into both the edit and read-only views, so
     * Cancel restores from here rather than from what was typed.
     */
    private String firstName, lastName, phone, email, countryCode, city;
    /**
     * Read from PreferenceStore in loadSessionDetails and sent with the profile, edit and account
     * requests.
     */
    private String customerId;
    private String sessionToken;
    /**
     * Null until the first nationality reply. showNationalities uses this null check to recognise
     * the India reply. The list is then kept for the fragment's lifetime, so later refreshes still
     * request the India list but do not store the reply again. computeProfileCompletion falls back
     * to the "nationality_india" preference if it is still null.
     */
    private GetNationalityList indiaNationalities = null;
    /**
     * Null until the second nationality reply. Once both lists are held, every further nationality
     * reply only restarts the account batch. computeProfileCompletion falls back to the
     * "nationality_global" preference if it is still null.
     */
    private GetNationalityList globalNationalities = null;
    /**
     * Set in showProfile. Its linked-account list sets the batch size and receives each account's
     * percentage and details.
     */
    private ProfileDetailResponseModel.ProfileDetailDataModel profileDetail;
    /**
     * Replies counted in the current account batch, failed and warning ones included; reset to 0
     * whenever a batch starts.
     */
    private int receivedCount = 0;
    /**
     * Sum of the percentages of accounts whose relationship is self, averaged in
     * finishBatchIfComplete.
     */
    private int selfPercentageSum = 0;
    /**
     * Stays 0 from the start of a batch until the batch completes, when finishBatchIfComplete
     * counts the self accounts.
     */
    private int selfAccountCount = 0;
    /**
     * elapsedRealtime of the last accepted Link an account tap; ignored taps do not move it.
     */
    private long lastLinkClickTime = 0;

    /**
     * Takes no arguments; the fragment reads its session data from PreferenceStore when its view
     * is created.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Accounts whose relationship is "Self" in any case go to the first section. All others go to
     * the second, including a null relationship, since equalsIgnoreCase(null) is false. Both
     * sections are added even when empty. Each call replaces the previous adapter and layout
     * manager with new ones.
     */
    private void showLinkedAccounts(List<LinkedAccountsModel> sortList) {

        List<LinkedAccountsModel> selfAccounts = new ArrayList<>();
        List<LinkedAccountsModel> otherAccounts = new ArrayList<>();
        for (LinkedAccountsModel account : sortList) {
            if ("Self".equalsIgnoreCase(account.getRelationship())) {
                selfAccounts.add(account);
            } else {
                otherAccounts.add(account);
            }
        }
        List<ProfileFragmentAdapter.Section> sections = new ArrayList<>();
        sections.add(new ProfileFragmentAdapter.Section("SELF ACCOUNT(S)", selfAccounts));
        sections.add(new ProfileFragmentAdapter.Section("OTHER ACCOUNT(S)", otherAccounts));

        ProfileFragmentAdapter adapterWithHeaders = new ProfileFragmentAdapter(activity, sections);
        // Unlinks from the adapter come back to onAccountUnlinked, which reloads the whole
        // profile.
        adapterWithHeaders.listener = this;

        linkedAccountsRV.setLayoutManager(new LinearLayoutManager(activity));
        linkedAccountsRV.setAdapter(adapterWithHeaders);
    }

    /**
     * Entering edit mode swaps name and email to their edit texts at once; the phone stays
     * read-only, because phoneET is never made visible. Leaving edit mode swaps the views back 50
     * ms later through a Handler on the calling thread's looper, while the buttons change
     * immediately.
     */
    private void setEditing(Boolean editing) {
        updateEditButtons(editing);
        if (editing) {
            nameTV.setVisibility(View.GONE);
            nameET.setVisibility(View.VISIBLE);
            emailTV.setVisibility(View.GONE);
            emailET.setVisibility(View.VISIBLE);

            focusAndShowKeyboard(nameET);
        } else new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showProfileTextViews();
            }
        }, 50);
    }

    /**
     * Moves the cursor to the end of the existing text before focusing, so typing appends;
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private void focusAndShowKeyboard(CustomFontEditText editText) {
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The description gets a ScrollingMovementMethod so long text can scroll inside its own view.
     * The notification count is read from MGDUtils on each call, so it reflects the value at
     * resume time.
     */
    private void updateToolbar() {
        String tvTitle;
        tvTitle = getString(R.string.title_fragment_profile);
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        activity.setPageTitle(tvTitle);
        String notifCount = MGDUtils.getNotificationCount(getContext());
        activity.setNotificationText(notifCount);
        activity.hideToolbarTitle();
        activity.showStoreLocatorToolbar();
        activity.setNotificationText(MGDUtils.getNotificationCount(getContext()));
    }

    /**
     * Writes the saved values into both the edit and read-only view of each field, so whichever
     * one is visible shows the same data.
     */
    private void fillFields() {
        nameET.setText(firstName + " " + lastName);
        nameTV.setText(firstName + " " + lastName);
        emailET.setText(email);
        emailTV.setText(email);
        phoneET.setText(phone);
        phoneTV.setText(phone);
    }

    /**
     * Validation errors are set on the fields themselves. Only a fully valid form reaches the
     * confirm dialog, and the request is sent later from onDialogOk.
     */
    @OnClick
    public void updateProfileClick() {
        MGDUtils.hideKeyboard(getActivity());
        if (validateProfileForm()) {
            showSaveConfirmDialog();
        }
    }

    /**
     * Starts the QR code screen from the fragment's context; no result is expected.
     */
    @OnClick
    public void QRCodeClick() {
        Intent intent = new Intent(getContext(), QRCodeActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Passing this fragment as the listener routes the answer to onDialogOk or onDialogCancel. The dialog
     * cannot be dismissed without choosing.
     */
    private void showSaveConfirmDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Edit Profile");
        bundle.putString("alertText", "Do you want to save the changes?");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showCustomAlert(getActivity(), this, bundle);
    }

    /**
     * Checks name before email and short-circuits, so only the first empty field gets an error.
     */
    private boolean validateRequiredFields() {
        return MGDUtils.validateRequired(nameET, "Name required")
                && MGDUtils.validateRequired(emailET, "Email required");
    }

    /**
     * Started through the activity with CHANGE_PASSWORD_REQUEST, so the result is delivered to the
     * activity's onActivityResult, not to this fragment.
     */
    @OnClick
    public void ChangePasswordClick() {
        Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
        activity.startActivityForResult(intent, MGDConstants.CHANGE_PASSWORD_REQUEST);
    }

    /**
     * Splits at the first space only: "Ana Maria Lopez" gives first "Ana" and last "Maria Lopez",
     * and a single word leaves the last name empty. Unlike validateLastName, the text is not
     * trimmed first.
     */
    private void readFieldsIntoState() {
        String[] split = nameET.getText().toString().split(" ", 2);
        String lastName = split.length > 1 ? split[1] : "";
        firstName = split[0];
        this.lastName = lastName;
        phone = phoneET.getText().toString();
        email = emailET.getText().toString();
    }

    /**
     * Order matters: required fields, then formats, then last name, each short-circuiting so that
     * one error shows at a time.
     */
    private boolean validateProfileForm() {
        return validateRequiredFields() && validateFieldFormats() && validateLastName();
    }

    private boolean validateFieldFormats() {
        return MGDUtils.validateName(nameET)
                && MGDUtils.validateEmail(emailET);
    }

    /**
     * Trims before splitting, so "Ana " fails here even though it contains a space; "Ana Lopez"
     * passes with last name "Lopez".
     */
    private boolean validateLastName() {
        String[] split = nameET.getText().toString().trim().split(" ", 2);
        String lastName = split.length > 1 ? split[1] : "";
        if (lastName.isEmpty()) {
            nameET.requestFocus();
            nameET.setError("Last name required");
            return false;
        }
        return true;
    }

    /**
     * Scores one account reply. Seventeen base fields each add 1 when present and non-empty, and
     * some also reject the literal "unknown". Up to two state fields are added to both the score
     * and the divisor, depending on the nationality lists. The result is stored on the matching
     * linked account, and then the batch check runs.
     */
    private void computeProfileCompletion(ViewAccountResponseModel viewAccountResponseModel) {

        // isIndianFormValid marks that the nationality-code state field applies, and
        // isNationalityFormValid that the origin-state field applies; each adds one to the divisor
        // below.
        Boolean isIndianFormValid = false, isNationalityFormValid = false;
        // Counted before any field check, so this reply is included when finishBatchIfComplete
        // runs at the end.
        receivedCount = receivedCount + 1;
        int filled = 0;
        if (viewAccountResponseModel.getData().getFirstName() != null && (!viewAccountResponseModel.getData().getFirstName().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getAddress() != null && (!viewAccountResponseModel.getData().getAddress().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getBirthDate() != null && (!viewAccountResponseModel.getData().getBirthDate().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getEmail() != null && (!viewAccountResponseModel.getData().getEmail().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getMobile() != null && (!viewAccountResponseModel.getData().getMobile().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getNationality() != null
                && viewAccountResponseModel.getData().getNationality() != null
                && (!viewAccountResponseModel.getData().getNationality().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getNationalityName() != null && (!viewAccountResponseModel.getData().getNationalityName().isEmpty()))
            filled = filled + 1;
        // Residence country, state and identity country count only when they are not the literal
        // "unknown".
        if (viewAccountResponseModel.getData().getResidenceCountry() != null
                && viewAccountResponseModel.getData().getResidenceCountry() != null
                && (!viewAccountResponseModel.getData().getResidenceCountry().isEmpty())
                && (!viewAccountResponseModel.getData().getResidenceCountry().equalsIgnoreCase("unknown")))
            filled = filled + 1;
        // The ISD code is trimmed first, so a code of only spaces does not count.
        if (viewAccountResponseModel.getData().getISDCode() != null && (!viewAccountResponseModel.getData().getISDCode().trim().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getState() != null
                && viewAccountResponseModel.getData().getState() != null &&
                (!viewAccountResponseModel.getData().getState().isEmpty())
                && (!viewAccountResponseModel.getData().getState().equalsIgnoreCase("unknown")))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getCustomerId()!= null && (!viewAccountResponseModel.getData().getCustomerId().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getCountryDetails() != null
                && viewAccountResponseModel.getData().getCountryDetails().getCountryName() != null
                && !viewAccountResponseModel.getData().getCountryDetails().getCountryName().isEmpty())
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getIdentityCountry() != null
                && viewAccountResponseModel.getData().getIdentityCountry().getCountryName() != null
                && (!viewAccountResponseModel.getData().getIdentityCountry().getCountryName().isEmpty())
                && (!viewAccountResponseModel.getData().getIdentityCountry().getCountryName().equalsIgnoreCase("unknown")))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getGovtIdNumber() != null && (!viewAccountResponseModel.getData().getGovtIdNumber().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getEmailAlt() != null && (!viewAccountResponseModel.getData().getEmailAlt().isEmpty()))
            filled = filled + 1;
        if (viewAccountResponseModel.getData().getNationalityCode() != null && (!viewAccountResponseModel.getData().getNationalityCode().isEmpty()))
            filled = filled + 1;

        // Gender is an object; only its value is tested, through MGDUtils.isNotEmpty.
        if (viewAccountResponseModel.getData().getGender() != null && (MGDUtils.isNotEmpty(viewAccountResponseModel.getData().getGender().getValue())))
            filled = filled + 1;


        // State fields only count when the matching country in the nationality list has states
        for (int i = 0; i < profileDetail.getLinkedAccounts().size(); i++) {

            // Only the linked account whose trimmed ID matches the reply's customer ID is used.
            // Its country code picks the list: the codes "IND" and "IN" use the India list, and
            // any other code uses the global list.
            if (viewAccountResponseModel.getData().getCustomerId() != null && (!viewAccountResponseModel.getData().getCustomerId().isEmpty())) {
                if (profileDetail.getLinkedAccounts().get(i).getMgdCustomerId().trim().equalsIgnoreCase(viewAccountResponseModel.getData().getCustomerId().trim())) {
                    if (!(profileDetail.getLinkedAccounts().get(i).getCountryNameCode().equalsIgnoreCase("IND"))
                            && !(profileDetail.getLinkedAccounts().get(i).getCountryNameCode().equalsIgnoreCase("IN"))) {
                        isIndianFormValid = false;
                        if (this.globalNationalities == null)
                            this.globalNationalities = PreferenceStore.getInstance(activity).getObject("nationality_global");
                        // For a non-India account only the origin state can apply. A global entry
                        // whose country code equals the reply's nationality name and has states
                        // sets the flag, and a filled origin state adds one.
                        if (viewAccountResponseModel.getData().getNationalityName() != null && globalNationalities != null) {
                            for (int j = 0; j < globalNationalities.getData().size(); j++) {
                                if (globalNationalities.getData().get(j).getCountryNameCode().equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityName())
                                        && (globalNationalities.getData().get(j).isStatesAvailable())) {
                                    isNationalityFormValid = true;
                                    if ((viewAccountResponseModel.getData().getOriginState() != null && !viewAccountResponseModel.getData().getOriginState().isEmpty())) {
                                        filled = filled + 1;
                                    }
                                }


                            }
                        } else
                            isNationalityFormValid = false;
                    } else {
                        // Same fallback as above, using the list stored under "nationality_india".
                        if (this.indiaNationalities == null)
                            this.indiaNationalities = PreferenceStore.getInstance(activity).getObject("nationality_india");
                        // The nationality code is compared with each India entry's code, ignoring
                        // case. A match that has states sets isIndianFormValid, and a filled state
                        // adds one.
                        if (viewAccountResponseModel.getData().getNationalityCode() != null && indiaNationalities != null) {
                            for (int j = 0; j < indiaNationalities.getData().size(); j++) {
                                if (indiaNationalities.getData().get(j).getCountryNameCode().toLowerCase(Locale.ROOT).equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityCode())) {
                                    if ((indiaNationalities.getData().get(j).isStatesAvailable())) {
                                        isIndianFormValid = true;
                                        if (viewAccountResponseModel.getData().getState() != null && (!viewAccountResponseModel.getData().getState().isEmpty())) {
                                            filled = filled + 1;
                                        }
                                    }
                                }
                            }
                        } else
                            isIndianFormValid = false;
                        // The nationality name is matched the same way for the origin state, so an
                        // India account can gain both extra fields.
                        if (viewAccountResponseModel.getData().getNationalityName() != null && indiaNationalities != null) {
                            for (int j = 0; j < indiaNationalities.getData().size(); j++) {
                                if ((indiaNationalities.getData().get(j).getCountryNameCode().equalsIgnoreCase(viewAccountResponseModel.getData().getNationalityName()))) {
                                    if ((indiaNationalities.getData().get(j).isStatesAvailable())) {
                                        isNationalityFormValid = true;
                                        if ((viewAccountResponseModel.getData().getOriginState() != null && !viewAccountResponseModel.getData().getOriginState().isEmpty())) {
                                            filled = filled + 1;
                                        }
                                    }
                                }
                            }
                        } else
                            isNationalityFormValid = false;
                    }
                }
            }
        }

        // The total field count grows by one for each applicable state field
        final int percentage;
        if (isNationalityFormValid && isIndianFormValid) {
            // Example: 17 of 19 fields filled with both state fields applicable gives 1700 / 19 =
            // 89 after integer division.
            percentage = (filled * 100) / 19;
        } else if (!isNationalityFormValid && !isIndianFormValid) {
            // With neither state field applicable, the divisor is the 17 base fields: 15 filled
            // gives 1500 / 17 = 88.
            percentage = (filled * 100) / 17;
        } else {
            // Exactly one flag set: 16 filled gives 1600 / 18 = 88.
            percentage = (filled * 100) / 18;
        }

        // Every linked account with the reply's customer ID receives the percentage and the
        // account details. A self account's percentage is also added to the running sum, once per
        // matching entry.
        for (int i = 0; i < profileDetail.getLinkedAccounts().size(); i++) {
            if (viewAccountResponseModel.getData().getCustomerId() != null
                    && viewAccountResponseModel.getData().getCustomerId().trim().equalsIgnoreCase(profileDetail.getLinkedAccounts().get(i).getMgdCustomerId().trim())) {
                profileDetail.getLinkedAccounts().get(i).setPercentage(percentage);
                profileDetail.getLinkedAccounts().get(i).setAccountDetails(viewAccountResponseModel.getData());
                if (profileDetail.getLinkedAccounts().get(i).getRelationship() != null && profileDetail.getLinkedAccounts().get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                    selfPercentageSum += percentage;
                }
            }
        }

        // Runs after the sum is updated, so the last reply's percentage is included in the
        // average.
        finishBatchIfComplete();

        // selfAccountCount is only set when a batch completes, so every reply before the last one
        // lands here, storing "0" and removing the list. The lines below then store the list again
        // with the percentages gathered so far.
        if (selfAccountCount == 0) {
            PreferenceStore.getInstance(activity).putString("1", "0");
            PreferenceStore.getInstance(activity).remove("linked_accounts");
            activity.updateGreetings();
        }
        // The linked accounts, now carrying percentages and details, are saved as JSON under
        // "linked_accounts" after each scored reply.
        String link = PreferenceStore.getInstance(activity).toJson(profileDetail.getLinkedAccounts());
        PreferenceStore.getInstance(activity).putString("linked_accounts", link);
    }

    private void finishBatchIfComplete() {
        // Only the reply that completes the batch passes this check. Failed and warning replies
        // also advance receivedCount, so the batch can still finish. The self average uses integer
        // division: 70 and 85 give 155 / 2 = 77.
        if (receivedCount == profileDetail.getLinkedAccounts().size()) {
            // Recounted over all entries, so failed and warning accounts are in the divisor even
            // though they never added to the sum.
            selfAccountCount = 0;
            for (int i = 0; i < profileDetail.getLinkedAccounts().size(); i++) {
                if (profileDetail.getLinkedAccounts().get(i).getRelationship() != null && profileDetail.getLinkedAccounts().get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                    selfAccountCount += 1;
                }
            }
            // Progress is hidden here once the whole batch is in.
            activity.hideProgress();
            if (selfAccountCount == 0) {
                PreferenceStore.getInstance(activity).putString("1", "0");
            } else {
                // Example: two self accounts, one scored 80 and one failed, store 80 / 2 = 40.
                PreferenceStore.getInstance(activity).putString("1", (selfPercentageSum / selfAccountCount) + "");
            }
            activity.updateGreetings();
            // The list is redrawn once per batch, with the updated percentages.
            showLinkedAccounts(profileDetail.getLinkedAccounts());
        }
    }

    /**
     * Session errors restart the main screen without hiding progress or showing an alert. Any
     * other message hides progress and shows an error alert. Nothing happens once the fragment is
     * detached.
     */
    @Override
    public void showProfileError(String message) {
        if (getActivity() != null) {
            if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).restartMainScreen();
                }
            } else {
                activity.hideProgress();
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }
        }
    }

    /**
     * Only switches the views; no state is read until the form is saved.
     */
    @OnClick
    public void EditProfileClick() {
        setEditing(true);
    }

    /**
     * Answers No on the save dialog: the fields are reset to the last saved values, but edit mode
     * stays on with focus and the keyboard back on the name.
     */
    @Override
    public void onDialogCancel() {
        fillFields();
        nameET.setSelection(nameET.getText().length());
        nameET.requestFocus();
        inputMethodManager.showSoftInput(nameET, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Answers Yes; the form was already validated before the dialog opened.
     */
    @Override
    public void onDialogOk() {
        submitProfileEdit();
    }

    /**
     * Called after a successful edit. readFieldsIntoState runs before fillFields, so both views
     * show the saved text. The name, first and last name and email are then copied into
     * PreferenceStore before the greeting update.
     */
    @Override
    public void refreshContent() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(getActivity(), "Edit Profile", "Updated profile successfully");
            readFieldsIntoState();
            updateEditButtons(false);
            setEditing(false);
            fillFields();
            PreferenceStore.getInstance(getActivity()).putString("User name", nameET.getText().toString());
            String[] split = nameET.getText().toString().split(" ", 2);
            PreferenceStore.getInstance(getActivity()).putString("First Name", split[0]);
            // split[1] exists here: submission needed validateLastName to find an inner space in
            // the trimmed text, and that space is still present untrimmed.
            PreferenceStore.getInstance(getActivity()).putString("Last Name", split[1]);
            PreferenceStore.getInstance(getActivity()).putString("Email", emailET.getText().toString().trim());
            activity.updateGreetings();
        }
    }

    /**
     * Read-only mode for all three fields, phone included.
     */
    private void showProfileTextViews() {
        nameTV.setVisibility(View.VISIBLE);
        nameET.setVisibility(View.GONE);
        emailTV.setVisibility(View.VISIBLE);
        emailET.setVisibility(View.GONE);
        phoneTV.setVisibility(View.VISIBLE);
        phoneET.setVisibility(View.GONE);
    }

    /**
     * Edit uses INVISIBLE so it keeps its layout space while Cancel and Save show; leaving edit
     * mode uses GONE for those two.
     */
    private void updateEditButtons(Boolean editing) {
        if (editing) {
            editProfileBtn.setVisibility(View.INVISIBLE);
            cancelEditProfileBtn.setVisibility(View.VISIBLE);
            updateProfileBtn.setVisibility(View.VISIBLE);
        } else {
            cancelEditProfileBtn.setVisibility(View.GONE);
            editProfileBtn.setVisibility(View.VISIBLE);
            updateProfileBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null removes the error icon and message from each field.
     */
    private void clearErrors() {
        nameET.setError(null);
        emailET.setError(null);
        phoneET.setError(null);
    }

    /**
     * Hides the keyboard first. 50 ms later it leaves edit mode, restores the saved values and
     * clears errors, and setEditing itself waits another 50 ms before swapping the views.
     */
    @OnClick
    public void cancelProfileEditClick() {
        MGDUtils.hideKeyboard(activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setEditing(false);
                fillFields();
                clearErrors();
            }
        }, 50);
    }

    /**
     * The reply arrives in showNationalities, which tells the India reply from the second one by
     * which cached list is still null.
     */
    private void fetchNationalities(String countryCode) {
        activity.showProgress();
        ProfilePresenter profilePresenter = new ProfilePresenter(getContext(), this);
        profilePresenter.loadNationalities(countryCode);
    }


    /**
     * The reply arrives in showProfile or showProfileError. This is also called after an unlink
     * and after a successful link, to rebuild everything.
     */
    private void fetchProfileDetail() {
        activity.showProgress();
        ProfileDetailRequestModel requestModel = new ProfileDetailRequestModel(sessionToken, customerId);
        new ProfilePresenter(getContext(), this).loadProfileDetail(requestModel);
    }

    /**
     * Must run before fetchProfileDetail and the account requests, which carry these two values.
     */
    private void loadSessionDetails() {

        customerId = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        sessionToken = PreferenceStore.getInstance(getActivity()).getString("Session Token");
    }

    /**
     * Only the name and email come from the edit texts. The phone is the saved value, and date of
     * birth, gender and relationship are put in the bundle as empty strings.
     */
    public void submitProfileEdit() {
        String[] split = nameET.getText().toString().split(" ", 2);
        String lastName = split.length > 1 ? split[1] : "";
        activity.showProgress();
        Bundle bundle = new Bundle();
        bundle.putString("First Name", split[0]);
        bundle.putString("Last Name", lastName);
        if (emailET.getText() != null) {
            bundle.putString("Email", emailET.getText().toString());
        }
        bundle.putString("Phone No", phone);
        bundle.putString("Date of birth", "");
        bundle.putString("Gender", "");
        bundle.putString("Relationship", "");
        ProfileEditRequestModel requestModel = new ProfileEditRequestModel(sessionToken, customerId, bundle);
        new ProfileEditPresenter(getActivity(), this).updateProfile(requestModel);
    }

    /**
     * An unlink reloads the profile, which restarts the nationality step and the whole account
     * batch.
     */
    @Override
    public void onAccountUnlinked() {
        fetchProfileDetail();
    }

    /**
     * A reply counts toward the batch either way: success with data is scored, and anything else
     * only increments receivedCount. getSuccess is compared as text, ignoring case.
     */
    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        if (viewAccountResponseModel.getSuccess().equalsIgnoreCase("true") && viewAccountResponseModel.getData() != null) {
            computeProfileCompletion(viewAccountResponseModel);
        } else {
            receivedCount += 1;
            finishBatchIfComplete();
        }
    }

    /**
     * Session errors send the user home. Other errors show an alert and return the fields to
     * read-only, without restoring the saved values.
     */
    @Override
    public void showProfileEditError(String message) {
        activity.hideProgress();

        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (getActivity() != null) {
                MGDUtils.showStoredAlert(getActivity(), "Edit Profile", message);
                showProfileTextViews();
            }
        }
    }

    /**
     * Same session-error handling as edits; other messages are shown under the link success title
     * string.
     */
    @Override
    public void showLinkAccountError(String message) {
        activity.hideProgress();
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (getActivity() != null)
                MGDUtils.showStoredAlert(getActivity(), getString(R.string.link_an_account_success_title), message);
        }
    }

    /**
     * A warning reply counts as received without a score, so its account keeps whatever percentage
     * it already had.
     */
    @Override
    public void showWarning(String message) {
        receivedCount += 1;
        finishBatchIfComplete();
    }

    public void hideProgress() {
        activity.hideProgress();
    }

    /**
     * Resets the counters and sends one account request per linked account again, as a fresh batch
     * does. With no linked accounts, it stores "0" under "1", removes "linked_accounts" and hides
     * progress.
     */
    @Override
    public void showError(String message) {

        receivedCount = 0;
        selfPercentageSum = 0;
        selfAccountCount = 0;

        if (profileDetail.getLinkedAccounts() != null
                && (!profileDetail.getLinkedAccounts().isEmpty())) {
            activity.showProgress();
            for (LinkedAccountsModel acc : profileDetail.getLinkedAccounts()) {
                activity.showProgress();
                ProfilePresenter profilePresenter = new ProfilePresenter(getContext(), this);
                CreateCustomerRequestModel requestModel = new CreateCustomerRequestModel();
                requestModel.setCustomerId(customerId);
                requestModel.setSessionToken(sessionToken);
                requestModel.setCountryNameCode(acc.getCountryNameCode());
                requestModel.setMgdCustomerId(acc.getMgdCustomerId().trim());
                profilePresenter.createCustomerAccount(requestModel);
            }
        } else {

            // selfAccountCount was just reset, so this check always passes here.
            if (selfAccountCount == 0) {
                PreferenceStore.getInstance(activity).putString("1", "0");
                PreferenceStore.getInstance(activity).remove("linked_accounts");
                activity.updateGreetings();
            }
            hideProgress();
        }
    }

    /**
     * Hides progress and, if still attached, shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }


    /**
     * profileDetail is stored before fetchNationalities, so the account batch that follows uses
     * the new linked accounts. The list saved here has no percentages yet; each scored reply
     * overwrites it.
     */
    @Override
    public void showProfile(ProfileDetailResponseModel.ProfileDetailDataModel profileDetailDataModel) {
        if (getActivity() != null) {
            firstName = profileDetailDataModel.getFirstName();
            lastName = profileDetailDataModel.getLastName();
            email = profileDetailDataModel.getEmail();
            phone = profileDetailDataModel.getPhone();
            countryCode = profileDetailDataModel.getCountryCode();
            city = profileDetailDataModel.getCity();
            fillFields();
            setEditing(false);
            profileDetail = profileDetailDataModel;
            activity.showProgress();
            // Starts the chain: the India list first, then showNationalities requests the second
            // list.
            fetchNationalities("IND");
            PreferenceStore.getInstance(getActivity()).putString("User name", firstName + " " + lastName);
            PreferenceStore.getInstance(getActivity()).putString("Country Name Code", countryCode);
            String link = PreferenceStore.getInstance(getActivity()).toJson(profileDetailDataModel.getLinkedAccounts());
            PreferenceStore.getInstance(getActivity()).putString("linked_accounts", link);
            PreferenceStore.getInstance(getActivity()).putString("city", city);
        }
    }

    /**
     * Shows progress, then an alert. Dismissing the alert reloads the profile, which rebuilds the
     * list including the new account.
     */
    @Override
    public void showLinkedAccount(LinkedAccountsModel account) {
        activity.showProgress();
        if (getActivity() != null) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                    fetchProfileDetail();
                }
            }, getString(R.string.link_an_account_success_title), getString(R.string.link_an_account_success));
        }
    }

    /**
     * Three cases, chosen by cache state. The first reply is kept as the India list and triggers
     * the "SG" request. The second is kept as the global list and starts the account batch. Any
     * later reply's data is ignored, and it only restarts the batch.
     */
    @Override
    public void showNationalities(GetNationalityList nationalities) {

        if (indiaNationalities == null) {
            this.indiaNationalities = nationalities;
            fetchNationalities("SG");
        } else {
            if (globalNationalities == null) {
                this.globalNationalities = nationalities;
                // Counters are reset so the new batch counts from zero.
                receivedCount = 0;
                selfPercentageSum = 0;
                selfAccountCount = 0;

                if (profileDetail.getLinkedAccounts() != null
                        && (!profileDetail.getLinkedAccounts().isEmpty())) {
                    activity.showProgress();
                    // One presenter and one request per account; replies arrive in showAccount,
                    // showWarning or showError and are matched back to accounts by customer ID.
                    for (LinkedAccountsModel acc : profileDetail.getLinkedAccounts()) {
                        activity.showProgress();
                        ProfilePresenter profilePresenter = new ProfilePresenter(getContext(), this);
                        CreateCustomerRequestModel requestModel = new CreateCustomerRequestModel();
                        requestModel.setCustomerId(customerId);
                        requestModel.setSessionToken(sessionToken);
                        requestModel.setCountryNameCode(acc.getCountryNameCode());
                        requestModel.setMgdCustomerId(acc.getMgdCustomerId().trim());
                        profilePresenter.createCustomerAccount(requestModel);
                    }
                } else {

                    // With no linked accounts, no batch can complete, so the stored average and
                    // list are cleared here and progress is hidden directly.
                    if (selfAccountCount == 0) {
                        PreferenceStore.getInstance(activity).putString("1", "0");
                        PreferenceStore.getInstance(activity).remove("linked_accounts");
                        activity.updateGreetings();
                    }
                    hideProgress();
                }

            } else {
                // Same batch start as above; the nationalities argument is not used on this path.
                receivedCount = 0;
                selfPercentageSum = 0;
                selfAccountCount = 0;
                if (profileDetail.getLinkedAccounts() != null
                        && (!profileDetail.getLinkedAccounts().isEmpty())) {
                    activity.showProgress();
                    for (LinkedAccountsModel acc : profileDetail.getLinkedAccounts()) {
                        activity.showProgress();
                        ProfilePresenter profilePresenter = new ProfilePresenter(getContext(), this);

                        CreateCustomerRequestModel requestModel = new CreateCustomerRequestModel();

                        requestModel.setCustomerId(customerId);
                        requestModel.setSessionToken(sessionToken);

                        requestModel.setCountryNameCode(acc.getCountryNameCode());
                        requestModel.setMgdCustomerId(acc.getMgdCustomerId().trim());
                        profilePresenter.createCustomerAccount(requestModel);
                    }
                } else {
                    if (selfAccountCount == 0) {
                        PreferenceStore.getInstance(activity).putString("1", "0");
                        PreferenceStore.getInstance(activity).remove("linked_accounts");
                        activity.updateGreetings();
                    }
                    hideProgress();
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((BaseActivity) context);
    }

    /**
     * Binds the views, then loads the session values before fetchProfileDetail so the request
     * carries them; read-only mode is set last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);

        ButterKnife.bind(this, root);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadSessionDetails();
        fetchProfileDetail();
        AnalyticsHelper.logEvent(getActivity(), "View_Profile");

        MGDUtils.setHideKeyboardOnTouch(getActivity(), rootView);

        showProfileTextViews();
        return root;
    }

    /**
     * Restores ADJUST_PAN, undoing the ADJUST_NOTHING that was set when the link dialog opened.
     */
    @Override
    public void onDestroyView() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    /**
     * Runs on every return to this screen: clears the "Reload percentage" flag and resets the
     * toolbar for this page.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.unlockDrawer();
        PreferenceStore.getInstance(activity).putString("Reload percentage", "false");
        updateToolbar();
    }

    @OnClick(R.id.link_an_account_btn)
    public void linkAnAccountClick() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastLinkClickTime < 1000L)
            return;

        // elapsedRealtime is not affected by clock changes. Example: after a tap accepted at 5000
        // ms, a tap at 5600 is ignored and one at 6100 is accepted.
        lastLinkClickTime = SystemClock.elapsedRealtime();
        AnalyticsHelper.logEvent(getActivity(), "View_LinkAnAccount");
        if (MGDUtils.isNetworkAvailable(getActivity())) {
            // ADJUST_NOTHING keeps the window from resizing or panning while the dialog's keyboard
            // is up; onDestroyView restores ADJUST_PAN.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            LinkAnAccountFragment linkAnAccountFragment = new LinkAnAccountFragment();
            linkAnAccountFragment.setProfileFragment(this);
            linkAnAccountFragment.show(getActivity().getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(getActivity(), "Not connected to internet", "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }

    }
}
