/*
 * Fills CustomOptionsDialog's nine bound fields with views found by id in a source view, and
 * clears them on unbind. Each lookup throws when its view is missing or of another class, so the
 * layout must hold FontTextView labels, RadioButtons for pay_u and paytm, a CustomButton for
 * proceed_btn and a RelativeLayout for paytm_wrapper. unbind drops the target first, so a second
 * call throws.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomOptionsDialog_ViewBinding implements Unbinder {
  private CustomOptionsDialog target;

  public CustomOptionsDialog_ViewBinding(CustomOptionsDialog target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeButton'", ImageButton.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTV'", FontTextView.class);
    target.firstItemTV = Utils.findRequiredViewAsType(source, R.id.item_first, "field 'firstItemTV'", FontTextView.class);
    target.secondItemTV = Utils.findRequiredViewAsType(source, R.id.item_second, "field 'secondItemTV'", FontTextView.class);
    target.firstRadioButton = Utils.findRequiredViewAsType(source, R.id.pay_u, "field 'firstRadioButton'", RadioButton.class);
    target.secondRadioButton = Utils.findRequiredViewAsType(source, R.id.paytm, "field 'secondRadioButton'", RadioButton.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_btn, "field 'proceedButton'", CustomButton.class);
    target.secondItemLayout = Utils.findRequiredViewAsType(source, R.id.paytm_wrapper, "field 'secondItemLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.payment_option_title, "field 'title'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CustomOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor filled.
    target.closeButton = null;
    target.amountTV = null;
    target.firstItemTV = null;
    target.secondItemTV = null;
    target.firstRadioButton = null;
    target.secondRadioButton = null;
    target.proceedButton = null;
    target.secondItemLayout = null;
    target.title = null;
  }
}
