/*
 * Shows a web page whose address and title come from the fragment's "Web url" and "Screen title"
 * arguments, in a WebView with JavaScript and DOM storage turned on. onAttach stores the context
 * and the host cast to BaseActivity. onCreateView binds the views, and onViewCreated reads the
 * arguments, installs the client, applies the settings and loads the page. Each onResume puts this
 * screen's title and toolbar back on the host, and the host's progress indicator is shown while a
 * page loads and hidden when it finishes.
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

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class ContactUsFragment extends BaseFragment {
    @BindView(R.id.webView_url)
    WebView webView;
    @BindView(R.id.progressDialog)
    RelativeLayout progressDialogView;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;
    private Context context;
    private BaseActivity activity;
    private String url;
    private String screenTitle;

    private void configureWebSettings() {
        final WebSettings webSettings = webView.getSettings();
        // An initial scale of 1 together with overview mode and a wide viewport starts the page
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * The page loads only when the network is available and url is non-null. With no network an
     * alert is shown instead, and a null url with a network does nothing.
     */
    private void loadWebPage(){
        if (MGDUtils.isNetworkAvailable(context)) {
            if (url != null) {
                webView.loadUrl(url);
                activity.showProgress5();
            }
        }
        else {
            MGDUtils.showNoInternetAlert(context);
        }
    }
    public static ContactUsFragment newInstance(Bundle args) {
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateActivityUi(){
        activity.setPageTitle(screenTitle);
        activity.showStoreLocatorToolbar();
        activity.hideToolbarTitle();
    }

    private void setupWebViewClient(){
        // Page start shows the host's progress indicator and page finish hides it. Load errors are
        // only logged.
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
                Log.d("WebViewLoadError", error.toString());
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity or the cast throws. The reference is kept for progress
        // and toolbar calls.
        this.activity = ((BaseActivity)context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Puts the window back in pan mode before the view is torn down.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Runs on every resume, so returning to this screen restores its title and toolbar.
       updateActivityUi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments both title and url stay null, and loadWebPage then loads nothing.
        if (getArguments() != null) {
            screenTitle = getArguments().getString("Screen title");
            url = getArguments().getString("Web url");
        }
        // The client is installed before loading, so the first page's start and finish events
        // reach it.
        setupWebViewClient();
        configureWebSettings();
        loadWebPage();
    }
}
