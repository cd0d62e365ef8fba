/*
 * Fills CustomListDisplay's list and close-button fields with views found by id in a source view,
 * and clears them on unbind. A lookup throws when the view is missing or of the wrong type. A
 * second unbind throws because the target is dropped on the first one.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomListDisplay_ViewBinding implements Unbinder {
  private CustomListDisplay target;

  public CustomListDisplay_ViewBinding(CustomListDisplay target, View source) {
    this.target = target;

    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CustomListDisplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListView = null;
    target.closeButton = null;
  }
}
