/*
 * Shows a horizontal list of brand images over a background image, and is passed to
 * ImagesPresenter as its BannerView callback. refreshBrands, run from onCreateView, shows progress
 * and asks the presenter for brand images using the stored country, state and city.
 * showBrandImages then fills the list and hides progress, while showMessage and hideLoading hide
 * progress and show alerts. On each resume the fragment requests background images, hides the
 * toolbar, redraws the background and refreshes the notification count. showBackgroundImage caches
 * the background URLs in PreferenceStore for updateBackground to read, and tapping a brand opens
 * BrandDetailsActivity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ImagesPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.BannerView;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.BrandDetailsActivity;
import caltelin.qburst.com.caltelin.adapters.BrandsAdapter;
import caltelin.qburst.com.caltelin.models.BackgroundImageData;
import caltelin.qburst.com.caltelin.models.BrandImageData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class BrandsFragment extends BaseFragment implements BannerView {

    @BindView(R.id.assurance_horizontal_list)
    RecyclerView brandImagesView;

    @BindView(R.id.brands_background)
    CustomImageView brandBackground;

    @BindView(R.id.tb_navigation_icon)
    AppCompatImageView tbNavigationIcon;

    @BindView(R.id.tb_notification_count)
    AppCompatTextView tbNotificationCount;

    @BindView(R.id.tb_notification_icon)
    AppCompatImageView tbNotificationIcon;

    /**
     * Stays 0 when the platform has no status_bar_height dimen, so the notch branch in
     * updateBackground is then not taken.
     */
    int statusBarHeight = 0;

    /**
     * Both context and activity are set in onAttach, whose cast requires the host to be a
     * BaseActivity.
     */
    private Context context;
    private BaseActivity activity;
    /**
     * Replaced with a fresh list on every showBrandImages call.
     */
    private List<BrandImageData> brandImages;
    /**
     * Left null unless MGDUtils.hasLocationOrCity is true when refreshBrands runs; once set, they
     * keep their values on later refreshes where that check fails.
     */
    private String userCountry, userState, userCity;

    /**
     * Converts dp to pixels using the system display density, with 160 dpi as the baseline, e.g.
     * 24dp at 480 dpi gives round(24 * 3) = 72px.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Copies the array into a new ArrayList, so the adapter's list is separate from the array (the
     * elements are shared).
     */
    private void setBrandImages(BrandImageData[] brandImagesUrls) {
        brandImages = new ArrayList<>(Arrays.asList(brandImagesUrls));
    }

    /**
     * position comes from the adapter callback, but only the id and the name are passed on.
     */
    private void onBrandSelected(int brandID, String brandName, int position) {
        openBrandDetails(brandID, brandName);
    }

    /**
     * Each call creates a new presenter, and the result arrives through showBackgroundImage.
     */
    private void loadBrands() {
        ImagesPresenter imagesPresenter = new ImagesPresenter(context, this);
        imagesPresenter.loadBackgroundImages();
    }

    public static BrandsFragment newInstance() {
        BrandsFragment fragment = new BrandsFragment();
        return fragment;
    }


    /**
     * A NullPointerException here, e.g. from activity or brandBackground still being null, is only
     * logged and does not stop the resume.
     */
    private void setupToolbarShadow() {
        try {
            activity.hideToolbar();
            updateBackground();
        } catch (NullPointerException npe) {
            Log.d("Toolbar shadow", "Shadow cannot be changed");
        }
    }

    /**
     * On a notch screen the notch URL is tried first and then the regular URL; otherwise only the
     * regular URL is tried. background_color is the fallback when no URL is stored or the fragment
     * is detached.
     */
    private void updateBackground() {

        // Looks up the platform's own status_bar_height dimen by name; a result of 0 means it is
        // absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        //get status bar height
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        brandBackground.setScaleType(ImageView.ScaleType.FIT_XY);

        // a status bar taller than 24dp is taken as a notch screen
        if (statusBarHeight > dpToPx(24) && getActivity() != null) {
            if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("notch screen brand bg url"))) {
                brandBackground.loadImage(getActivity(), PreferenceStore.getInstance(getActivity()).getString("notch screen brand bg url"));
            } else {
                if (getActivity() != null) {
                    if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("brand bg url"))) {
                        brandBackground.loadImage(getActivity(), PreferenceStore.getInstance(getActivity()).getString("brand bg url"));
                    } else {
                        brandBackground.setImageResource(R.color.background_color);
                    }
                } else {
                    brandBackground.setImageResource(R.color.background_color);
                }
            }
        } else {
            if (getActivity() != null) {
                if (MGDUtils.isNotEmpty(PreferenceStore.getInstance(getActivity()).getString("brand bg url"))) {
                    brandBackground.loadImage(getActivity(), PreferenceStore.getInstance(getActivity()).getString("brand bg url"));
                } else {
                    brandBackground.setImageResource(R.color.background_color);
                }
            } else {
                brandBackground.setImageResource(R.color.background_color);
            }
        }
    }

    /**
     * Starts the activity from the attached context and passes the id and the name as intent
     * extras under the keys shown.
     */
    private void openBrandDetails(int brandID, String brandName) {
        Intent intent = new Intent(context, BrandDetailsActivity.class);
        intent.putExtra("Brand_ID", brandID);
        intent.putExtra("Brand name", brandName);
        context.startActivity(intent);
    }

    @Override
    public void showBrandImages(BrandImageData[] brandImagesUrls) {
        if (getActivity() != null) {
            setBrandImages(brandImagesUrls);
            BrandsAdapter brandsAdapter = new BrandsAdapter(getContext(), brandImages, (brandID, brandName, position) -> onBrandSelected(brandID, brandName, position));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            brandImagesView.setLayoutManager(layoutManager);
            brandImagesView.setAdapter(brandsAdapter);
        }
        activity.hideProgress();
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showBackgroundImage(BackgroundImageData backgroundImageData) {
        if (getActivity() != null) {
            PreferenceStore.getInstance(getActivity()).putString("notch screen brand bg url", backgroundImageData.getBackgroundImages().getBrandName());
            PreferenceStore.getInstance(getActivity()).putString("brand bg url", backgroundImageData.getBackgroundImages().getUrl());
        }
        updateBackground();
    }

    /**
     * Shows progress before the request; showBrandImages, showMessage or hideLoading hide it
     * again.
     */
    public void refreshBrands() {
        activity.showProgress();
        if (MGDUtils.hasLocationOrCity(getContext())) {
            userCountry = PreferenceStore.getInstance(getContext()).getString("User's country");
            userState = PreferenceStore.getInstance(getContext()).getString("User's state");
            userCity = PreferenceStore.getInstance(getContext()).getString("User's city");
        }
        ImagesPresenter imagesPresenter = new ImagesPresenter(getContext(), this);
        imagesPresenter.loadBrandImages(userCountry, userState, userCity);
    }

    /**
     * Displays the count string from MGDUtils as given.
     */
    public void updateNotificationCount() {
        String notificationCount = MGDUtils.getNotificationCount(getContext());
        tbNotificationCount.setText(notificationCount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (BaseActivity) context;
    }

    /**
     * The brand request starts before the layout is inflated and bound, and showBrandImages uses
     * brandImagesView, so it depends on the callback coming after ButterKnife.bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        refreshBrands();
        final View rootView = inflater.inflate(R.layout.brands_main_layout,
                container, false);
        ButterKnife.bind(this, rootView);

        AnalyticsHelper.logEvent(getActivity(), "View_Brands");
        return rootView;
    }

    /**
     * Calls showAppBar on the host once the fragment is destroyed, because each resume hid the
     * toolbar.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.showAppBar();
    }

    /**
     * loadBrands asks for a fresh background, while setupToolbarShadow redraws at once from the
     * URLs already stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBrands();
        setupToolbarShadow();
        updateNotificationCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks on the navigation and notification icons go through SafeClickListener and then to
        // methods of the host activity.
        tbNavigationIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                activity.openDrawer();
            }
        });

        tbNotificationIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                activity.openHomeScreen();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(getContext(), "Fetch failed", message);
        }
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }
}
