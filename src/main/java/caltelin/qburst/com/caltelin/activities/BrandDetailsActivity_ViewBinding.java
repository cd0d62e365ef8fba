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

import r0.c_2;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
    private BrandDetailsActivity target;

    public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target, View source) {
        this.target = target;

        target.brandImg = c_2.d(source, R.id.brand_image, "field 'brandImg'", CustomImageView.class);
        target.brandHeading = c_2.d(source, R.id.brand_details_header, "field 'brandHeading'", TextView.class);
        target.brandImagesListView = c_2.d(source, R.id.assurance_horizontal_list, "field 'brandImagesListView'", RecyclerView.class);
        target.rvBrandCollections = c_2.d(source, R.id.rv_brand_collections, "field 'rvBrandCollections'", RecyclerView.class);
        target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.htmlWebView = c_2.d(source, R.id.html_WebView, "field 'htmlWebView'", WebView.class);
        target.brandPara = c_2.d(source, R.id.brand_details_para, "field 'brandPara'", TextView.class);
        target.scrollView = c_2.d(source, R.id.sv_brand_detail, "field 'scrollView'", NestedScrollView.class);
    }

}
