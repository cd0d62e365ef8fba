/*
 * Shows the settings list in a RecyclerView and keeps the page title and hot-key panel in step
 * with the host BaseActivity. onAttach stores the host, and onCreateView binds the views and
 * installs a SettingsAdapter. Each onResume resets the title, releases the hot-key panel and
 * redraws the list. onDestroyView calls onScreenReady on the panel before the view is torn down.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.BaseView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.SettingsAdapter;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class SettingsFragment extends BaseFragment implements BaseView {
    @BindView(R.id.settings_rv)
    RecyclerView settingsRV;

    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;

    private SettingsAdapter adapter;

    private Context context;
    private BaseActivity activity;
    /**
     * Assigned only in refreshContent, from the settings title string.
     */
    private String title;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Runs once per view creation and also switches the host to its store-locator toolbar.
     */
    private void setupAdapter() {
        activity.showStoreLocatorToolbar();
        adapter = new SettingsAdapter(getContext());
        settingsRV.setAdapter(adapter);
    }

    /**
     * Runs on every resume, so returning from another screen restores the title and hides the
     * toolbar title again. notifyDataSetChanged rebinds every row.
     */
    private void refreshContent() {
        title = getString(R.string.title_settings);
        activity.setPageTitle(title);
        activity.hideToolbarTitle();
        hotKeyPanel.release();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        setupAdapter();
        return view;
    }

    /**
     * The panel call comes before super, so it runs before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        hotKeyPanel.onScreenReady();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
    }

    /**
     * Shows a no-internet alert, but only while the fragment is attached.
     */
    @Override
    public void hideLoading() {
        if (getActivity() == null)
            return;
        MGDUtils.showNoInternetAlert(context);
    }
}
