/*
 * Connects the activity's nine view fields to views looked up by id under a root view, and clears
 * those fields again in unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomFontTextView;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.ViewPagerCustomDuration;

public class AssuranceDetailActivity_ViewBinding implements Unbinder {
    private AssuranceDetailActivity target;

    /**
     * Each lookup requires a view with that id and type under source; otherwise Utils throws an
     * exception that names the field from the given description.
     */
    public AssuranceDetailActivity_ViewBinding(AssuranceDetailActivity target, View source) {
        this.target = target;

        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.assuranceDetailRV = Utils.findRequiredViewAsType(source, R.id.assurance_detail_list, "field 'assuranceDetailRV'", RecyclerView.class);
        target.assuranceWebView = Utils.findRequiredViewAsType(source, R.id.assurance_web_view, "field 'assuranceWebView'", WebView.class);
        target.webViewError = Utils.findRequiredViewAsType(source, R.id.tv_web_view_error, "field 'webViewError'", CustomFontTextView.class);
        target.assuranceSliderRV = Utils.findRequiredViewAsType(source, R.id.assurance_horizontal_view, "field 'assuranceSliderRV'", ViewPagerCustomDuration.class);
        target.singleLayout = Utils.findRequiredViewAsType(source, R.id.single_layout, "field 'singleLayout'", LinearLayout.class);
        target.promiseImage = Utils.findRequiredViewAsType(source, R.id.iv_promise_logo, "field 'promiseImage'", CustomImageView.class);
        target.promiseDescription = Utils.findRequiredViewAsType(source, R.id.tv_promise_description, "field 'promiseDescription'", FontTextViewWrap.class);
    }

    /**
     * The stored target is cleared first, so a second call throws IllegalStateException. The
     * activity's view fields are set to null so it stops holding the views.
     */
    @Override
    public void unbind() {
        AssuranceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewContainer = null;
        target.toolbar = null;
        target.assuranceDetailRV = null;
        target.assuranceWebView = null;
        target.webViewError = null;
        target.assuranceSliderRV = null;
        target.singleLayout = null;
        target.promiseImage = null;
        target.promiseDescription = null;
    }
}
