/*
 * Binds seven views of EditSelfAccountFragment's layout to its fields and clears them in unbind.
 * Each lookup checks both id and type against the source view. unbind drops the target first, so a
 * repeated call throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class EditSelfAccountFragment_ViewBinding implements Unbinder {
  private EditSelfAccountFragment target;

  public EditSelfAccountFragment_ViewBinding(EditSelfAccountFragment target, View source) {
    this.target = target;

    // These ids must match the @BindView ids on the fragment's fields; a missing or wrongly typed
    // view makes the lookup throw while the dialog is being built.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", CustomFontEditText.class);
    target.shortNameET = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortNameET'", CustomFontEditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneET'", CustomFontEditText.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'headingTV'", FontTextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update, "field 'updateBtn'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditSelfAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the fragment's references to the dialog's views, so any use of these fields
    // after unbind sees null.
    target.nameET = null;
    target.shortNameET = null;
    target.phoneET = null;
    target.headingTV = null;
    target.updateBtn = null;
    target.closeBtn = null;
    target.rootView = null;
  }
}
