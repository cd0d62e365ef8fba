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

import app.presenter.NotificationCategoryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.NotificationView2;

import app.image.AnalyticsHelper;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.NotificationCategoryAdapter;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

/**
 * Lists notification categories with their unread counts. While its view exists, it also reacts
 * to "New Notification received" broadcasts.
 */
public class NotificationCategoryFragment extends BaseFragment implements NotificationView2 {

    
    private Context context;
    private BaseActivity activity;
    
    private String userCity, userState, userCountry;
    private List<NotificationCategoriesModel.NotificationCategoryData> categories;
    private NotificationCategoryAdapter adapter;
    
    @BindView(R.id.notifications_category_container) RecyclerView notificationsContainer;
    @BindView(R.id.no_notifications) FontTextView noNotifications;
    @BindView(R.id.hot_keys) HotKeyPanel hotKeyPanel;

    public static NotificationCategoryFragment newInstance() {
        return new NotificationCategoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_category, container, false);
        ButterKnife.bind(this, view);
        AnalyticsHelper.logEvent(getActivity(), "View_Notification");

        activity.unlockDrawer();
        // Both preference flags are set to "false" here and again on every resume.
        PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(activity).putString("notification configuration requested", "false");
        registerCategoryReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        hotKeyPanel.onScreenReady();
        context.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.unlockDrawer();
        PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(activity).putString("notification configuration requested", "false");
        // The toolbar and hot keys are set up before the list is requested.
        setupScreen();
        fetchCategories();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the first successful load are ignored, because
            // categories is still null.
            if(categories != null) {
                // A known category only gets its unread count bumped locally. An unknown id
                // reloads the whole list from the server.
                if(hasCategory(intent.getStringExtra("Category id"))) {
                    adapter.incrementUnreadCount((intent.getStringExtra("Category id")));
                }else {
                    fetchCategories();
                }
            }
        }
    };

    private void fetchCategories() {
        activity.showProgress();
        NotificationView2 viewer = this;
        NotificationCategoryPresenter presenter = new NotificationCategoryPresenter(context, viewer);
        NotificationRequestModel requestModel = buildRequestModel();
        presenter.loadNotificationCategories(requestModel);
    }

    /**
     * Reads the session values and the stored location on every call, so each fetch uses the
     * current preferences.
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

        // Example: "New Delhi" becomes "android_NewDelhi". A null or empty value is sent as "".
        if(userCountry!=null&&!userCountry.isEmpty()){
            country= "android_"+userCountry.replace(" ","");
        }

        if(userState!=null&&!userState.isEmpty()){
            state= "android_"+userState.replace(" ","");
        }

        if(userCity!=null&&!userCity.isEmpty()){
            city= "android_"+userCity.replace(" ","");
        }
       return new NotificationRequestModel(cusId, sessionToken, deviceid,city, state, country);
    }

    /**
     * Scans the whole list and returns true if any category id equals Id. A null Id matches
     * nothing.
     */
    private boolean hasCategory(String Id) {
        boolean result = false;
        for(int i = 0; i < categories.size(); i++)
        {
            if(categories.get(i).getCategoryId().equals(Id))
                result = true;
        }
        return result;
    }

    private void setupScreen() {
        String title = getString(R.string.title_notifications);
        activity.setPageTitle(title);
        activity.hideToolbarNotifications();
        activity.showStoreLocatorToolbar();
        activity.hideSearchView();
        hotKeyPanel.release();
    }

    @Override
    public void onNotificationCategoriesLoaded(NotificationCategoriesModel model) {
        // Progress is hidden before the attachment check, so the spinner clears even if the
        // fragment has detached.
        activity.hideProgress();
        if(getActivity() != null){
            categories = model.getData();
            int count = 0;
            if(categories != null){
                for (int i =0;i < categories.size();i++){
                    // Unread counts arrive as strings and are summed. Example: "3", "0" and "2"
                    // give 5. A non-numeric value throws NumberFormatException.
                    count += Integer.parseInt(categories.get(i).getUnreadCount());
                }
            }
            // The stored total and the toolbar text are both replaced with the fresh sum, not
            // added to.
            PreferenceStore.getInstance(activity).putString("Notification count",Integer.toString(count));
            activity.setNotificationText(count+"");
            if(categories.isEmpty()) {
                notificationsContainer.setVisibility(View.GONE);
                noNotifications.setVisibility(View.VISIBLE);
            } else {
                notificationsContainer.setVisibility(View.VISIBLE);
                noNotifications.setVisibility(View.GONE);
                // The adapter is kept in a field so the broadcast receiver can increment counts
                // without a reload.
                adapter = new NotificationCategoryAdapter(context, categories);
                notificationsContainer.setLayoutManager(new LinearLayoutManager(context));
                notificationsContainer.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showNotificationError(String s) {
        activity.hideProgress();
        // Session errors send the user home instead of showing an alert.
        if(s.equals("Invalid Session Token") || s.equals("Invalid User Id")){
            activity.resetToHome();
        }else {
            // An empty message falls back to the generic "something went wrong" text.
            s = MGDUtils.isNotEmpty(s) ? s : getString(R.string.something_went_wrong);
            if(getActivity() != null) {
                MGDUtils.showStoredAlert(context, "Fetch failed", s);
            }
        }
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        if(getActivity() != null){
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }

    private void registerCategoryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
