/*
 * Binds the views of LocationSelectionOptions, looking up each @BindView field by its id in the
 * inflated layout and casting it to the declared type.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class LocationSelectionOptions_ViewBinding implements Unbinder {
	private LocationSelectionOptions target;

	public LocationSelectionOptions_ViewBinding(LocationSelectionOptions target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the field if the id is missing or the
		// view has another type.
		target.storeLocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocation'", CustomACTextView.class);
		target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
		target.rlAutoSelection = Utils.findRequiredViewAsType(source, R.id.rl_auto_selection, "field 'rlAutoSelection'", RelativeLayout.class);
		target.rlManualSelection = Utils.findRequiredViewAsType(source, R.id.rl_manual_selection, "field 'rlManualSelection'", RelativeLayout.class);
		target.autoDetectOption = Utils.findRequiredViewAsType(source, R.id.auto_detect_option, "field 'autoDetectOption'", CustomButton.class);
		target.manualSelectOption = Utils.findRequiredViewAsType(source, R.id.manual_select_option, "field 'manualSelectOption'", CustomButton.class);
		target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", CustomButton.class);
	}

	/**
	 * Nothing is cleared here, so the target keeps its view references after unbind.
	 */
	@Override
	public void unbind() {

	}
}
