package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import r0.c_2;

/**
 * Binds the catalog views and routes clicks on single_view to setGridLayout. singleView keeps a
 * reference to that clicked view.
 */
public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  private View singleView;

  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    target.catalogList = c_2.d(source, R.id.catalog_list, "field 'catalogList'", RecyclerView.class);
    target.filterBtn = c_2.d(source, R.id.filter, "field 'filterBtn'", ImageView.class);
    target.sortBtn = c_2.d(source, R.id.sort, "field 'sortBtn'", ImageView.class);
    View view;
    // gridOrder and the click target are the same single_view id, so changing that id affects both
    // the field and the toggle.
    view = c_2.c(source, R.id.single_view, "field 'gridOrder' and method 'setGridLayout'");
    target.gridOrder = c_2.a(view, R.id.single_view, "field 'gridOrder'", ImageView.class);
    singleView = view;
    view.setOnClickListener(new r0.b_2() {
      @Override
      public void b(View v) {
        target.setGridLayout();
      }
    });
  }
}
