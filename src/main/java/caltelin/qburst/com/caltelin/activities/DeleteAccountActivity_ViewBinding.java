/*
 * Binds and releases the four views that DeleteAccountActivity declares. The constructor looks up
 * each view by ID in the inflated source view and assigns it to the matching field. unbind
 * releases the target and sets those fields back to null.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
    private DeleteAccountActivity target;

    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, if the ID is absent from
        // source or the view has the wrong type.
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.alert_ok, "field 'confirmBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.alert_cancel, "field 'cancelBtn'", Button.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);

    }

    @Override
    public void unbind() {
        DeleteAccountActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here rather than
        // writing to a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmBtn = null;
        target.cancelBtn = null;
        target.rootView = null;
        target.closeBtn = null;
    }
}
