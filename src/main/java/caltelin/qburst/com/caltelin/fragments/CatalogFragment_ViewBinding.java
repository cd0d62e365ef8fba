/*
 * Fills CatalogFragment's four view fields and sends clicks on single_view to setGridLayout, and
 * unbind undoes both. single_view is looked up once, cast into gridOrder and kept in singleView,
 * and DebouncingOnClickListener passes its clicks to target.setGridLayout. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  /**
   * Kept apart from target.gridOrder so the listener can still be removed after the fragment's
   * fields are cleared.
   */
  private View singleView;

  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    target.catalogList = Utils.findRequiredViewAsType(source, R.id.catalog_list, "field 'catalogList'", RecyclerView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterBtn'", ImageView.class);
    target.sortBtn = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortBtn'", ImageView.class);
    View view;
    // The lookup and the cast are split so that the same View both fills gridOrder and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.single_view, "field 'gridOrder' and method 'setGridLayout'");
    target.gridOrder = Utils.castView(view, R.id.single_view, "field 'gridOrder'", ImageView.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGridLayout();
      }
    });
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogList = null;
    target.filterBtn = null;
    target.sortBtn = null;
    target.gridOrder = null;

    // Removing the listener stops later clicks from calling into a fragment whose views were
    // released.
    singleView.setOnClickListener(null);
    singleView = null;
  }
}
