/*
 * Runs the settings list. The first row holds the notification on/off toggle, and the other rows
 * open screens or dialogs chosen by their label text. Turning notifications off needs a
 * confirmation dialog; the result is stored in preferences, sent to the server when logged in, and
 * mirrored as messaging-topic subscriptions built from the user's previous location. A
 * gold-rate-alert request survives a login round trip in the "notification configuration
 * requested" preference, and the next bind consumes it. The adapter also acts as listener for its
 * own alerts, dialogs and the notification presenter, so state such as the captured toggle and the
 * alert-origin flags is shared across these callbacks.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import preferences.PreferenceStore;
import app.presenter.NotificationChangePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;
import app.ui.callbacks.AccountCountryView;
import app.ui.callbacks.DataLoadView;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ChangePasswordActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.DeleteAccountActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.UnlinkAccountsActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.fragments.GoldNotificationFragment;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.CustomToggleButton;
import caltelin.qburst.com.caltelin.widgets.LocationSelectionOptions;

import navigation.HomeNavigator;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> implements CustomToggleButton.StatusChangeListener,
        CustomAlert.DismissListener, DataLoadView,
        CustomDialog.DialogListener, AccountCountryView, CustomDialog.EnableAlertListener {

    /**
     * Chosen once in the constructor from login state, so logging in or out needs a new adapter to
     * change the list.
     */
    private String[] menuItems;
    /**
     * The context is cast to several activity types (BaseActivity, AppCompatActivity,
     * CommonActivity, Activity), so it must be an activity that is all of them.
     */
    private Context context;
    /**
     * Captured only when row 0 is bound. Every notification callback and the pending-request check
     * dereference it, so row 0 must bind before any of them run.
     */
    private CustomToggleButton notificationToggle;
    private boolean notificationEnabled;
    private CustomProgressDialog progressDialog;

    /**
     * Set by showEnableNotificationAlert. Tells onOk to go on to gold alert setup after
     * notifications are enabled; cleared by onOk and onCancel.
     */
    private Boolean alertSetupRequested = false;
    /**
     * Record whether the pending request being handled came from the settings ("true") or home
     * ("true_home") path. onCancel uses them to choose which screen to return to.
     */
    private Boolean alertFromSettings = false;
    private Boolean alertFromHome = false;
    private MetalRateConfiguraionRequestModel pendingRateConfig;

    /**
     * Read once at construction; these values name the topics subscribed or unsubscribed when
     * notifications change.
     */
    private String previousCountry;
    private String previousState;
    private String previousCity;

    public SettingsAdapter(Context context) {
        this.context = context;
        loadMenuItems();
        progressDialog = new CustomProgressDialog(this.context);
        progressDialog.setDimAmount(0);
        loadPreviousLocation();
    }

    class SettingsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settings_tv)
        TextView settingsTv;

        @BindView(R.id.settings_nav_icon)
        ImageView settingsNavImg;

        @BindView(R.id.toggleButton)
        CustomToggleButton toggleButton;

        @BindView(R.id.settings_item_wrapper)
        RelativeLayout settingsItemWrapper;

        SettingsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the layout params on the row's root in XML are not applied
        // by this call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_item, null);
        return new SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SettingsViewHolder holder, final int position) {

        // Row 0 is the notification row. It shows the toggle in place of the arrow, reads its
        // state from the stored "Notification Setting", and reports changes to this adapter.
        if (position == 0) {
            holder.toggleButton.setVisibility(View.VISIBLE);
            holder.settingsNavImg.setVisibility(View.GONE);
            notificationToggle = holder.toggleButton;
            notificationEnabled = PreferenceStore.from(context).getBoolean("Notification Setting");
            holder.toggleButton.setChecked(notificationEnabled);
            holder.toggleButton.setStatusChangeListener(this);
        } else {
            holder.toggleButton.setVisibility(View.GONE);
            holder.settingsNavImg.setVisibility(View.VISIBLE);
        }
        // Only the change-password row depends on login state. It is hidden when logged out; the
        // inner equals repeats the outer test, so visibility reduces to isLoggedIn.
        if (menuItems[position].equals(context.getString(R.string.settings_change_password))) {
            boolean visible = menuItems[position].equals(context.getString(R.string.settings_change_password)) &&
                    MGDUtils.isLoggedIn(context);
            holder.settingsItemWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            holder.settingsItemWrapper.setVisibility(View.VISIBLE);
        }
        holder.settingsTv.setText(menuItems[position]);

        // Runs on every bind while a request is pending. Each branch resets the preference to
        // "false" before acting, so only the first row bound after the request handles it.
        // Example: "true" with the toggle off shows the enable alert; with it on, the alert
        // fragment opens directly.
        if (MGDUtils.isLoggedIn(context) && PreferenceStore.from(context).getString("notification configuration requested").equalsIgnoreCase("true")) {
            alertFromSettings = true;
            if (!notificationToggle.isChecked()) {
                PreferenceStore.from(context).putString("notification configuration requested", "false");
                showEnableNotificationAlert();
            } else {
                PreferenceStore.from(context).putString("notification configuration requested", "false");
                AppCompatActivity activity = (AppCompatActivity) context;
                GoldNotificationFragment goldNotificationFragment = new GoldNotificationFragment();
                // Added to the back stack so Back returns to the settings list.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, goldNotificationFragment).addToBackStack(null).commit();
            }
        }else if (MGDUtils.isLoggedIn(context) && PreferenceStore.from(context).getString("notification configuration requested").equalsIgnoreCase("true_home")) {
            alertFromHome = true;
            if (!notificationToggle.isChecked()) {
                PreferenceStore.from(context).putString("notification configuration requested", "false");
                showEnableNotificationAlert();
            } else {
                PreferenceStore.from(context).putString("notification configuration requested", "false");
                AppCompatActivity activity = (AppCompatActivity) context;
                GoldNotificationFragment goldNotificationFragment = new GoldNotificationFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, goldNotificationFragment).addToBackStack(null).commit();
            }
        }


        // The switch matches the displayed label against fixed English strings. A label from the
        // string arrays that matches no case does nothing when tapped.
        holder.settingsItemWrapper.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                DialogFragment dialogFragment;
                switch (menuItems[position]) {
                    case "Delete Account":
                        dialogFragment = new DeleteAccountActivity();
                        dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        break;
                    case "Change Location":
                        LocationSelectionOptions locationSelectionOptions = new LocationSelectionOptions();
                        dialogFragment = locationSelectionOptions;
                        ((LocationSelectionOptions) dialogFragment).setListener(new LocationSelectionOptions.LocationSelectionListener() {
                            @Override
                            public void onSearchLocationSelected() {
                                hideKeyboard(locationSelectionOptions.getDialog().getWindow().getDecorView());
                            }

                            @Override
                            public void onLocationSaved() {
                                clearUseLandingPage();
                                showLocationChangedAlert();
                            }
                        });
                        dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        break;
                    case "Change password":
                        openChangePassword();
                        break;
                    case "Setup Gold Rate Alert":
                        Intent goldNotifyIntend;
                        // Logged out: the pending request is stored as "true" and login opens with
                        // a marker, so the bind-time check resumes setup afterwards. Logged in
                        // with notifications off: the user is asked to enable them first, and onOk
                        // continues.
                        if (!MGDUtils.isLoggedIn(context)) {
                            PreferenceStore.from(context).putString("notification configuration requested", "true");
                            goldNotifyIntend = new Intent(context, LoginActivity.class);
                            goldNotifyIntend.putExtra("From screen", "gold_rate_notification_configuration");
                            context.startActivity(goldNotifyIntend);
                        } else if (!notificationToggle.isChecked()) {
                            showEnableNotificationAlert();
                        } else {
                            PreferenceStore.from(context).putString("notification configuration requested", "false");
                            AppCompatActivity activity = (AppCompatActivity) context;
                            GoldNotificationFragment goldNotificationFragment = new GoldNotificationFragment();
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, goldNotificationFragment).addToBackStack(null).commit();
                        }
                        break;
                    case "Unlink Accounts":
                        Intent unlinkAccountsIntend;
                        // Unlinking needs a session, so a logged-out user goes to login first,
                        // with the destination passed as an extra.
                        if (!MGDUtils.isLoggedIn(context)) {
                            unlinkAccountsIntend = new Intent(context, LoginActivity.class);
                            unlinkAccountsIntend.putExtra("From screen", "Unlink Accounts");
                            context.startActivity(unlinkAccountsIntend);
                        } else {
                            context.startActivity(new Intent(context, UnlinkAccountsActivity.class));
                        }
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.length;
    }

    @Override
    public void onOk() {
        notificationEnabled = true;
        notificationToggle.setChecked(true);

        if (MGDApplication.isOnline()) {
            PreferenceStore.from(context).putBoolean("Notification Setting", notificationEnabled);
            sendNotificationChange();
        }

        if (alertSetupRequested) {
            alertSetupRequested = false;

            Intent goldNotifyIntend;
            if (!MGDUtils.isLoggedIn(context)) {
                PreferenceStore.from(context).putString("notification configuration requested", "true");
                goldNotifyIntend = new Intent(context, LoginActivity.class);
                goldNotifyIntend.putExtra("From screen", "gold_rate_notification_configuration");
                context.startActivity(goldNotifyIntend);
            } else if (!notificationToggle.isChecked()) {
                showEnableNotificationAlert();
            } else {
                PreferenceStore.from(context).putString("notification configuration requested", "false");
                AppCompatActivity activity = (AppCompatActivity) context;
                GoldNotificationFragment goldNotificationFragment = new GoldNotificationFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, goldNotificationFragment).addToBackStack(null).commit();
            }
        }
    }

    @Override
    public void onCancel() {
        alertSetupRequested = false;
        if (alertFromSettings) {
            alertFromSettings = false;
            ((BaseActivity) context).hideSearchView();
            ((BaseActivity) context).hideToolbarTitle();
            HomeNavigator.from((AppCompatActivity) context).goToSettings();
        }
        else if (alertFromHome) {
            alertFromHome = false;
            ((BaseActivity) context).hideSearchView();
            ((BaseActivity) context).hideToolbarTitle();
            HomeNavigator.from((AppCompatActivity) context).goToHome();
        }
    }

    @Override
    public void onStatusChanged(boolean isChecked) {

        // When a logged-in user switches off, the toggle is put back on and the user is asked to
        // confirm; the actual disable happens in onDialogOk. Logged-out changes apply at once. Offline,
        // the state changes on screen but is neither stored nor sent.
        if (!isChecked && MGDUtils.isLoggedIn(context)) {
            notificationToggle.setChecked(true);

            showDisableNotificationAlert();
            return;
        } else if (!isChecked && !MGDUtils.isLoggedIn(context)) {
            notificationEnabled = isChecked;
            notificationToggle.setChecked(false);

            if (!MGDApplication.isOnline()) {
                return;
            }
        } else {
            notificationEnabled = isChecked;
            notificationToggle.setChecked(true);

            if (!MGDApplication.isOnline()) {
                return;
            }
        }
        // Reached only when online, for switching on, or for switching off while logged out.
        PreferenceStore.from(context).putBoolean("Notification Setting", isChecked);
        sendNotificationChange();
    }

    /**
     * The server is told only when logged in, and its result comes back through this adapter's
     * view callbacks. Topic subscriptions follow the toggle whether or not a user is logged in.
     */
    private void sendNotificationChange() {

        NotificationChangePresenter presenter = new NotificationChangePresenter(context, this);
        String customerID = PreferenceStore.from(context).getString("Customer ID");
        String sessionToken = PreferenceStore.from(context).getString("Session Token");

        if (MGDUtils.isLoggedIn(context)) {
            presenter.changeNotification(new NotificationChangeModel(notificationToggle.isChecked(), customerID, sessionToken));
        }

        if (notificationToggle.isChecked()) {
            subscribeTopics();
        } else {
            unsubscribeTopics();
        }
    }

    /**
     * Topic names are "android_" plus the value with spaces removed; for example, "New Delhi"
     * becomes "android_NewDelhi". Empty location parts are skipped, and "android_general" is
     * always included.
     */
    private void subscribeTopics() {
        if (!previousCountry.isEmpty()) {
            AnalyticsHelper.subscribeTopic("android_" + previousCountry.replace(" ", ""));
        }

        if (!previousState.isEmpty()) {
            AnalyticsHelper.subscribeTopic("android_" + previousState.replace(" ", ""));
        }

        if (!previousCity.isEmpty()) {
            AnalyticsHelper.subscribeTopic("android_" + previousCity.replace(" ", ""));
        }
        AnalyticsHelper.subscribeTopic("android_general");
    }

    /**
     * Mirrors subscribeTopics with the same names, so an off switch drops every topic that an on
     * switch added.
     */
    private void unsubscribeTopics() {
        if (!previousCountry.isEmpty()) {
            AnalyticsHelper.unsubscribeTopic("android_" + previousCountry.replace(" ", ""));
        }

        if (!previousState.isEmpty()) {
            AnalyticsHelper.unsubscribeTopic("android_" + previousState.replace(" ", ""));
        }

        if (!previousCity.isEmpty()) {
            AnalyticsHelper.unsubscribeTopic("android_" + previousCity.replace(" ", ""));
        }
        AnalyticsHelper.unsubscribeTopic("android_general");
    }

    @Override
    public void onDataLoaded() {
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showMessage(String errorMessage) {

        progressDialog.dismiss();
        MGDUtils.showStoredAlert(context, "Settings", errorMessage);
    }

    @Override
    public void showInfo(String errorMessage) {
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(context, "Settings", errorMessage);
    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {

    }

    @Override
    public void showCountries(AdvancePurchaseCountryList advancePurchaseCountryList) {

    }

    @Override
    public void showAccountDetails(ViewAccountResponseModel viewAccountResponseModel) {
        // On success, notifications are switched off the same way as in onDialogOk, after an alert that
        // uses this adapter as its dismiss listener.
        if (viewAccountResponseModel.getSuccess().equalsIgnoreCase("true")) {
            progressDialog.dismiss();
            MGDUtils.showAlertWithListener(context, this, "Alert", "Notification alert disabled");
            notificationEnabled = false;
            notificationToggle.setChecked(false);
            if (MGDApplication.isOnline()) {
                PreferenceStore.from(context).putBoolean("Notification Setting", notificationEnabled);
                sendNotificationChange();
            }
        } else {
            progressDialog.dismiss();
            MGDUtils.showStoredAlert(context, "Settings", viewAccountResponseModel.getErrorMessage());
        }
    }

    @Override
    public void showDataLoadError(String message) {
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) context).resetToHome();
        }
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {
        notificationEnabled = false;
        notificationToggle.setChecked(false);
        if (MGDApplication.isOnline()) {
            PreferenceStore.from(context).putBoolean("Notification Setting", notificationEnabled);
            sendNotificationChange();
        }
    }

    @Override
    public void showMetalRateConfig(GetMetalRateConfigurationResponse metalRateConfigurationResponse) {
        if (metalRateConfigurationResponse.getSuccess().equalsIgnoreCase("true")) {
            progressDialog.dismiss();
            if (metalRateConfigurationResponse.getData() == null || metalRateConfigurationResponse.getData().getCountry() == null || metalRateConfigurationResponse.getData().getConfigurationType() == null) {
                notificationEnabled = false;
                notificationToggle.setChecked(false);
                if (MGDApplication.isOnline()) {
                    PreferenceStore.from(context).putBoolean("Notification Setting", notificationEnabled);
                    sendNotificationChange();
                }
            } else {
                pendingRateConfig = metalRateConfigurationResponse.getData();
                showDisableNotificationAlert();
            }
        } else {
            progressDialog.dismiss();
            MGDUtils.showStoredAlert(context, "Settings", metalRateConfigurationResponse.getErrorMessage());
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method is not active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void loadMenuItems() {
        if (MGDUtils.isLoggedIn(context)) {
            menuItems = context.getResources().getStringArray(R.array.settings_list_item_user_logged_in);
        } else {
            menuItems = context.getResources().getStringArray(R.array.settings_list_item);
        }
    }

    /**
     * Sets the follow-up flag before showing the alert, so onOk knows to continue gold alert
     * setup. The alert is marked not cancelable, so the answer arrives through onOk or onCancel.
     */
    private void showEnableNotificationAlert() {
        alertSetupRequested = true;
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Alert");
        bundle.putString("alertText", "Please enable notification to setup Gold Rate Alert");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showCustomChoiceAlert(context, this, bundle);
    }

    /**
     * The answer arrives through the CustomDialog listener methods, onDialogOk and onDialogCancel.
     */
    private void showDisableNotificationAlert() {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Alert");
        bundle.putString("alertText", "Do you want to disable Notifications? You will not be receiving any notifications, including the Gold rate Alert.");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showCustomAlert(context, this, bundle);
    }

    /**
     * The location preferences are written only after the user dismisses the alert. GPS use is
     * recorded as true exactly when the stored user location is "auto detect".
     */
    private void showLocationChangedAlert() {
        MGDUtils.showAlertWithListener(context, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
                boolean isUseGpsLocation = PreferenceStore.from(context).getString("User set location").equals("auto detect");
                PreferenceStore.from(context).putBoolean("Used gps location", isUseGpsLocation);
                PreferenceStore.from(context).putString("Topic changed", "true");
                Log.e("location", "changed");
            }
        }, "Location Changed", "Location changed successfully");
    }

    private void loadPreviousLocation(){
        previousCountry = PreferenceStore.from(context).getString(" Previous User's country");
        previousState = PreferenceStore.from(context).getString("Previous User's state");
        previousCity = PreferenceStore.from(context).getString("Previous User's city");
    }

    private void clearUseLandingPage(){
        PreferenceStore.from(context).putBoolean("Use land page id", false);
    }

    @Override
    public void onDismiss(){
    }

    /**
     * Started for a result, so the outcome reaches the hosting activity's onActivityResult under
     * CHANGE_PASSWORD_REQUEST.
     */
    private void openChangePassword(){
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        ((Activity) context).startActivityForResult(intent, MGDConstants.CHANGE_PASSWORD_REQUEST);
    }
}
