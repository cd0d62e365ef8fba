/*
 * Binding class that ButterKnife.bind finds by name for AssuranceGridView. Its constructor looks
 * up each @BindView field's view by id in the inflated root and assigns it, and unbind releases
 * the reference to the widget.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

public class AssuranceGridView_ViewBinding implements Unbinder {
    private AssuranceGridView target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, naming
     * the field in the message, so the layout and the field declarations must match.
     */
    public AssuranceGridView_ViewBinding(AssuranceGridView assuranceGridView, View root) {
        this.target = assuranceGridView;
        assuranceGridView.rv_assurance_list = Utils.findRequiredViewAsType(root, R.id.rv_assurance_list, "field 'rv_assurance_list'", RecyclerView.class);
        assuranceGridView.assuranceGridListWrapper = Utils.findRequiredViewAsType(root, R.id.assurance_grid_list_wrapper, "field 'assuranceGridListWrapper'", LinearLayoutCompat.class);
        assuranceGridView.assuranceSliderRV = Utils.findRequiredViewAsType(root, R.id.assurance_horizontal_view, "field 'assuranceSliderRV'", ViewPagerCustomDuration.class);
        assuranceGridView.promiseNote = Utils.findRequiredViewAsType(root, R.id.webview_promise_description, "field 'promiseNote'", WebView.class);
        assuranceGridView.singleLayout = Utils.findRequiredViewAsType(root, R.id.single_layout, "field 'singleLayout'", LinearLayout.class);
        assuranceGridView.promiseImage = Utils.findRequiredViewAsType(root, R.id.iv_promise_logo, "field 'promiseImage'", CustomImageView.class);
        assuranceGridView.promiseDescription = Utils.findRequiredViewAsType(root, R.id.tv_promise_description, "field 'promiseDescription'", FontTextViewWrap.class);
    }

    @Override
    public void unbind() {
        AssuranceGridView target = this.target;
        // A second unbind throws; the widget's view fields keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
