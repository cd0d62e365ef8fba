/*
 * Binds SchemeCreationMasterActivity's toolbar field to the view with id toolbar under the source
 * view, and nulls it on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class SchemeCreationMasterActivity_ViewBinding implements Unbinder {
    private SchemeCreationMasterActivity target;

    public SchemeCreationMasterActivity_ViewBinding(SchemeCreationMasterActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    }

    public void unbind() {
        // After the first unbind, target is null, so a repeat call throws.
        SchemeCreationMasterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
