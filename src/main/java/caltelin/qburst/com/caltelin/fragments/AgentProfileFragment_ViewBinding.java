/*
 * Connects the agent profile fragment's toolbar, two image views, placeholder and four text fields
 * to views in its inflated layout, and nulls them in unbind. Each lookup is required and
 * type-checked, so a missing id or a view of another class makes the constructor throw. unbind can
 * run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class AgentProfileFragment_ViewBinding implements Unbinder {
    private AgentProfileFragment target;

    public AgentProfileFragment_ViewBinding(AgentProfileFragment target, View source) {
        this.target = target;

        // The text in quotes names the field in the error raised when the view is missing or has
        // the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileImage'", CustomImageView.class);
        target.imProfilePlaceholder = Utils.findRequiredViewAsType(source, R.id.im_profile_placeholder, "field 'imProfilePlaceholder'", AppCompatImageView.class);
        target.agentQRCode = Utils.findRequiredViewAsType(source, R.id.agent_profile_qr_code, "field 'agentQRCode'", CustomImageView.class);
        target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", FontTextView.class);
        target.tvProfileID = Utils.findRequiredViewAsType(source, R.id.tv_profile_id, "field 'tvProfileID'", FontTextView.class);
        target.tvProfileEmail = Utils.findRequiredViewAsType(source, R.id.tv_profile_email, "field 'tvProfileEmail'", FontTextView.class);
        target.tvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tvCreatedDate'", FontTextView.class);
    }

    @Override
    public void unbind() {
        AgentProfileFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled so the fragment keeps no views after its view is gone.
        target.toolbar = null;
        target.profileImage = null;
        target.imProfilePlaceholder = null;
        target.agentQRCode = null;
        target.tvProfileName = null;
        target.tvProfileID = null;
        target.tvProfileEmail = null;
        target.tvCreatedDate = null;
    }
}
