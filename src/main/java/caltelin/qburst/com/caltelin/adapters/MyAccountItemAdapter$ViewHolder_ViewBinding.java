/*
 * Binds and releases the eighteen views of one MyAccountItemAdapter row for ButterKnife. The row
 * has six numbered cells. Each cell has a RelativeLayout container, a CustomImageView icon and a
 * FontTextView label. The constructor looks up every id in the row view and stores the typed view
 * in the matching holder field, and unbind nulls all of them so the holder no longer references
 * the row's views.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyAccountItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountItemAdapter.ViewHolder target;

  public MyAccountItemAdapter$ViewHolder_ViewBinding(MyAccountItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The six containers come first; MyAccountItemAdapter shows or hides whole cells through them,
    // depending on how many sections a row has.
    target.cavItemOne = Utils.findRequiredViewAsType(source, R.id.cav_item_one, "field 'cavItemOne'", RelativeLayout.class);
    target.cavItemTwo = Utils.findRequiredViewAsType(source, R.id.cav_item_two, "field 'cavItemTwo'", RelativeLayout.class);
    target.cavItemThree = Utils.findRequiredViewAsType(source, R.id.cav_item_three, "field 'cavItemThree'", RelativeLayout.class);
    target.cavItemFour = Utils.findRequiredViewAsType(source, R.id.cav_item_four, "field 'cavItemFour'", RelativeLayout.class);
    target.cavItemFive = Utils.findRequiredViewAsType(source, R.id.cav_item_five, "field 'cavItemFive'", RelativeLayout.class);
    target.cavItemSix = Utils.findRequiredViewAsType(source, R.id.cav_item_six, "field 'cavItemSix'", RelativeLayout.class);
    // The six icons, looked up in the same order; cell N's icon is the one the adapter fills with
    // the section placed in cell N.
    target.imMyAccountOne = Utils.findRequiredViewAsType(source, R.id.im_my_account_one, "field 'imMyAccountOne'", CustomImageView.class);
    target.imMyAccountTwo = Utils.findRequiredViewAsType(source, R.id.im_my_account_two, "field 'imMyAccountTwo'", CustomImageView.class);
    target.imMyAccountThree = Utils.findRequiredViewAsType(source, R.id.im_my_account_three, "field 'imMyAccountThree'", CustomImageView.class);
    target.imMyAccountFour = Utils.findRequiredViewAsType(source, R.id.im_my_account_four, "field 'imMyAccountFour'", CustomImageView.class);
    target.imMyAccountFive = Utils.findRequiredViewAsType(source, R.id.im_my_account_five, "field 'imMyAccountFive'", CustomImageView.class);
    target.imMyAccountSix = Utils.findRequiredViewAsType(source, R.id.im_my_account_six, "field 'imMyAccountSix'", CustomImageView.class);
    // The six labels, which take the section titles. Each lookup fails with an error naming its
    // field if the id is missing or has the wrong type, so the item layout must contain all
    // eighteen ids.
    target.tvMyAccountOne = Utils.findRequiredViewAsType(source, R.id.tv_my_account_one, "field 'tvMyAccountOne'", FontTextView.class);
    target.tvMyAccountTwo = Utils.findRequiredViewAsType(source, R.id.tv_my_account_two, "field 'tvMyAccountTwo'", FontTextView.class);
    target.tvMyAccountThree = Utils.findRequiredViewAsType(source, R.id.tv_my_account_three, "field 'tvMyAccountThree'", FontTextView.class);
    target.tvMyAccountFour = Utils.findRequiredViewAsType(source, R.id.tv_my_account_four, "field 'tvMyAccountFour'", FontTextView.class);
    target.tvMyAccountFive = Utils.findRequiredViewAsType(source, R.id.tv_my_account_five, "field 'tvMyAccountFive'", FontTextView.class);
    target.tvMyAccountSix = Utils.findRequiredViewAsType(source, R.id.tv_my_account_six, "field 'tvMyAccountSix'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyAccountItemAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is cleared first and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same order: containers, then
    // icons, then labels.
    target.cavItemOne = null;
    target.cavItemTwo = null;
    target.cavItemThree = null;
    target.cavItemFour = null;
    target.cavItemFive = null;
    target.cavItemSix = null;
    target.imMyAccountOne = null;
    target.imMyAccountTwo = null;
    target.imMyAccountThree = null;
    target.imMyAccountFour = null;
    target.imMyAccountFive = null;
    target.imMyAccountSix = null;
    target.tvMyAccountOne = null;
    target.tvMyAccountTwo = null;
    target.tvMyAccountThree = null;
    target.tvMyAccountFour = null;
    target.tvMyAccountFive = null;
    target.tvMyAccountSix = null;
  }
}
