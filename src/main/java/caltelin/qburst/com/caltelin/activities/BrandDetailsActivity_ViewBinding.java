/*
 * Connects BrandDetailsActivity's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns the result to the
 * matching field, and unbind nulls those fields and drops the activity reference.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

/**
 * Holds the activity only from construction until unbind; a second unbind throws
 * IllegalStateException.
 */
public class BrandDetailsActivity_ViewBinding implements Unbinder {
    private BrandDetailsActivity target;

    public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: the quoted field name is used in the error raised when the id
        // is absent or the view has a different type.
        target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImg'", CustomImageView.class);
        target.brandHeading = Utils.findRequiredViewAsType(source, R.id.brand_details_header, "field 'brandHeading'", TextView.class);
        target.brandImagesListView = Utils.findRequiredViewAsType(source, R.id.assurance_horizontal_list, "field 'brandImagesListView'", RecyclerView.class);
        target.rvBrandCollections = Utils.findRequiredViewAsType(source, R.id.rv_brand_collections, "field 'rvBrandCollections'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.htmlWebView = Utils.findRequiredViewAsType(source, R.id.html_WebView, "field 'htmlWebView'", WebView.class);
        target.brandPara = Utils.findRequiredViewAsType(source, R.id.brand_details_para, "field 'brandPara'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_brand_detail, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        BrandDetailsActivity target = this.target;
        // Clearing target before the fields makes any later unbind fail at once instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandImg = null;
        target.brandHeading = null;
        target.brandImagesListView = null;
        target.rvBrandCollections = null;
        target.toolbar = null;
        target.htmlWebView = null;
        target.brandPara = null;
        target.scrollView = null;
    }
}
