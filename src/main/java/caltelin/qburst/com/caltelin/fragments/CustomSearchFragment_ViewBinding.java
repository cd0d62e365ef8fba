/*
 * Connects a CustomSearchFragment's view fields to views in an inflated layout, and later detaches
 * them. The constructor looks up each view by resource id through ButterKnife's Utils, which
 * throws if a view is absent or of another type. unbind clears those fields, and it may run only
 * once per binding.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CustomSearchFragment_ViewBinding implements Unbinder {
  private CustomSearchFragment target;

  public CustomSearchFragment_ViewBinding(CustomSearchFragment target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.atvStore = Utils.findRequiredViewAsType(source, R.id.atv_store, "field 'atvStore'", CustomFontEditText.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'tvHeader'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CustomSearchFragment target = this.target;
    // target doubles as a one-shot flag: it is nulled before the fields are cleared, so a second
    // unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment drop its view references while the fragment
    // object itself lives on.
    target.close = null;
    target.rvSearch = null;
    target.atvStore = null;
    target.tvHeader = null;
  }
}
