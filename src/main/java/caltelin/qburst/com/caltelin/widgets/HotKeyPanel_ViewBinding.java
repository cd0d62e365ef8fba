/*
 * Connects HotKeyPanel's bound fields to views in an inflated layout, and later drops those
 * references. The constructor looks up all 18 views inside source by resource ID and assigns each
 * to the panel's package-visible field of the same name. Utils.findRequiredViewAsType throws if a
 * view is missing or has the wrong type, with the quoted field description in the error. unbind
 * nulls the same 18 fields and can succeed only once per instance.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class HotKeyPanel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private HotKeyPanel target;

  public HotKeyPanel_ViewBinding(HotKeyPanel target, View source) {
    this.target = target;

    // A lookup fails at construction time if hotkey_panel lacks an ID, so the panel is never left
    // with some fields unbound.
    target.homeKey = Utils.findRequiredViewAsType(source, R.id.home_key, "field 'homeKey'", ImageView.class);
    target.offerKey = Utils.findRequiredViewAsType(source, R.id.offers_key, "field 'offerKey'", ImageView.class);
    target.bookAppointmentKey = Utils.findRequiredViewAsType(source, R.id.center_key, "field 'bookAppointmentKey'", ImageView.class);
    target.storeKey = Utils.findRequiredViewAsType(source, R.id.store_key, "field 'storeKey'", ImageView.class);
    // The field named myAccountKey is filled from feedback_key. The ID, not the field name,
    // decides which view is bound.
    target.myAccountKey = Utils.findRequiredViewAsType(source, R.id.feedback_key, "field 'myAccountKey'", ImageView.class);
    target.priceCheckKey = Utils.findRequiredViewAsType(source, R.id.price_check_key, "field 'priceCheckKey'", ImageView.class);
    target.homeKeyTextView = Utils.findRequiredViewAsType(source, R.id.home_key_text, "field 'homeKeyTextView'", FontTextView.class);
    target.offerKeyTextView = Utils.findRequiredViewAsType(source, R.id.offers_key_text, "field 'offerKeyTextView'", FontTextView.class);
    target.centerKeyTextView = Utils.findRequiredViewAsType(source, R.id.center_key_text, "field 'centerKeyTextView'", FontTextView.class);
    target.storeKeyTextView = Utils.findRequiredViewAsType(source, R.id.store_key_text, "field 'storeKeyTextView'", FontTextView.class);
    target.accountKeyTextView = Utils.findRequiredViewAsType(source, R.id.account_key_text, "field 'accountKeyTextView'", FontTextView.class);
    target.priceCheckKeyTextView = Utils.findRequiredViewAsType(source, R.id.price_check_key_text, "field 'priceCheckKeyTextView'", FontTextView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", LinearLayout.class);
    target.offersLayout = Utils.findRequiredViewAsType(source, R.id.offers_layout, "field 'offersLayout'", LinearLayout.class);
    target.priceCheckLayout = Utils.findRequiredViewAsType(source, R.id.price_check_layout, "field 'priceCheckLayout'", LinearLayout.class);
    target.goldRateLayout = Utils.findRequiredViewAsType(source, R.id.gold_rate_layout, "field 'goldRateLayout'", LinearLayout.class);
    target.storeLocatorLayout = Utils.findRequiredViewAsType(source, R.id.store_locator_layout, "field 'storeLocatorLayout'", LinearLayout.class);
    target.myAccountLayout = Utils.findRequiredViewAsType(source, R.id.my_account_layout, "field 'myAccountLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotKeyPanel target = this.target;
    // A second unbind on the same instance throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partly finished unbind is
    // treated as done.
    this.target = null;

    // The panel stops holding any of its bound views after this, so using a field afterwards gives
    // a NullPointerException.
    target.homeKey = null;
    target.offerKey = null;
    target.bookAppointmentKey = null;
    target.storeKey = null;
    target.myAccountKey = null;
    target.priceCheckKey = null;
    target.homeKeyTextView = null;
    target.offerKeyTextView = null;
    target.centerKeyTextView = null;
    target.storeKeyTextView = null;
    target.accountKeyTextView = null;
    target.priceCheckKeyTextView = null;
    target.homeLayout = null;
    target.offersLayout = null;
    target.priceCheckLayout = null;
    target.goldRateLayout = null;
    target.storeLocatorLayout = null;
    target.myAccountLayout = null;
  }
}
