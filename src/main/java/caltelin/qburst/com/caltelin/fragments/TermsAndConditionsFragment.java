/*
 * Shows a web page in a WebView, with the page title and address passed in as fragment arguments.
 * onAttach keeps the host BaseActivity, onViewCreated reads the arguments and then sets up and
 * loads the page, and the WebViewClient callbacks show and hide the host's progress indicator
 * around each page load. onResume sets the toolbar title from the same arguments each time the
 * fragment comes back.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.image.AnalyticsHelper;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

/**
 * The host must be a BaseActivity; onAttach casts to it, and every progress and toolbar call goes
 * through it.
 */
public class TermsAndConditionsFragment extends BaseFragment {
    private Context context;
    private BaseActivity baseActivity;
    private String screenTitle;
    private String webUrl;

    @BindView(R.id.webView_url)
    WebView webView;
    @BindView(R.id.progressDialog)
    RelativeLayout progressDialogView;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;

    public TermsAndConditionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        // Logged every time the view is created, so returning to this screen from the back stack
        // counts again.
        AnalyticsHelper.logEvent(getActivity(), "View_TermsAndCondition");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle given to newInstance must use the keys "Screen title" and "Web url"; without
        // arguments both stay null, so no page loads and the title is set to null.
        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            webUrl = getArguments().getString("Web url");
        }
        // The client is installed before loading so the first page's start and finish callbacks
        // reach the progress indicator.
        setupWebViewClient();
        configureWebSettings();
        loadWebPage();
    }

    public static TermsAndConditionsFragment newInstance(Bundle bundle) {
        TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
        termsAndConditionsFragment.setArguments(bundle);
        return termsAndConditionsFragment;
    }

    @Override
    public void onDestroyView() {
        // Puts the host window back into pan mode for the soft keyboard when this view is
        // destroyed.
        baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    /**
     * Runs from onResume, after onViewCreated has read screenTitle on first display.
     */
    private void updateToolbar() {
        baseActivity.setPageTitle(screenTitle);
        baseActivity.showStoreLocatorToolbar();
        baseActivity.hideToolbarTitle();
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding the progress happens only here; onReceivedError below just logs.
                baseActivity.hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                baseActivity.showProgress5();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("WebViewLoadError", error.toString());
            }
        });
    }

    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // A scale of 1 together with overview mode and wide viewport lets the page start zoomed
        // out to fit the screen width.
        webView.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    private void loadWebPage() {
        // When offline only the alert is shown and the WebView stays empty; a null URL loads
        // nothing and shows no progress.
        if (MGDUtils.isNetworkAvailable(context)) {
            if (webUrl != null) {
                webView.loadUrl(webUrl);
                baseActivity.showProgress5();
            }
        } else {
            MGDUtils.showNoInternetAlert(context);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        baseActivity = (BaseActivity) context;
    }
}
