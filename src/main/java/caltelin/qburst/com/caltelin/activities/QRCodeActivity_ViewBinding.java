/*
 * Looks up the four views of QRCodeActivity's layout by id and assigns them to its annotated
 * fields, so the activity can use them after ButterKnife.bind. findRequiredViewAsType fails when a
 * view is missing or has the wrong type. unbind nulls the same fields again.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding implements Unbinder {

    private QRCodeActivity target;

    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mQrCode'", CustomImageView.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.name, "field 'customerName'", FontTextView.class);
        target.customerId = Utils.findRequiredViewAsType(source, R.id.customer_id, "field 'customerId'", FontTextView.class);
    }

    @Override
    public void unbind() {

        QRCodeActivity target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mQrCode = null;
        target.customerName = null;
        target.customerId = null;
    }
}
