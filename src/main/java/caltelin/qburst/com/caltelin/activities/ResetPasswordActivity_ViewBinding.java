/*
 * Binds ResetPasswordActivity's toolbar, both password fields, submit button and root layout to
 * views found by id in the source view, and nulls them on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is absent or its view has another type, and
        // names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
        target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordET'", EditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", Button.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.content_reset_password, "field 'rootView'", LinearLayout.class);
    }

    public void unbind() {
        // Copying target to a local lets the fields be cleared after this.target is nulled; a
        // second unbind sees null and throws.
        ResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.newPasswordET = null;
        target.confirmPasswordET = null;
        target.submitBtn = null;
        target.rootView = null;
    }
}
