/*
 * Binds the activity's toolbar field to the R.id.toolbar view when constructed and clears it in
 * unbind. Construction fails if the view is missing or of another type.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class AuthNetPaymentActivity_ViewBinding implements Unbinder {
    private AuthNetPaymentActivity target;

    public AuthNetPaymentActivity_ViewBinding(AuthNetPaymentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    }

    @Override
    public void unbind() {
        AuthNetPaymentActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
