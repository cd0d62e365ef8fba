/*
 * Shows a web page inside the app, taking the page address and toolbar title from the fragment
 * arguments. After the view is bound, onViewCreated reads the arguments, attaches a WebViewClient,
 * applies settings and starts loading. The client shows the host activity's progress on page start
 * and hides it on finish. onResume resets the toolbar each time, and onDestroyView restores the
 * soft input mode, destroys the WebView and unbinds the views.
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
import butterknife.Unbinder;

import app.payment.fragment.BaseFragment;

import app.image.AnalyticsHelper;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.progressDialog)
    RelativeLayout progressDialogView;
    @BindView(R.id.webView_url)
    WebView webView;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;
    private String webUrl;
    private String screenTitle;
    private Context context;
    private BaseActivity activity;
    private Unbinder unbinder;

    /**
     * Callers pass a Bundle with the "Web url" and "Screen title" strings that onViewCreated
     * reads.
     */
    public static AboutUsFragment newInstance(Bundle bundle) {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        aboutUsFragment.setArguments(bundle);
        return aboutUsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity; any other context makes this cast throw.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Logged every time the view is created, not once per fragment.
        AnalyticsHelper.logEvent(getActivity(), "View_AboutUs");
        return view;
    }

    @Override
    public void onDestroyView() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The WebView is destroyed before unbind, because unbind sets the webView field to null.
        webView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both fields stay null, and loadWebUrl then loads nothing.
        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            webUrl = getArguments().getString("Web url");
        }
        // The client is attached before loading so its onPageStarted and onPageFinished see the
        // first page and drive the progress indicator.
        attachWebViewClient();
        configureWebView();
        loadWebUrl();
    }

    private void setupActionBar() {
        activity.setPageTitle(screenTitle);
        activity.showStoreLocatorToolbar();
        activity.hideToolbarTitle();
    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        // Together with overview mode and a wide viewport, this lets the page be scaled to fit the
        // view width.
        webView.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    private void loadWebUrl() {
        // With no network an alert is shown and nothing loads; with a network but a null address,
        // nothing happens at all.
        if (MGDUtils.isNetworkAvailable(context)) {
            if (webUrl != null) {
                webView.loadUrl(webUrl);
                activity.showProgress5();
            }
        } else {
            MGDUtils.showNoInternetAlert(context);
        }
    }

    private void attachWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                activity.hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                activity.showProgress5();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors are only logged; no message is shown to the user.
                Log.d("WebViewLoadError", error.toString());
            }
        });
    }


}
