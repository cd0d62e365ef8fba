/*
 * Sets the storeLocation, closeBtn and submitBtn fields of LocationSelection from the given layout
 * by id, failing with an error that names the field if a view is missing or has the wrong type;
 * unbind clears nothing.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class LocationSelection_ViewBinding implements Unbinder {
	private LocationSelection target;

	public LocationSelection_ViewBinding(LocationSelection target, View source) {
		this.target = target;

		target.storeLocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocation'", CustomACTextView.class);
		target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
		target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", CustomButton.class);
	}

	@Override
	public void unbind() {

	}
}
