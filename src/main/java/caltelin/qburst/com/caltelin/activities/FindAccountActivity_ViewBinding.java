/*
 * Binds and releases the four views that FindAccountActivity declares, including the custom field,
 * button and toolbar types. The constructor finds each view by ID in the source view and casts it
 * to the field's declared type. unbind works the same way as the other generated binder: it drops
 * the target and nulls every field.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class FindAccountActivity_ViewBinding implements Unbinder {
    private FindAccountActivity target;

    public FindAccountActivity_ViewBinding(FindAccountActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the ID is missing from the layout or the view
        // is not of the given class.
        target.emailIDET = Utils.findRequiredViewAsType(source, R.id.email_ID, "field 'emailIDET'", CustomFontEditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", CustomButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", MGDToolBarLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source,R.id.rootview,"field 'rootView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        FindAccountActivity target = this.target;
        // The target is cleared first, so calling unbind a second time throws instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailIDET = null;
        target.submitBtn = null;
        target.toolbar = null;
        target.rootView = null;
    }
}
