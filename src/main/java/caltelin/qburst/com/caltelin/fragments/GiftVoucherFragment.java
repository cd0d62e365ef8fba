/*
 * Lists the customer's gift vouchers, or shows an empty-state text when there are none. On each
 * resume it sets the host toolbar, builds a NotificationRequestModel from the stored customer ID
 * and session token, and passes it to a new GiftVouchersPresenter while the host shows progress.
 * The presenter reports back through the GiftVouchersView callbacks. Each callback dismisses
 * progress first, then updates the list, restarts the main screen on a session error, or shows an
 * alert.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;
import preferences.PreferenceStore;
import app.presenter.GiftVouchersPresenter;
import app.image.AnalyticsHelper;
import app.ui.callbacks.GiftVouchersView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.VouchersAdapter;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class GiftVoucherFragment extends BaseFragment implements GiftVouchersView {

  @BindView(R.id.no_gifts)
  FontTextView noGiftsTv;
  @BindView(R.id.gifts_list)
  RecyclerView giftsList;

  @BindView(R.id.hot_keys) HotKeyPanel hotKeyPanel;

  private Context context;
  private BaseActivity activity;

  public GiftVoucherFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // The host must be a BaseActivity, or this cast throws.
    activity = (BaseActivity) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates the same fragment_gift_voucher layout that GiftCardFragment uses, but here no_gifts
    // is bound as a FontTextView.
    View view = inflater.inflate(R.layout.fragment_gift_voucher, container, false);
    ButterKnife.bind(this, view);

    AnalyticsHelper.logEvent(getActivity(), "View_GiftVouchers");
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    setupToolbar();
    loadVouchers();
  }

  private void loadVouchers() {
    GiftVouchersPresenter performer = new GiftVouchersPresenter(context, this);
    // Unlike the gift card request, no country code is sent; only the customer ID and session
    // token are set.
    NotificationRequestModel requestModel = new NotificationRequestModel();

    requestModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
    requestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
    performer.loadGiftVouchers(requestModel);

    activity.showProgress();
  }

  private void setupToolbar() {
    String title = getString(R.string.title_gift_vouchers);

    activity.setPageTitle(title);
    activity.showStoreLocatorToolbar();
    activity.hideToolbarTitle();
  }

  @Override
  public void showGiftVouchers(List<GiftVouchersResponseModel.GiftVouchersData> giftVouchersDataList) {
    // Hidden before the attachment check so a late response still dismisses progress.
    activity.hideProgress();
    if (getActivity() == null) {
      return;
    }

    if (giftVouchersDataList.isEmpty()) {
      // Clearing the adapter removes rows left from an earlier load before the empty text appears.
      giftsList.setAdapter(null);
      noGiftsTv.setVisibility(View.VISIBLE);
    } else {
      noGiftsTv.setVisibility(View.GONE);
      VouchersAdapter adapter = new VouchersAdapter(context, giftVouchersDataList);
      giftsList.setLayoutManager(new LinearLayoutManager(context));
      giftsList.setAdapter(adapter);
    }
  }

  @Override
  public void showMessage(String message) {
    activity.hideProgress();
    if (getActivity() == null) {
      return;
    }

    // Either session error restarts the main screen and returns. Other messages, and these two
    // when the host is not a BaseActivity, fall through to the alert.
    if (message.equals("Invalid Session Token")||message.equals("Invalid User Id")) {
      if (getActivity() != null && getActivity() instanceof BaseActivity) {
        ((BaseActivity) getActivity()).restartMainScreen();
        return;
      }
    }

    MGDUtils.showStoredAlert(context, "Fetch failed", message);
  }

  @Override
  public void hideLoading() {
    activity.hideProgress();
    if (getActivity() == null) {
      return;
    }

    // Shown only while attached, after progress is dismissed.
    MGDUtils.showNoInternetAlert(context);
  }
}
