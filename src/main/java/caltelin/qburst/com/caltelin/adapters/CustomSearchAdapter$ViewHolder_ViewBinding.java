/*
 * Finds the title text view of a CustomSearchAdapter.ViewHolder in the constructor and nulls it in
 * unbind; a second unbind throws because target is already null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class CustomSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomSearchAdapter.ViewHolder target;

  public CustomSearchAdapter$ViewHolder_ViewBinding(CustomSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A layout without R.id.title fails here, when the holder is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CustomSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
