/*
 * Hosts the scheme payment screen. onCreate binds the toolbar and installs it as the action bar;
 * initData then reads the selected scheme and country code from the launching Intent and hands the
 * scheme to a SchemePaymentFragment. A notification receiver is registered only between onStart
 * and onStop, and each broadcast adds one to the count in PreferenceStore and the toolbar badge.
 * Tapping the toolbar's notification entry finishes this screen and opens BaseActivity with
 * notification extras.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.IndexedMessageView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.SchemePaymentFragment;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import preferences.PreferenceStore;

public class SchemePaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener,IndexedMessageView{

    private String title;
    @BindView(R.id.toolbar) MGDToolBarLayout toolbar;
    /**
     * Taken from the "Scheme Details" serializable extra. It is null when that extra is missing
     * and is passed to the fragment either way.
     */
    private MySchemesResponseModel.MySchemesDetails selectedScheme;
    public String countryCode;
    private CustomProgressDialog progressDialog;


    private void initData(){
        title = getString(R.string.title_scheme_payment);
        progressDialog = new CustomProgressDialog(this);
        toolbar.setToolbarText(title);
        String number = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(number);
        toolbar.setListener(this);
        // Reads the extras after the toolbar setup; showPaymentFragment runs last because it needs
        // selectedScheme.
        selectedScheme = (MySchemesResponseModel.MySchemesDetails) getIntent().getSerializableExtra("Scheme Details");
        countryCode = getIntent().getStringExtra("Country Name Code");
        showPaymentFragment();
    }

    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };

    private void registerNotificationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("New Notification received");
        registerReceiver(notificationReceiver,filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void showPaymentFragment() {
        // After the activity is recreated, the fragment manager may already hold the fragment in
        // the container. It is then reused and given the fresh scheme details instead of a second
        // copy being added.
        if (getSupportFragmentManager().findFragmentById(R.id.scheme_payment_container) instanceof SchemePaymentFragment) {
            ((SchemePaymentFragment) getSupportFragmentManager().findFragmentById(R.id.scheme_payment_container)).setSchemeDetails(selectedScheme);
            return;
        }
        SchemePaymentFragment schemeDetailFragment = SchemePaymentFragment.newInstance();
        schemeDetailFragment.setSchemeDetails(selectedScheme);
        // Added only when the container held no SchemePaymentFragment, so only one such fragment
        // sits there.
        getSupportFragmentManager().beginTransaction().add(R.id.scheme_payment_container, schemeDetailFragment).commit();
    }


    // Increments the stored notification count and shows it in the toolbar
    private void updateNotificationCount(){
        PreferenceStore.getInstance(this).putString("notification_number","false");
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        // For example, a stored "7" becomes "8". If nothing is stored the badge is left unchanged,
        // and a value that is not a number makes parseInt throw.
        if(notificationCount != null && !notificationCount.isEmpty()){
            int notificationNumber = Integer.parseInt(notificationCount);
            toolbar.setNotificationCount(Integer.toString(notificationNumber+1));
            PreferenceStore.getInstance(this).putString("Notification count",Integer.toString(notificationNumber+1));
        }
    }

    @Override
    public void showIndex(int index) {
        // Overwrites the stored count with the given index; later broadcasts add one to this
        // value.
        String notificationNumber = Integer.toString(index);
        PreferenceStore.getInstance(this).putString("Notification count",notificationNumber);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so broadcasts are handled only while the
        // screen is visible.
        registerNotificationReceiver();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(notificationReceiver);
        super.onStop();
    }

    @Override
    public void onNotificationClick() {
        // Finishing before starting BaseActivity takes the payment screen off the back stack. The
        // extras tell BaseActivity that there is a notification and give the "default
        // notification" target.
        finish();
        Intent intent = new Intent(this,BaseActivity.class);
        intent.putExtra("Has notification",true);
        intent.putExtra("Target ID","default notification");
        startActivity(intent);
    }

}
