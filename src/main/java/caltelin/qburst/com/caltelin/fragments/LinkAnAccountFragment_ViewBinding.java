/*
 * Fills each view field of a LinkAnAccountFragment from the inflated layout by resource id and
 * checks each view's type. Calling unbind later clears those fields and the held fragment. The
 * constructor must run before the fragment uses its views, and unbind may run only once per
 * binding.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class LinkAnAccountFragment_ViewBinding implements Unbinder {
  private LinkAnAccountFragment target;

  public LinkAnAccountFragment_ViewBinding(LinkAnAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the description string names the field in that message.
    target.shortNameET = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortNameET'", CustomFontEditText.class);
    target.relationshipET = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationshipET'", CustomACTextView.class);
    target.mobileNoET = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileNoET'", CustomFontEditText.class);
    target.storeLocationET = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocationET'", CustomACTextView.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'headingTV'", FontTextView.class);
    target.linkAccountBtn = Utils.findRequiredViewAsType(source, R.id.link_account, "field 'linkAccountBtn'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.otpProgressDialog = Utils.findRequiredViewAsType(source, R.id.otp_progress_dialog, "field 'otpProgressDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LinkAnAccountFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the fragment before each view
    // field is nulled.
    this.target = null;

    target.shortNameET = null;
    target.relationshipET = null;
    target.mobileNoET = null;
    target.storeLocationET = null;
    target.headingTV = null;
    target.linkAccountBtn = null;
    target.rootView = null;
    target.closeBtn = null;
    target.countryCodePicker = null;
    target.otpProgressDialog = null;
  }
}
