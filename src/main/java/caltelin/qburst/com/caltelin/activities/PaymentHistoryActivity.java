/*
 * Shows one scheme's payment history. It reads scheme and user details from intent extras, fills
 * the header text, and asks ReceiptPresenter for the history using the stored session token.
 * Results go into a RecyclerView, or an empty-state text when there are none. While started, a
 * receiver listens for "New Notification received" broadcasts and raises the stored and displayed
 * notification count. The activity also reacts to the storage-permission result by retrying the
 * last receipt download. On resume it launches the review flow once when the "Rating" preference
 * is "true".
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ReceiptPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.PaymentHistoryView;

import preferences.PreferenceStore;

import app.image.PermissionHelper;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.InvoiceAdapter;
import caltelin.qburst.com.caltelin.adapters.PaymentHistoryAdapter;
import caltelin.qburst.com.caltelin.models.PaymentHistoryRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class PaymentHistoryActivity extends CommonActivity implements PaymentHistoryView, MGDToolBarLayout.ToolbarListener, IndexedMessageView {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.date_place)
    FontTextView datePlaceTV;
    @BindView(R.id.scheme_id)
    FontTextView schemeIDTV;
    @BindView(R.id.scheme_name)
    FontTextView schemeNameTV;
    @BindView(R.id.payment_history_list)
    RecyclerView paymentHistoryRV;
    @BindView(R.id.no_payment_history)
    FontTextView noPaymentHistoryTV;
    /**
     * Registered in onStart and unregistered in onStop, so it only updates the toolbar while the
     * activity is visible, and the two calls stay paired.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            updateNotificationCount();
        }
    };
    /**
     * Stays null when the "Link ID" extra is absent, and is passed on as null to both the request
     * and the adapter.
     */
    private String linkId;
    private String schemeId;
    private String userName;
    private String userCity;
    private String schemeName;
    private String date;
    private CustomProgressDialog loadingDialog;

    private String schemeTypeId;
    private String schemeStoreId;
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        ButterKnife.bind(this);

        // Intent extras must be read before showSchemeDetails and loadPaymentHistory, since both
        // use the fields set there.
        setupToolbar();

        readIntentExtras();

        showSchemeDetails();

        loadPaymentHistory();

        requestInAppReview();
    }

    private void loadPaymentHistory() {
        // The dialog is created here, so every presenter callback that dismisses it relies on this
        // method having run first.
        loadingDialog = new CustomProgressDialog(this);
        loadingDialog.show();
        String sessionToken = PreferenceStore.getInstance(this).getString("Session Token");
        PaymentHistoryRequestModel requestModel = new PaymentHistoryRequestModel(sessionToken, schemeId, countryCode);
        requestModel.setLinkedUserId(linkId);
        requestModel.setSchemeStoreID(schemeStoreId);
        requestModel.setSchemeTypeID(schemeTypeId);
        new ReceiptPresenter(this, this).loadPaymentHistory(requestModel);
    }

    private void readIntentExtras() {
        schemeId = getIntent().getStringExtra("Scheme id");
        schemeName = getIntent().getStringExtra("Scheme name");
        userName = getIntent().getStringExtra("User name");
        schemeTypeId = getIntent().getStringExtra("Scheme type id");
        schemeStoreId = getIntent().getStringExtra("Scheme store id");
        countryCode = getIntent().getStringExtra("Country Name Code");
        if(getIntent().hasExtra("Link ID")){
            linkId = getIntent().getStringExtra("Link ID");
        }
        userCity = getIntent().getStringExtra("User's city");
        date = getIntent().getStringExtra("Date");
    }

    private void registerNotificationReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStart() {

        super.onStart();
        registerNotificationReceiver();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The flag is reset to "false" right after launching, so the review flow runs once each
        // time the preference is set to "true".
        if(PreferenceStore.getInstance(this).getString("Rating").equalsIgnoreCase("true")) {
            launchReviewFlow();
            PreferenceStore.getInstance(this).putString("Rating", "false");
        }
    }

    @Override
    protected void onStop() {

        unregisterReceiver(notificationReceiver);
        super.onStop();
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setToolbarText(getString(R.string.title_activity_payment_history));
        String notificationCount = MGDUtils.getNotificationCount(this);

        toolbar.setNotificationCount(notificationCount);
        toolbar.setListener(this);
    }

    private void showSchemeDetails() {

        // Example: user name "A" and scheme id "S12" show as "A - S12". A missing extra prints as
        // "null".
        schemeIDTV.setText(userName + " - " + schemeId);
        schemeNameTV.setText(schemeName);
        datePlaceTV.setText(date + " - " + userCity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPaymentHistory(List<PaymentHistoryResponseModel.PaymentHistoryData> historyData) {
        loadingDialog.dismiss();
        // An empty list hides the RecyclerView and shows the empty text. Otherwise a fresh layout
        // manager and adapter are set, with the currency taken from the "currency" extra.
        if (historyData.isEmpty()) {
            paymentHistoryRV.setVisibility(View.GONE);
            noPaymentHistoryTV.setVisibility(View.VISIBLE);
        } else {
            paymentHistoryRV.setLayoutManager(new LinearLayoutManager(this));
            paymentHistoryRV.setAdapter(new PaymentHistoryAdapter(this, historyData, getIntent().getStringExtra("currency"), schemeTypeId, linkId, countryCode));
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPaymentHistoryError(String message) {
        loadingDialog.dismiss();
        MGDUtils.showStoredAlert(this, getString(R.string.title_activity_payment_history), message);
    }

    /**
     * This callback is treated as the no-connection signal: it dismisses the dialog and shows the
     * no-internet alert.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCodePermissions, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCodePermissions, permissions, grantResults);

        if (requestCodePermissions == PermissionHelper.writeStorageRequestCode) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            boolean acceptedPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (acceptedPermission) {
                // The download is retried with the URL held in
                // PaymentHistoryAdapter.lastReceiptUrl, reusing this screen's loading dialog.
                InvoiceAdapter.downloadOrOpenPdf(this, PaymentHistoryAdapter.lastReceiptUrl, loadingDialog);
            } else {
                MGDUtils.showStoredAlert(this, "", getString(R.string.enable_storage_permission_message));
            }
        }
    }

    @Override
    public void onNotificationClick() {

        // This screen closes and BaseActivity opens with the notification extras.
        finish();
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("Has notification", true);
        intent.putExtra("Target ID", "default notification");
        startActivity(intent);

    }

    private void updateNotificationCount() {
        // Example: a stored count of "4" becomes "5" both in the toolbar and in preferences. A
        // null or empty count leaves both unchanged.
        PreferenceStore.getInstance(this).putString("notification_number", "false");
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        if(notificationCount != null && !notificationCount.isEmpty()) {
            int currentCount = Integer.parseInt(notificationCount);
            toolbar.setNotificationCount(Integer.toString(currentCount + 1));
            PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(currentCount + 1));
        }
    }

    @Override
    public void showIndex(int index) {
        // Overwrites the stored count with the index, for example 7 becomes "7", and later
        // broadcasts increment from that value.
        String id = Integer.toString(index);
        PreferenceStore.getInstance(this).putString("Notification count", id);

    }
}
