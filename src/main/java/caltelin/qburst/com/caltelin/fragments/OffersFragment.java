/*
 * Loads and lists promotional offers, hosted either by a PromotionsActivity or by a BaseActivity.
 * onCreateView binds views, restores a saved country/state preset, logs an analytics event, sets
 * up the toolbar and starts fetchOffers. An OffersPresenter then reports through onOffersLoaded,
 * showOffersError or hideLoading. Loader calls are routed by host type: PromotionsActivity's
 * showLoader/hideLoader or BaseActivity's showProgress/hideProgress, and any other host gets no
 * loading indicator. setPreset and disableHotKeys take effect only if called before the view is
 * created.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.OffersPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.OffersView;

import app.image.AnalyticsHelper;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PromotionsActivity;
import caltelin.qburst.com.caltelin.adapters.PromotionsAdapter;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class OffersFragment extends BaseFragment implements OffersView {

    private Context context;
    /**
     * Held as a plain Activity because two host types are supported; each loader call checks the
     * type with instanceof before casting.
     */
    private Activity activity;
    private CustomAlert alertDialog;
    private String title;

    private String userCountry, userState, userCity;

    @BindView(R.id.offers_list) RecyclerView offersList;
    @BindView(R.id.no_offers) FontTextView noOffers;
    @BindView(R.id.hot_keys) HotKeyPanel hotKeyPanel;

    
    private OffersPresenter presenter;
    private String presetCountry, presetState;
    /**
     * hideHotKeys starts false and becomes true only through disableHotKeys; it is read once, in
     * onCreateView.
     */
    private boolean hasPreset, hideHotKeys = false;
    /**
     * Kept so onDestroyView can release the bound view fields.
     */
    private Unbinder unbinder;

    public static OffersFragment newInstance() {
        OffersFragment fragment = new OffersFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A saved preset replaces the fields only when the saved flag was true; otherwise any
        // preset already given through setPreset stays.
        if(savedInstanceState != null && savedInstanceState.getBoolean("hasPreset")) {
            presetCountry = savedInstanceState.getString("presetCountry");
            presetState = savedInstanceState.getString("presetState");
            hasPreset = true;
        }
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.Promotions);
        // Visibility is decided only here, so disableHotKeys called after the view exists has no
        // effect until the view is recreated.
        if(hideHotKeys) {
            hotKeyPanel.setVisibility(View.GONE);
        }

        AnalyticsHelper.logEvent(getActivity(),"View_Promotions");
        setupToolbar();
        // Offers are fetched on each view creation, not in onResume, so returning to a fragment
        // whose view survived does not reload them.
        fetchOffers();
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.Promotions);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, which would throw
        // IllegalStateException in the binding.
        if(unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the preset lets a recreated fragment query the same region again instead of the
        // user's stored location.
        outState.putBoolean("hasPreset", hasPreset);
        outState.putString("presetCountry", presetCountry);
        outState.putString("presetState", presetState);
    }

    private void setupToolbar() {
        title = getString(R.string.title_promotions);
        // An exact class comparison: a subclass of BaseActivity fails it, so only a plain
        // BaseActivity host gets the store-locator toolbar and page title, while title is read
        // from resources in every case.
        if(getActivity().getClass() == BaseActivity.class){
            ((BaseActivity)activity).showStoreLocatorToolbar();
            ((BaseActivity) activity).setPageTitle(title);
            ((BaseActivity) activity).hideToolbarTitle();
        }
    }

    private void fetchOffers() {
        // Without a network no presenter is created and no loader is shown; only the no-internet
        // alert appears.
        if(MGDUtils.isNetworkAvailable(context)) {
            if(activity instanceof PromotionsActivity) {
                ((PromotionsActivity) activity).showLoader();
            } else if(activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgress();
            }
           presenter = new OffersPresenter(context, this);

            // A preset queries by country and state only; otherwise the user's stored country,
            // state and city filter the offers.
            if(hasPreset) {
                presenter.loadOffers(presetCountry, presetState);
            } else {
                userCountry = PreferenceStore.getInstance(context).getString("User's country");
                userState = PreferenceStore.getInstance(context).getString("User's state");
                userCity = PreferenceStore.getInstance(context).getString("User's city");
                presenter.loadFilteredOffers(userCountry, userState, userCity);
            }
        } else {
            MGDUtils.showNoInternetAlert(context);
        }
    }

    @Override
    public void onOffersLoaded(List<OffersResponseModel.OfferDetails> offerList) {
        if(getActivity() != null) {
            // An empty list only reveals the no-offers text; a non-empty one hides it and installs
            // a new adapter and layout manager.
            if(offerList.isEmpty())
                noOffers.setVisibility(View.VISIBLE);
            else {
                noOffers.setVisibility(View.GONE);
                PromotionsAdapter adapter = new PromotionsAdapter(context, offerList);
                offersList.setLayoutManager(new LinearLayoutManager(context));
                offersList.setAdapter(adapter);
            }
        }
        // The loader is hidden even when the fragment is detached, because this goes through the
        // stored activity rather than getActivity().
        if(activity instanceof PromotionsActivity) {
            ((PromotionsActivity) activity).hideLoader();
        } else if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void showOffersError(String message) {
        if(activity instanceof PromotionsActivity) {
            ((PromotionsActivity) activity).hideLoader();
        } else if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        if(getActivity() != null) {
            noOffers.setVisibility(View.VISIBLE);
            // Closes a previously held alert, if any, before the error alert is shown with a
            // listener that does nothing on dismiss.
            if(alertDialog != null) {
                alertDialog.dismiss();
            }
            MGDUtils.showAlertWithListener(context, new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                }
            }, title, message);
        }
    }

    /**
     * Must run before onCreateView to affect the first fetch; the preset is also kept across
     * recreation through onSaveInstanceState.
     */
    public void setPreset(String country, String state) {
        presetCountry = country;
        presetState = state;
        hasPreset = true;
    }

    @Override
    public void hideLoading() {
        if(activity instanceof PromotionsActivity) {
            ((PromotionsActivity) activity).hideLoader();
        } else if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        if(getActivity() != null) {
            MGDUtils.showNoInternetAlert(context);
        }
    }

    /**
     * Takes effect only if called before onCreateView, where hideHotKeys is read.
     */
    public void disableHotKeys() {
        hideHotKeys = true;
    }
}
