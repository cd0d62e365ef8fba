/*
 * Connects LoginActivity's annotated view fields and its login click handler to the inflated
 * layout, and removes those links again on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // appears in the message.
    target.forgotPasswdTv = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPasswdTv'", TextView.class);
    target.signupTV = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signupTV'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'emailAddress'", CustomACTextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", CustomACTextView.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginButton' and method 'loginCLick'");
    target.loginButton = Utils.castView(view, R.id.loginBtn, "field 'loginButton'", Button.class);
    // The button view is kept so that unbind can remove its listener.
    loginButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick burst of taps calls
    // loginCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCLick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.forgotPasswdTv = null;
    target.signupTV = null;
    target.emailAddress = null;
    target.password = null;
    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
