/*
 * Hosts an OffersFragment under a toolbar titled with the promotions string. The fragment receives
 * latitude and longitude strings from the launching intent and is added to the promotions
 * container once, in onCreate. Through showLoader and hideLoader it can show and hide this
 * activity's progress dialog. A notification receiver is registered in onResume and unregistered
 * in onPause, so the toolbar badge only updates while the screen is in the foreground.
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

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;

public class PromotionsActivity extends caltelin.qburst.com.caltelin.activities.CommonActivity
  implements caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout.ToolbarListener, IndexedMessageView {

  @BindView(R.id.toolbar)
  caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout toolbar;

  private caltelin.qburst.com.caltelin.widgets.CustomProgressDialog progressDialog;


  private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

      onNotificationReceived();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promotions);
    ButterKnife.bind(this);
    setupToolbar();
    // Created before the fragment is added, because the fragment may call showLoader/hideLoader.
    progressDialog = new caltelin.qburst.com.caltelin.widgets.CustomProgressDialog(this);
    OffersFragment offersFragment = new OffersFragment();
    // Either extra may be absent, in which case null is passed to setPreset.
    offersFragment.setPreset(getIntent().getStringExtra(
      "Latitude"), getIntent().getStringExtra(
      "Longitude"));
    // commit schedules the add rather than running it at once, so disableHotKeys below is called
    // on the fragment before it is attached.
    getSupportFragmentManager().beginTransaction().add(R.id.promotions, offersFragment).commit();
    offersFragment.disableHotKeys();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {

    super.onResume();
    // Registered here and removed in onPause, so each register is matched by one unregister.
    registerNotificationReceiver();
  }

  @Override
  protected void onPause() {

    unregisterReceiver(notificationReceiver);
    super.onPause();
  }

  public void setupToolbar() {

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setToolbarText(getString(R.string.title_promotions));

    String notificationCount =
      caltelin.qburst.com.caltelin.utils.MGDUtils.getNotificationCount(this);
    // The badge is shown and the search view hidden before the listener is attached.
    toolbar.showNotificationCount();
    toolbar.setNotificationCount(notificationCount);
    toolbar.hideSearchView();
    toolbar.setListener(this);
  }

  private void registerNotificationReceiver() {

    IntentFilter filter = new IntentFilter();
    filter.addAction("New Notification received");
    registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  private void onNotificationReceived() {

    // Adds one to the stored count and shows it: a stored "9" becomes "10". A null or empty value
    // leaves the toolbar and storage unchanged.
    PreferenceStore.getInstance(this).putString("notification_number", "false");
    String sampleString = PreferenceStore.getInstance(this).getString("Notification count");
    if (sampleString != null && !sampleString.isEmpty()) {

      int notificationCount = Integer.parseInt(sampleString);
      toolbar.setNotificationCount(Integer.toString(++notificationCount));
      PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(notificationCount));
    }
  }

  @Override
  public void showIndex(int index) {

    // Stores the index as the new count without touching the toolbar.
    String index1 = Integer.toString(index);
    PreferenceStore.getInstance(this).putString("Notification count", index1);
  }

  public void hideLoader() {
    progressDialog.dismiss();
  }

  public void showLoader() {
    progressDialog.show();
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void onNotificationClick() {

    // Finishes first, then opens BaseActivity flagged to show notifications.
    finish();
    Intent intent = new Intent(this, BaseActivity.class);
    intent.putExtra("Has notification", true);
    intent.putExtra("Target ID", "default notification");
    startActivity(intent);
  }
}
