/*
 * Base activity that checks for a mandatory app update on every resume, clears stored session data
 * and returns to the home screen, prepares and launches the in-app review flow, and owns a lazily
 * created progress dialog. A flag kept through MGDUtils guards the update check. It is set before
 * the request and cleared by each presenter callback, except after a mandatory result, where it
 * stays set until the update alert is dismissed. requestInAppReview must complete successfully
 * before launchReviewFlow does anything.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.AppUpdatePresenter;
import app.presenter.NotificationPresenter2;

import preferences.PreferenceStore;

import app.image.AnalyticsHelper;

import app.ui.callbacks.AppUpdateView;

import navigation.HomeNavigator;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AppUpdateStatusResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;

public class CommonActivity extends AppCompatActivity {

  public static String getAppPackageName() {
    return "caltelin.qburst.com.caltelin";
  }

  public static boolean isAppUpdateEnabled() {
    return true;
  }

  public CustomProgressDialog progressDialog;

  /**
   * Reads the versionName of this app's own package from PackageManager; the result is sent with
   * the update check.
   */
  private String getVersionName() {
    PackageManager manager = getPackageManager();
    PackageInfo info = null;
    try {
      info = manager.getPackageInfo(
          this.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String version = info.versionName;
    return version;
  }

  //Show app version update alert
  private void showUpdateAlert() {
    // Clearing the flag on dismiss lets the next resume run the check again, so the alert returns
    // if the user comes back without updating.
    MGDUtils.showUpdateAlert(this, new CustomAlert.DismissListener() {
      @Override
      public void onDismiss() {
        setLoadingState(false);
        try {
          String appPackageName = getApplicationContext().getPackageName();
          // The market scheme opens the Play Store app; if starting it throws, the catch opens the
          // Play Store web page, built from the fixed name returned by getAppPackageName rather
          // than the runtime package name.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception e) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + CommonActivity.getAppPackageName())));
        }

      }
    });
  }

  //Set loading state to visible/hidden
  private void setLoadingState(boolean b) {
    MGDUtils.setUpdateCheckStatus(this, b);
  }

  //Check for app update
  public void checkForAppUpdate() {
    // Returns early while a check is in flight or a mandatory-update alert is waiting, so repeated
    // resumes do not stack requests or alerts.
    if (MGDUtils.getUpdateCheckStatus(this)) return;
    setLoadingState(true);
    String appVersion = getVersionName();
    AppUpdatePresenter presenter = new AppUpdatePresenter(new AppUpdateView() {
      @Override
      public void showError(String message) {
        setLoadingState(false);
      }

      @Override
      public void hideLoading() {
        setLoadingState(false);
      }

      // Only the exact text MANDATORY shows the alert; any other update type just ends the check.
      @Override
      public void showAppUpdateStatus(AppUpdateStatusResponseModel responseModel) {
        //Check if app update is mandatory
        if (responseModel.getData().getUpdateType().equals("MANDATORY")) {
          showUpdateAlert();
        } else {
          setLoadingState(false);
        }
      }
    }, this);
    presenter.checkAppUpdate("ANDROID", appVersion);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Resets the flag on creation so a value left from an earlier run cannot block the first check
    // in onResume.
    setLoadingState(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    checkForAppUpdate();
  }

  /**
   * Removes the signed-in identity keys and resets feature flags to "false", self_accounts to "0"
   * and the notification count to an empty string, which WebViewActivity's count refresh treats as
   * nothing to increment. AnalyticsHelper.setAnalyticsUser runs only after the store is cleared.
   */
  public void clearSessionData() {
    //Clear session data
    PreferenceStore.getInstance(getApplicationContext()).remove("Session Token");
    PreferenceStore.getInstance(this).remove("Customer ID");
    PreferenceStore.getInstance(this).remove("User's phone number");
    PreferenceStore.getInstance(this).remove("Global ID");
    PreferenceStore.getInstance(this).remove("Country Name Code");
    PreferenceStore.getInstance(this).remove("investments Status");
    PreferenceStore.getInstance(this).putString("Rating", "false");
    PreferenceStore.getInstance(this).putString("1","0");
    PreferenceStore.getInstance(this).putString("Reload percentage","false");
    PreferenceStore.getInstance(this).putString("India partner network","false");
    PreferenceStore.getInstance(this).putString("International partner network","false");
    PreferenceStore.getInstance(this).putString("Is Edit Notification Configuration","false");
    PreferenceStore.getInstance(this).putString("notification configuration requested","false");
    PreferenceStore.getInstance(this).putString("Notification count", "");

    PreferenceStore.getInstance(this).remove("linked_accounts"); //Clear linked accounts list
    PreferenceStore.getInstance(this).putString("self_accounts", "0"); //Reset self accounts
    AnalyticsHelper.setAnalyticsUser(this);
  }

  /**
   * Inside BaseActivity the home screen opens in place through HomeNavigator; from any other
   * activity a new BaseActivity is started with the openHomeFragment extra and this one is
   * finished.
   */
  public void resetToHome() {
    clearSessionData();

    //Send notification token now
    registerNotificationToken();
    if(this instanceof BaseActivity) {
      HomeNavigator.getInstance(this).openHome();
    } else {
      Intent intent = new Intent(this, BaseActivity.class);
      intent.putExtra(getString(R.string.extra),"openHomeFragment");
      startActivity(intent);
      finish();
      onBackPressed();
    }
  }

  ReviewManager reviewManager;
  /**
   * Stays null until the task from requestInAppReview succeeds; a failed task leaves it unchanged.
   */
  ReviewInfo reviewInfo = null;
  private void handleReviewInfoResult(Task<ReviewInfo> task) {
    // We can get the ReviewInfo object
    if (task.isSuccessful()) {
      reviewInfo = task.getResult();
    }
  }

  public void requestInAppReview() {
    reviewManager = ReviewManagerFactory.create(this);
    Task<ReviewInfo> request = reviewManager.requestReviewFlow();
    request.addOnCompleteListener(task -> handleReviewInfoResult(task));
  }

  public void dismissProgress() {
    if (progressDialog != null) progressDialog.dismiss();
  }

  /**
   * Creates the dialog on first use and reuses it afterwards; dismissProgress does nothing if it
   * was never created.
   */
  public void showProgress() {
    if (progressDialog == null) {
      progressDialog = new CustomProgressDialog(this);
    }
    progressDialog.show();
  }

  public void showProgressDialog() {
    showProgress();
  }

  public void hideProgressDialog() {
    dismissProgress();
  }

  public void launchReviewFlow() {
    if (reviewInfo != null) {
      Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
      flow.addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
        }
      });
    }
  }

  /**
   * The customer id is sent empty; resetToHome calls this right after clearSessionData has removed
   * the stored customer ID. The Firebase instance id is read from the preference store, so it must
   * have been saved there first.
   */
  public void registerNotificationToken() {
    NotificationRequestModel model = new NotificationRequestModel();
    model.setCustomerId("");
    model.setDeviceId(MGDUtils.getAndroidSecureId(this));
    model.setFirebaseInstanceId(PreferenceStore.getInstance(this).getString("Firebase Instance id"));
    NotificationPresenter2 presenter2 = new NotificationPresenter2(this);
    presenter2.sendNotification(model);
  }
}
