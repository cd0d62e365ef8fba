package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import r0.c_2;

/**
 * Fills the holder's eighteen view fields from the row view and clears them again on unbind.
 */
public class MyAccountItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountItemAdapter.ViewHolder target;

  public MyAccountItemAdapter$ViewHolder_ViewBinding(MyAccountItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Cells first, then icons, then titles, in the same order as the holder declares them.
    target.cavItemOne = c_2.d(source, R.id.cav_item_one, "field 'cavItemOne'", RelativeLayout.class);
    target.cavItemTwo = c_2.d(source, R.id.cav_item_two, "field 'cavItemTwo'", RelativeLayout.class);
    target.cavItemThree = c_2.d(source, R.id.cav_item_three, "field 'cavItemThree'", RelativeLayout.class);
    target.cavItemFour = c_2.d(source, R.id.cav_item_four, "field 'cavItemFour'", RelativeLayout.class);
    target.cavItemFive = c_2.d(source, R.id.cav_item_five, "field 'cavItemFive'", RelativeLayout.class);
    target.cavItemSix = c_2.d(source, R.id.cav_item_six, "field 'cavItemSix'", RelativeLayout.class);
    target.imMyAccountOne = c_2.d(source, R.id.im_my_account_one, "field 'imMyAccountOne'", CustomImageView.class);
    target.imMyAccountTwo = c_2.d(source, R.id.im_my_account_two, "field 'imMyAccountTwo'", CustomImageView.class);
    target.imMyAccountThree = c_2.d(source, R.id.im_my_account_three, "field 'imMyAccountThree'", CustomImageView.class);
    target.imMyAccountFour = c_2.d(source, R.id.im_my_account_four, "field 'imMyAccountFour'", CustomImageView.class);
    target.imMyAccountFive = c_2.d(source, R.id.im_my_account_five, "field 'imMyAccountFive'", CustomImageView.class);
    target.imMyAccountSix = c_2.d(source, R.id.im_my_account_six, "field 'imMyAccountSix'", CustomImageView.class);
    target.tvMyAccountOne = c_2.d(source, R.id.tv_my_account_one, "field 'tvMyAccountOne'", FontTextView.class);
    target.tvMyAccountTwo = c_2.d(source, R.id.tv_my_account_two, "field 'tvMyAccountTwo'", FontTextView.class);
    target.tvMyAccountThree = c_2.d(source, R.id.tv_my_account_three, "field 'tvMyAccountThree'", FontTextView.class);
    target.tvMyAccountFour = c_2.d(source, R.id.tv_my_account_four, "field 'tvMyAccountFour'", FontTextView.class);
    target.tvMyAccountFive = c_2.d(source, R.id.tv_my_account_five, "field 'tvMyAccountFive'", FontTextView.class);
    target.tvMyAccountSix = c_2.d(source, R.id.tv_my_account_six, "field 'tvMyAccountSix'", FontTextView.class);
  }

  @Override
  public void unbind() {
    // Moving target to a local and nulling the field makes a second unbind throw
    // IllegalStateException instead of clearing again.
    MyAccountItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views; a field added above needs a matching line here.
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
