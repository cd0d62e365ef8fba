/*
 * Shows the customer's gift cards in a list, or an empty-state panel when there are none. On each
 * resume it sets the host toolbar, reads the session token, customer ID and country code from
 * PreferenceStore, and passes an EstimateRequestModel to a new GiftCardEstimatePresenter while the
 * host shows progress. The presenter answers through the GiftCardView callbacks, and each callback
 * first dismisses that progress. Tapping a card opens GiftVoucherDetailActivity with the card as
 * an extra.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;
import preferences.PreferenceStore;
import app.presenter.GiftCardEstimatePresenter;
import app.image.AnalyticsHelper;
import app.ui.callbacks.GiftCardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.GiftVoucherDetailActivity;
import caltelin.qburst.com.caltelin.adapters.GiftCardAdapter;
import caltelin.qburst.com.caltelin.models.EstimateRequestModel;
import caltelin.qburst.com.caltelin.models.GiftCardData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class GiftCardFragment extends BaseFragment implements GiftCardView, GiftCardAdapter.OnGiftCardClickListener {

    @BindView(R.id.no_gifts)
    LinearLayout noGiftsTv;
    @BindView(R.id.gifts_list)
    RecyclerView giftsList;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;

    @BindView(R.id.giftCardsListContainer)
    NestedScrollView giftCardsListContainer;

    /**
     * Both fields are set in onAttach, and the callbacks use them even after getActivity() has
     * returned null.
     */
    private Context context;
    private BaseActivity activity;

    public GiftCardFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_voucher, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs.
        ButterKnife.bind(this, view);
        AnalyticsHelper.logEvent(getActivity(), "View_GiftVouchers");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // Runs on every resume, so each return to the screen sends a fresh request.
        loadGiftCards();
    }

    private void loadGiftCards() {
        GiftCardEstimatePresenter performer = new GiftCardEstimatePresenter(context, this);
        String sessionToken = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        String customerId = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        String selectedCountryCode = PreferenceStore.getInstance(getActivity()).getString("Country Name Code");

        EstimateRequestModel request =
                new EstimateRequestModel(customerId, sessionToken, selectedCountryCode);
        performer.estimateGiftCard(request);
        // Progress is dismissed by whichever presenter callback arrives: showGiftCards,
        // showMessage or hideLoading.
        activity.showProgress();
    }

    private void setupToolbar() {
        String title = getString(R.string.title_gift_vouchers);

        activity.setPageTitle(title);
        activity.showStoreLocatorToolbar();
        activity.hideToolbarTitle();
    }

    public static GiftCardFragment newInstance() {
        GiftCardFragment fragment = new GiftCardFragment();
        return fragment;
    }

    @Override
    public void showGiftCards(List<GiftCardData> giftCardData) {
        // Progress is hidden before the attachment check so it is dismissed even after the
        // fragment detaches; the view updates below are skipped in that case.
        activity.hideProgress();
        if (getActivity() == null) {
            return;
        }
        // Null and empty lists both take the empty-state branch; a list of one card shows the list
        // container and hides the empty panel.
        if (giftCardData != null && giftCardData.size() > 0) {
            giftCardsListContainer.setVisibility(View.VISIBLE);
            noGiftsTv.setVisibility(View.GONE);
            // A new adapter and layout manager are set on each load, replacing any earlier list.
            GiftCardAdapter adapter = new GiftCardAdapter(context, giftCardData, GiftCardFragment.this);
            giftsList.setLayoutManager(new LinearLayoutManager(context));
            giftsList.setAdapter(adapter);

        } else {
            giftCardsListContainer.setVisibility(View.GONE);
            noGiftsTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (getActivity() == null) {
            return;
        }
        // These two messages restart the main screen through the host and return without an alert.
        // Any other message reveals the empty panel and then shows the alert below.
        if (message.equals("Invalid Session Token")||message.equals("Invalid User Id")) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
                return;
            }
        } else {
            noGiftsTv.setVisibility(View.VISIBLE);
        }
        MGDUtils.showStoredAlert(context, "Fetch failed", message);
    }

    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (getActivity() == null) {
            return;
        }
        // Shows the no-internet alert only while attached, after progress is dismissed.
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onGiftCardClick(GiftCardData giftCard) {
        Intent highlightIntent = new Intent(activity, GiftVoucherDetailActivity.class);
        // The card travels under the key "Gift card detail", so GiftCardData must be Parcelable or
        // Serializable for this putExtra overload to apply.
        highlightIntent.putExtra("Gift card detail", giftCard);
        startActivity(highlightIntent);
    }
}
