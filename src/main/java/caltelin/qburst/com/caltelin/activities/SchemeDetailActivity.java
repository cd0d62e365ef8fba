/*
 * Shows one scheme's details. onCreate reads the scheme id from the launching Intent, prepares the
 * toolbar and progress dialog, and then asks SchemeDetailPresenter to load the scheme; the results
 * come back through the SchemeDetailView callbacks. A notification broadcast receiver is
 * registered only between onStart and onStop, and each broadcast adds one to the notification
 * count kept in PreferenceStore, the same preference that showIndex overwrites. The My Schemes
 * button goes to the home screen when the user is logged in and to login otherwise, and both
 * routes finish this activity.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.presenter.SchemeDetailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.SchemeDetailView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import preferences.PreferenceStore;

public class SchemeDetailActivity extends CommonActivity implements SchemeDetailView,CustomAlert.DismissListener,IndexedMessageView{

    /**
     * Null unless the launching Intent carried a "Scheme id" extra; it is passed to the presenter
     * as it is.
     */
    private String schemeId;
    private CustomProgressDialog progressDialog;
    @BindView(R.id.scheme_details) FontTextView schemeDetails;
    @BindView(R.id.note_description) FontTextView noteDescription;
    @BindView(R.id.scheme_details_header) FontTextView aboutScheme;
    @BindView(R.id.toolbar) MGDToolBarLayout toolbar;
    @BindView(R.id.my_schemes) Button btnMySchemes;
    /**
     * Unset until onSchemeDetailLoaded runs, so setupToolbar passes the still-unset value and the
     * title is set again once the details arrive.
     */
    private String schemeName;
    @BindView(R.id.book_appointment) Button btnBookAppointment;

    /**
     * Needs setupViews to have created progressDialog first. The dialog stays up until
     * showSchemeDetailError, onSchemeDetailLoaded or hideLoading dismisses it.
     */
    private void fetchSchemeDetails(){
        progressDialog.show();
        new SchemeDetailPresenter(this,this).fetchSchemeDetail(schemeId);
    }

    private void readSchemeId(){
        Intent intent = getIntent();
        if(intent.getStringExtra("Scheme id") != null) {
            schemeId = intent.getStringExtra("Scheme id");
        }
    }

    private void setClickListeners() {
        btnMySchemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MGDUtils.isLoggedIn(SchemeDetailActivity.this))
                    openHomeScreen();
                else{
                    openLoginScreen();
                }
            }
        });
        btnBookAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setupViews() {
        progressDialog = new CustomProgressDialog(this);
        btnBookAppointment.setVisibility(View.GONE);
    }

    /**
     * Clears the activities above LoginActivity in the back stack and finishes this one, so going
     * back does not return here. The "To screen" value 3 is passed on unchanged.
     */
    private void openLoginScreen(){
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("To screen",3);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        // Registration happens on every start.
        registerReceiver(notificationReceiver,filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String number = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(number);
        toolbar.setToolbarText(schemeName);
    }

    /**
     * Same as openLoginScreen but targets BaseActivity; it is chosen when MGDUtils.isLoggedIn
     * returns true.
     */
    private void openHomeScreen(){
        Intent intent = new Intent(this,BaseActivity.class);
        intent.putExtra("To screen",3);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // Increments the stored notification count and shows it in the toolbar
    private void updateNotificationCount(){
        // Writes the string "false" under "notification_number" before reading the count. The
        // count is bumped only when a non-empty value is stored: for example, "4" becomes "5" in
        // both the toolbar and the preferences. A stored value that is not a number makes
        // Integer.parseInt throw.
        PreferenceStore.getInstance(this).putString("notification_number","false");
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        if(notificationCount != null && !notificationCount.isEmpty()){
            int notificationNumber = Integer.parseInt(notificationCount);
            toolbar.setNotificationCount(Integer.toString(notificationNumber+1));
            PreferenceStore.getInstance(this).putString("Notification count",Integer.toString(notificationNumber+1));
        }
    }


    @Override
    public void showSchemeDetailError(String message) {
        progressDialog.dismiss();
        // This activity is the dismiss listener, so closing the error alert calls onDismiss, which
        // finishes the screen.
        MGDUtils.showAlertWithListener(this, this,"Fetch failed", message);
    }

    @Override
    public void onSchemeDetailLoaded(SchemeDetailResponseModel.SchemeDetails schemeDetails) {
        progressDialog.dismiss();
        schemeName = schemeDetails.getSchemeName();
        toolbar.setToolbarText(schemeName);
        this.schemeDetails.setText(schemeDetails.getDescription());
        noteDescription.setText(schemeDetails.getNote());
        // Builds the header from the loaded name; for example, "Gold Plan" gives "ABOUT GOLD
        // PLAN".
        String aboutText = "ABOUT "+schemeName;
        aboutScheme.setText(aboutText.toUpperCase());
    }

    @Override
    public void showIndex(int index) {
        // Replaces the stored count outright with the given index; later broadcasts add one to
        // this value.
        String notificationNumber = Integer.toString(index);
        PreferenceStore.getInstance(this).putString("Notification count",notificationNumber);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {
        // Closes the spinner and then shows the no-internet alert instead of any scheme data.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_detail);
        // Views must be bound before the setup steps below touch the toolbar and buttons.
        // setupViews must also run before fetchSchemeDetails because it creates the progress
        // dialog that the fetch shows.
        ButterKnife.bind(this);

        readSchemeId();
        setupToolbar();
        setupViews();
        setClickListeners();
        fetchSchemeDetails();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so the receiver is active only while the
        // activity is visible.
        registerNotificationReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(notificationReceiver);
        super.onStop();
    }


}
