/*
 * Assigns the six bound views of ChangePasswordActivity from a view tree and clears them again on
 * unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a view that is missing or of the wrong class fails with a
    // message saying which field; the assignments write the activity's package-private fields
    // directly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordET'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.content_change_password, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the activity keeps no references to its views.
    target.toolbar = null;
    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.confirmPasswordET = null;
    target.submitBtn = null;
    target.rootView = null;
  }
}
