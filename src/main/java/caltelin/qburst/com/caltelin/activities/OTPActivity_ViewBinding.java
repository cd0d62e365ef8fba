/*
 * Connects an OTPActivity to its layout by looking up each required view by id and assigning it to
 * the matching package-visible field. unbind only releases the activity reference.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  /**
   * Each lookup throws, naming the field, when the id is missing or the view is not of the
   * expected type. So a mismatched layout fails during ButterKnife.bind in onCreate.
   */
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'scrollView'", ScrollView.class);
    target.mobileNoTV = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNoTV'", FontTextView.class);
    target.emailAddressTv = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddressTv'", FontTextView.class);
    target.resendCodeTV = Utils.findRequiredViewAsType(source, R.id.resend_code, "field 'resendCodeTV'", TextView.class);
    target.otpET = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otpET'", CustomFontEditText.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verifyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The activity's view fields are left as they are; only this binder's reference is dropped.
    target = null;
  }

}
