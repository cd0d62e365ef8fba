/*
 * Binds the settings RecyclerView and the HotKeyPanel into SettingsFragment by id and class, and
 * unbind nulls both fields. Unbinding twice throws, because the first call clears the target
 * reference.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    /**
     * Throws if either id is missing from source or its view has the wrong class.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.settingsRV = Utils.findRequiredViewAsType(source, R.id.settings_rv, "field 'settingsRV'", RecyclerView.class);
        target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsRV = null;
        target.hotKeyPanel = null;
    }
}
