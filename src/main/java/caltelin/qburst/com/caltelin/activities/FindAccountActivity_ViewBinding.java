package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import binding.ViewFinder;

/**
 * Fills FindAccountActivity's annotated fields from the activity_find_account view.
 */
public class FindAccountActivity_ViewBinding implements Unbinder {
    private FindAccountActivity target;

    public FindAccountActivity_ViewBinding(FindAccountActivity target, View source) {
        this.target = target;
        // Each id must resolve to a view of the stated class; the quoted text names the field
        // being assigned.
        target.emailIDET = ViewFinder.findViewAsType(source, R.id.email_ID, "field 'emailIDET'", CustomFontEditText.class);
        target.submitBtn = ViewFinder.findViewAsType(source, R.id.submit, "field 'submitBtn'", CustomButton.class);
        target.toolbar = ViewFinder.findViewAsType(source,R.id.toolbar,"field 'toolbar'", MGDToolBarLayout.class);
        target.rootView = ViewFinder.findViewAsType(source,R.id.rootview,"field 'rootView'", LinearLayout.class);

    }

}
