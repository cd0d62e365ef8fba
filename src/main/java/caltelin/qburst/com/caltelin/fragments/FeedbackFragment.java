/*
 * Shows a feedback page inside a WebView whose URL comes from MGDUtils.getFeedbackUrl. After the
 * view is created, onViewCreated sets the toolbar when the host is exactly BaseActivity, installs
 * the WebViewClient, applies the settings, and then loads the page. The host's progress overlay is
 * shown when loading starts and hidden when a page finishes.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.payment.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.hot_keys) HotKeyPanel hotKeyPanel;
    @BindView(R.id.progressDialog) RelativeLayout progressDialogView;
    @BindView(R.id.wb_feedback) WebView wbFeedback;
    private String title;
    private Activity hostActivity;
    private Context context;
    /**
     * When true, onCreateView hides the hot key panel.
     */
    private boolean hideHotKeys = false;
    private String feedbackUrl;

    /**
     * Initial scale 1 together with overview mode and a wide viewport makes the page fit the
     * screen width; JavaScript, DOM storage and the database are turned on for the page's scripts.
     */
    private void configureWebView() {
        WebSettings webSettings = wbFeedback.getSettings();
        wbFeedback.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * With no network, the user gets the no-internet alert and nothing loads; a null URL loads
     * nothing and shows no progress.
     */
    private void loadFeedbackUrl() {
        if (MGDUtils.isNetworkAvailable(context)) {
            if (feedbackUrl != null) {
                wbFeedback.loadUrl(feedbackUrl);
                ((BaseActivity) hostActivity).showProgress5();
            }
        } else {
            MGDUtils.showNoInternetAlert(context);
        }
    }

    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be installed before loadUrl so the page-started and page-finished callbacks also fire
     * for the first load.
     */
    private void setupWebViewClient() {
        wbFeedback.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((BaseActivity) hostActivity).hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ((BaseActivity) hostActivity).showProgress5();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged, so the progress overlay stays up until
                // onPageFinished runs.
                Log.d("WebViewLoadError", error.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is kept as an Activity and cast to BaseActivity at each progress and toolbar
        // call.
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_feedback,
                container, false);
        ButterKnife.bind(this, rootView);
        if (hideHotKeys) {
            hotKeyPanel.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = getString(R.string.title_feedback);
        // The class comparison is exact, so subclasses of BaseActivity skip the toolbar setup.
        if (this.getActivity().getClass() == BaseActivity.class) {
            ((BaseActivity) hostActivity).showStoreLocatorToolbar();
            ((BaseActivity) hostActivity).setPageTitle(title);
            ((BaseActivity) hostActivity).hideToolbarTitle();
        }
        // Setup order matters: URL first, then client, then settings, then load.
        feedbackUrl = MGDUtils.getFeedbackUrl(context);
        setupWebViewClient();
        configureWebView();
        loadFeedbackUrl();
    }
}
