/*
 * Shows the customer's linked accounts and keeps the toolbar's notification badge up to date.
 * onCreate binds the views, sets up the toolbar and asks LinkedAccountsPresenter for the list,
 * using the session token, customer id and country code stored in PreferenceStore. The presenter
 * replies through showLinkedAccounts, showMessage or hideLoading, and each of these dismisses the
 * progress dialog. A broadcast receiver registered in onStart and removed in onStop raises the
 * stored notification count while the screen is visible.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.LinkedAccountsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.LinkedAccountsListView;
import app.ui.callbacks.IndexedMessageView;

import preferences.PreferenceStore;

import app.image.AnalyticsHelper;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.LinkedAccountsAdapter;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class UnlinkAccountsActivity extends CommonActivity implements LinkedAccountsListView, MGDToolBarLayout.ToolbarListener, IndexedMessageView {

    @BindView(R.id.linked_account_list)
    RecyclerView linkedAccountsRV;

    @BindView(R.id.no_accounts)
    FontTextView noLinkedUsersTV;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    private CustomProgressDialog progressDialog;

    /**
     * Each New Notification received broadcast adds one to the badge through
     * refreshNotificationCount.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotificationCount();
        }
    };

    /**
     * Shows progressDialog, so it must run after onCreate creates the dialog. Preference values
     * that were never stored reach the request model as they are.
     */
    private void loadLinkedAccounts(){
        String sessionToken = PreferenceStore.getInstance(this).getString("Session Token");
        String userID = PreferenceStore.getInstance(this).getString("Customer ID");
        String nameCode = PreferenceStore.getInstance(this).getString("Country Name Code");
        progressDialog.show();
        ProfileDetailRequestModel profileDetailRequestModel = new ProfileDetailRequestModel(sessionToken,userID,nameCode);
        LinkedAccountsPresenter linkedAccountsPresenter = new LinkedAccountsPresenter(this,this);
        linkedAccountsPresenter.fetchLinkedAccounts(profileDetailRequestModel);
    }

    private void registerNotificationReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(notificationReceiver,intentFilter,RECEIVER_NOT_EXPORTED);
    }

    private void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_activity_unlink_accounts));
        toolbar.setListener(this);
        String notificationCount = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(notificationCount);
    }

    /**
     * Closes this screen and opens BaseActivity with Has notification set to true and Target ID
     * set to default notification.
     */
    @Override
    public void onNotificationClick() {
        finish();
        Intent intent = new Intent(UnlinkAccountsActivity.this,BaseActivity.class);
        intent.putExtra("Has notification",true);
        intent.putExtra("Target ID","default notification");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlink_accounts);
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this);
        setupToolbar();
        loadLinkedAccounts();
        AnalyticsHelper.logEvent(this,"View_UnlinkAccounts");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerNotificationReceiver();
    }

    @Override
    protected void onStop() {
        // Paired with onStart, so at most one registration exists at a time; unregistering a
        // receiver that is not registered would throw IllegalArgumentException.
        unregisterReceiver(notificationReceiver);
        super.onStop();
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccounts) {
        progressDialog.dismiss();
        // A null list throws here. An empty one leaves the RecyclerView without an adapter and
        // shows the empty-state text instead.
        if (!linkedAccounts.isEmpty()) {
            linkedAccountsRV.setLayoutManager(new LinearLayoutManager(this));
            LinkedAccountsAdapter linkedAccountsAdapter = new LinkedAccountsAdapter(this, linkedAccounts);
            linkedAccountsRV.setAdapter(linkedAccountsAdapter);
        }else {
            showNoAccounts();
        }
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // Only these two exact strings call resetToHome; any other message is shown in an alert. A
        // null message throws at equals.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")){
            resetToHome();
        }
        else {
            MGDUtils.showStoredAlert(this,getString(R.string.title_activity_unlink_accounts),message);
        }
    }

    public void showNoAccounts(){
        noLinkedUsersTV.setVisibility(View.VISIBLE);
    }

    /**
     * Sets notification_number to "false" on every broadcast, then raises the count only if one is
     * stored: "3" becomes "4", which is shown on the toolbar and saved back. A null or empty count
     * is left alone, and a non-numeric one throws NumberFormatException.
     */
    private void refreshNotificationCount(){
        PreferenceStore.getInstance(this).putString("notification_number","false");
        String currentNotificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        if (currentNotificationCount != null && !currentNotificationCount.isEmpty()){
            int countNum = Integer.parseInt(currentNotificationCount);
            countNum++;
            currentNotificationCount = Integer.toString(countNum);
            toolbar.setNotificationCount(currentNotificationCount);
            PreferenceStore.getInstance(this).putString("Notification count",currentNotificationCount);
        }
    }

    @Override
    public void showIndex(int index) {
        // Writes to the same key that refreshNotificationCount increments, so 7 is stored as "7".
        String notIndex = Integer.toString(index);
        PreferenceStore.getInstance(this).putString("Notification count",notIndex);
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog before showing the no-internet alert.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    public void showIndexError(String message) {
    }

}
