/*
 * Shows a grid of scheme images over a background image, with a toolbar, and sends the schemes
 * button either to the user's schemes or to a login screen. onAttach stores the host as both a
 * context and a BaseActivity, and the other methods rely on both. onCreateView binds the views and
 * starts the scheme load behind a progress dialog. SchemesPresenter reports back through the
 * ImagesView callbacks, which hide the dialog and then skip UI work if the fragment is detached.
 * The background URL is kept in PreferenceStore under "scheme bg url", so the stored image shows
 * on resume before a fresh fetch returns.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.SchemesPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.ImagesView;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import preferences.PreferenceStore;

import navigation.HomeNavigator;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.adapters.SchemesAdapter;
import caltelin.qburst.com.caltelin.models.BackgroundImageData;
import caltelin.qburst.com.caltelin.models.SchemeImageData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class SchemesFragment extends BaseFragment implements ImagesView {

    @BindView(R.id.schemes_button)
    Button mSchemes;

    @BindView(R.id.schemes_list)
    RecyclerView mSchemesIcons;

    @BindView(R.id.tb_navigation_icon)
    AppCompatImageView tbNavigationIcon;

    @BindView(R.id.tb_notification_count)
    AppCompatTextView tbNotificationCount;

    @BindView(R.id.tb_notification_icon)
    AppCompatImageView tbNotificationIcon;

    @BindView(R.id.scheme_background)
    CustomImageView schemeBackground;

    private Context context;

    private List<SchemeImageData> schemes;
    private BaseActivity activity;
    private String userState;
    private String userCountry;
    private String userCity;

    private void fetchBackgroundImage() {
        new SchemesPresenter(context, this).loadBackgroundImages();
    }

    /**
     * Reads the user's country, state and city from preferences and passes them to the presenter.
     * The progress dialog shown here is hidden again in showSchemeImages, showMessage or
     * hideLoading.
     */
    private void loadSchemes() {
        activity.showProgressDialog();
        userCountry = PreferenceStore.getInstance(context).getString("User's country");
        userState = PreferenceStore.getInstance(context).getString("User's state");
        userCity = PreferenceStore.getInstance(context).getString("User's city");

        new SchemesPresenter(context, this).loadSchemes(userCountry, userState, userCity);
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static SchemesFragment newInstance() {
        SchemesFragment schemesFragment = new SchemesFragment();
        Bundle arguments = new Bundle();
        schemesFragment.setArguments(arguments);

        return schemesFragment;
    }


    /**
     * The extras tell LoginActivity where to go next and which screen sent the user. Because the
     * activity starts the login, request code 3 returns to the host activity's onActivityResult,
     * not to this fragment.
     */
    private void openLoginScreen() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("To screen", 3);
        intent.putExtra("From screen", "MySchemes");
        ((Activity) context).startActivityForResult(intent, 3);
    }

    private void updateToolbarShadow() {
        // A NullPointerException from either call is only logged. If hideToolbar throws,
        // the background update is skipped.
        try {
            activity.hideToolbar();
            updateSchemeBackground();

        } catch (NullPointerException e) {
            Log.d("Toolbar shadow", "Shadow cannot be changed");
        }
    }

    /**
     * Falls back to the background color resource when the fragment is detached or no URL is
     * stored. CENTER_CROP is applied only on the URL path.
     */
    private void updateSchemeBackground() {
        if (getActivity() != null && MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("scheme bg url"))) {
            schemeBackground.loadImage(getActivity(), PreferenceStore.getInstance(getActivity()).getString("scheme bg url"));
            schemeBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            schemeBackground.setImageResource(R.color.background_color);
        }
    }

    /**
     * Logged-in users go straight to the my-schemes screen through HomeNavigator; everyone else is
     * sent to login.
     */
    private void onSchemesButtonClick() {
        if (MGDUtils.isLoggedIn(context)) {
            HomeNavigator.getInstance(((AppCompatActivity) context)).openMySchemes();
        } else {
            openLoginScreen();
        }
    }



    @Override
    public void showError(String message) {

    }

    /**
     * The progress dialog is hidden before the attachment check, so it is dismissed even if the
     * fragment is gone. The images are laid out in a three-column grid.
     */
    @Override
    public void showSchemeImages(List<SchemeImageData> schemeImages) {
        activity.hideProgressDialog();
        if (getActivity() == null)
            return;
        schemes = schemeImages;
        SchemesAdapter schemesAdapter = new SchemesAdapter(context, schemeImages);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        mSchemesIcons.setLayoutManager(layoutManager);
        mSchemesIcons.setAdapter(schemesAdapter);
    }

    /**
     * Failure path: hides the dialog, then shows the message under a "Fetch failed" title, but
     * only while the fragment is attached.
     */
    @Override
    public void showMessage(String message) {
        activity.hideProgressDialog();
        if (getActivity() != null)
            MGDUtils.showStoredAlert(context, "Fetch failed", message);

    }

    /**
     * The count comes from MGDUtils. This runs on every resume, so the badge picks up changes made
     * on other screens.
     */
    public void updateNotificationCount() {
        String notificationCount = MGDUtils.getNotificationCount(getContext());
        tbNotificationCount.setText(notificationCount);
    }

    /**
     * Besides hiding the progress dialog, this shows a no-internet alert while the fragment is
     * attached.
     */
    @Override
    public void hideLoading() {
        activity.hideProgressDialog();
        if (getActivity() == null)
            return;
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * The cast requires the host to be a BaseActivity; any other host makes attachment throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (BaseActivity) this.context;
    }


    /**
     * Schemes load here once per view creation, not on resume, so returning to the fragment does
     * not reload the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schemes, container, false);
        ButterKnife.bind(this, view);
        loadSchemes();
        AnalyticsHelper.logEvent(getActivity(), "View_Schemes");

        return view;
    }

    /**
     * Restores the toolbar that updateToolbarShadow hid on resume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.resetToolbar();
    }

    /**
     * The background fetch runs on every resume. Until showBackgroundImage arrives,
     * updateToolbarShadow applies the URL stored earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchBackgroundImage();
        updateToolbarShadow();
        updateNotificationCount();
    }

    /**
     * Each click handler is wrapped in SafeClickListener. The navigation icon opens the drawer,
     * and the notification icon opens the home screen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tbNavigationIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                activity.openDrawer();
            }
        });

        tbNotificationIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                activity.openHomeScreen();
            }
        });
        mSchemes.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onSchemesButtonClick();
            }
        });
    }

    /**
     * Saves the new URL only while attached, then redraws. When detached, the stored URL stays
     * unchanged and updateSchemeBackground falls back to the color.
     */
    @Override
    public void showBackgroundImage(BackgroundImageData data) {

        if (getActivity() != null) {
            PreferenceStore.getInstance(getActivity()).putString("scheme bg url", data.getBackgroundImages().getUrl());
        }
        updateSchemeBackground();
    }
}
