/*
 * Shows the customer's sales estimates, or an empty state with a QR code when there are none.
 * After the view exists, setupList attaches an empty adapter and loadEstimates asks
 * EstimatesPresenter for data. The data arrives in showEstimates, while showMessage and
 * hideLoading handle errors and a lost connection. The QR code is requested only on the empty
 * path, through a separate presenter with its own callbacks.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;

import app.image.AnalyticsHelper;

import app.presenter.EstimatesPresenter;
import app.presenter.QrPresenter;

import app.ui.callbacks.EstimatesView;
import app.ui.callbacks.QrView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.adapters.MyEstimatesAdapter;
import caltelin.qburst.com.caltelin.models.MyEstimatesData;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class MyEstimatesFragment extends BaseFragment implements EstimatesView {

    @BindView(R.id.estimate_list)
    RecyclerView estimateList;
    @BindView(R.id.no_estimate_list)
    ScrollView noEstimateList;
    @BindView(R.id.link_account_qr_code)
    CustomImageView ivQrCode;
    private Context context;
    private Activity activity;
    private String title;
    private MyEstimatesAdapter adapter;

    /**
     * Passes the stored country code, customer id and session token, in that order, to
     * EstimatesPresenter. The spinner shown here is hidden by each EstimatesView callback below.
     */
    private void loadEstimates() {
        String customerToken = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        String customerId = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        String countryName = PreferenceStore.getInstance(getActivity()).getString("Country Name Code");
        ((BaseActivity) context).showProgress();
        EstimatesPresenter estimatesPresenter = new EstimatesPresenter(getActivity(), this);

        estimatesPresenter.loadEstimates(countryName, customerId, customerToken);
    }

    /**
     * Loads the QR image for the stored customer id into the empty-state view. On a lost
     * connection the empty-state panel is hidden and the no-internet alert shown; other errors
     * show a "Fetch failed" alert.
     */
    private void loadQrCode() {
        QrPresenter qrPresenter = new QrPresenter(activity, new QrView() {
            @Override
            public void showQrCode(QrResponseModel.QrData qrData) {
                ivQrCode.loadImage(activity, qrData.getQrCodeURL());
            }

            @Override
            public void hideLoading() {
                noEstimateList.setVisibility(View.GONE);
                MGDUtils.showNoInternetAlert(context);
            }

            @Override
            public void showMessage(String error) {
                MGDUtils.showStoredAlert(getActivity(), "Fetch failed", error);
            }
        });

        qrPresenter.generateQr(
                        new QrRequestModel(PreferenceStore.getInstance(activity).getString("Customer ID")));

    }

    /**
     * Sets the toolbar only when the host's class is exactly BaseActivity, then attaches an
     * adapter with an empty list for showEstimates to fill. Tapping an estimate opens its URL in
     * WebViewActivity, titled with the sales estimate string, with the hot key panel and
     * notification menu turned off.
     */
    private void setupList() {
        title = getString(R.string.title_my_estimates);

        if (getActivity().getClass() == BaseActivity.class) {
            ((BaseActivity) activity).showStoreLocatorToolbar();
            ((BaseActivity) activity).setPageTitle(title);
            ((BaseActivity) activity).hideToolbarTitle();
        }
        adapter = new MyEstimatesAdapter(context, new ArrayList<>(), new MyEstimatesAdapter.EstimateClickListener() {
            @Override
            public void onEstimateClick(String url) {

                Intent it = new Intent(getActivity(), WebViewActivity.class);
                it.putExtra("Web url", url);
                it.putExtra("Screen title", getActivity().getString(R.string.sales_estimate_title));
                it.putExtra("hot key panel active", false);
                it.putExtra("isNotificationMenu", false);
                getActivity().startActivity(it);
            }
        });
        estimateList.setLayoutManager(new LinearLayoutManager(context));
        estimateList.setAdapter(adapter);
    }

    public static MyEstimatesFragment newInstance() {
        return new MyEstimatesFragment();
    }

    /**
     * A null or empty list counts as no estimates: the empty state is shown and the QR code
     * requested. Otherwise the list replaces the adapter's items and the empty state is hidden.
     */
    @Override
    public void showEstimates(List<MyEstimatesData> myEstimates) {
        ((BaseActivity) context).hideProgress();
        if (myEstimates != null && myEstimates.size() > 0) {
            noEstimateList.setVisibility(View.GONE);
            estimateList.setVisibility(View.VISIBLE);
            adapter.setEstimates(myEstimates);
        } else {
            loadQrCode();
            noEstimateList.setVisibility(View.VISIBLE);
            estimateList.setVisibility(View.GONE);
        }
    }

    /**
     * Treated as a lost connection: the spinner is hidden and the no-internet alert shown.
     */
    @Override
    public void hideLoading() {
        ((BaseActivity) context).hideProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_estimates, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs after onCreateView has bound the views. setupList must come before loadEstimates
     * because the response fills its adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.logEvent(activity, "View_MyEstimates");
        setupList();
        loadEstimates();
    }

    /**
     * The two session-error messages send the host back home, so the host must then be a
     * CommonActivity. Other messages show a "Fetch failed" alert, falling back to the generic
     * error when empty.
     */
    @Override
    public void showMessage(String message) {
        ((BaseActivity) context).hideProgress();
        if (!message.equals("Invalid Session Token") && !message.equals("Invalid User Id")) {
            if (!MGDUtils.isNotEmpty(message)) {
                message = getString(R.string.something_went_wrong);
            }
            MGDUtils.showStoredAlert(getActivity(), "Fetch failed", message);
        } else {
            ((CommonActivity) activity).resetToHome();
        }
    }
}
