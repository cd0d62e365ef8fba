/*
 * Shows the notification list for one category and refreshes it when a matching broadcast arrives.
 * The host sets categoryId and title before showing it. onResume sets up the toolbar and hot-key
 * panel, then fetchNotifications builds a request from stored customer, session, device and
 * location values and hands it to a NotificationPresenter. The presenter answers through
 * showNotifications, showMessage or hideLoading. The receiver is registered in onCreateView and
 * unregistered in onDestroyView, so those two must stay paired.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.NotificationPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.NotificationView;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.NotificationsAdapter;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class NotificationFragment extends BaseFragment implements NotificationView, HotKeyPanel.Callback {

    private Context context;
    private BaseActivity activity;
    private String categoryId;
    private String title;
    @BindView(R.id.notifications_container) RecyclerView notificationsContainer;
    private NotificationsAdapter adapter;
    @BindView(R.id.hot_keys) HotKeyPanel hotKey;
    private String userCity, userState, userCountry;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is not a BaseActivity; every later
        // drawer, toolbar and progress call relies on it.
        activity = (BaseActivity) context;

        activity.unlockDrawer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);

        activity.unlockDrawer();
        // Both flags are set to "false" here and again in onResume, so they are reset each time
        // the screen is shown.
        PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(activity).putString("notification configuration requested", "false");
        // onDestroyView unregisters this same receiver object, so each registration here must be
        // matched by that call.
        registerNotificationReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar and detaches this fragment from the hot-key panel, so the panel no
        // longer calls back into a fragment without a view.
        activity.resetToolbar();
        hotKey.onScreenReady();
        hotKey.setCallback(null);
        // Matches the registration in onCreateView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.unlockDrawer();
        PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(activity).putString("notification configuration requested", "false");
        // Runs on every resume, so the list reloads each time the fragment returns to the
        // foreground, not only on first display.
        setupScreen();
        fetchNotifications();
    }

    /**
     * Only the "New Notification received" action reaches it; a refresh happens only when the
     * intent's category id equals this screen's categoryId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("Category id")) {
                if(intent.getStringExtra("Category id").equals(categoryId)) {
                    fetchNotifications();
                }
                // Drops the extra from this intent object whether or not the id matched.
                intent.removeExtra("Category id");
            }
        }
    };

    /**
     * A new presenter is created for each fetch; the progress shown here is hidden by whichever
     * callback the presenter invokes.
     */
    private void fetchNotifications() {
        activity.showProgress();
        NotificationView viewer = this;
        NotificationPresenter presenter = new NotificationPresenter(context, viewer);
        NotificationRequestModel notificationRequestModel = buildRequestModel();
        presenter.fetchNotifications(notificationRequestModel);
    }

    /**
     * Besides building the request, this caches the stored location values in the userCity,
     * userState and userCountry fields.
     */
    private NotificationRequestModel buildRequestModel() {
        String cusId = PreferenceStore.getInstance(context).getString("Customer ID");
        String sessionToken = PreferenceStore.getInstance(context).getString("Session Token");
        String deviceid = PreferenceStore.getInstance(context).getString("Android secure id");
        userCity = PreferenceStore.getInstance(getContext()).getString("Initial user city");
        userState = PreferenceStore.getInstance(getContext()).getString("Initial user state");
        userCountry = PreferenceStore.getInstance(getContext()).getString("Initial user country");

        // Location values are sent as "android_"-prefixed tags without spaces
        String country = "";
        String state = "";
        String city = "";

        // Example: a stored country "New Zealand" becomes "android_NewZealand"; a null or empty
        // value leaves the tag as "".
        if(userCountry!=null&&!userCountry.isEmpty()){
            country= "android_"+userCountry.replace(" ","");
        }

        if(userState!=null&&!userState.isEmpty()){
            state= "android_"+userState.replace(" ","");
        }

        if(userCity!=null&&!userCity.isEmpty()){
            city= "android_"+userCity.replace(" ","");
        }

        NotificationRequestModel notificationRequestModel =
                new NotificationRequestModel(cusId, sessionToken, deviceid,city, state, country);
        notificationRequestModel.setCategoryId(categoryId);
        return notificationRequestModel;
    }

    private void registerNotificationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void setupScreen() {
        activity.setPageTitle(title);
        activity.hideToolbarNotifications();
        activity.hideToolbarBack();
        activity.hideSearchView();
        hotKey.release();
        hotKey.setCallback(this);
    }

    @Override
    public void showNotifications(NotificationResponseModel responseModel) {
        activity.hideProgress();
        // The response can arrive after the fragment has left its activity; progress is hidden
        // first in every case, but views are touched only while attached.
        if(getActivity() != null){
            // Each successful fetch installs a fresh adapter and layout manager, replacing any
            // earlier ones.
            adapter = new NotificationsAdapter(context, responseModel.getData());
            notificationsContainer.setLayoutManager(new LinearLayoutManager(context));
            notificationsContainer.setAdapter(adapter);
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void showMessage(String s) {
        activity.hideProgress();
        // These two server messages send the user back to the home screen; any other message is
        // shown as a "Fetch failed" alert while attached.
        if(s.equals("Invalid Session Token") || s.equals("Invalid User Id")){
            activity.resetToHome();
        }else {
            if(getActivity() != null) {
                MGDUtils.showStoredAlert(context, "Fetch failed", s);
            }
        }
    }

    /**
     * Besides hiding progress, it shows the no-internet alert when the fragment is still attached.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if(getActivity() != null){
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
