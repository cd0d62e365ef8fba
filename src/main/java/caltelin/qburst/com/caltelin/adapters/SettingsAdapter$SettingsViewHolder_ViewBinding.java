/*
 * Connects a settings row's label, arrow icon, toggle and clickable wrapper to the matching fields
 * of its view holder, and releases them again. Lookups throw at once if an id is missing or of the
 * wrong type. unbind throws if called a second time.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomToggleButton;

import butterknife.internal.Utils;

public class SettingsAdapter$SettingsViewHolder_ViewBinding implements Unbinder {
    private SettingsAdapter.SettingsViewHolder target;

    public SettingsAdapter$SettingsViewHolder_ViewBinding(SettingsAdapter.SettingsViewHolder target, View source) {
        this.target = target;
        target.settingsTv = (TextView) Utils.findRequiredViewAsType(source, R.id.settings_tv, "field 'settingsTv'", TextView.class);
        target.settingsNavImg = (ImageView) Utils.findRequiredViewAsType(source, R.id.settings_nav_icon, "field 'settingsNavImg'", ImageView.class);
        target.toggleButton = (CustomToggleButton) Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", CustomToggleButton.class);
        target.settingsItemWrapper = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.settings_item_wrapper, "field 'settingsItemWrapper'", RelativeLayout.class);
    }

    /**
     * A null target marks bindings already cleared, so calling unbind twice fails loudly instead
     * of passing silently.
     */
    public void unbind() {
        SettingsAdapter.SettingsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the holder is dropped before its fields are nulled, so neither this
        // binding nor the holder keeps the row's views.
        this.target = null;
        target.settingsTv = null;
        target.settingsNavImg = null;
        target.toggleButton = null;
        target.settingsItemWrapper = null;
    }
}
