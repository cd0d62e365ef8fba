/*
 * Fills the eight view fields of a RequestCollectionFragment from its inflated layout and clears
 * them on unbind. Each lookup throws if the layout has no view with that id or the view is of
 * another type, so the layout must contain all eight. No listeners are attached here; the fragment
 * installs its own in setUpListeners. unbind sets the target to null first, so calling it a second
 * time throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import butterknife.internal.Utils;

public class RequestCollectionFragment_ViewBinding implements Unbinder {

    private RequestCollectionFragment target;

    public RequestCollectionFragment_ViewBinding(RequestCollectionFragment target, View source) {

        this.target = target;
        // The quoted text names the field in the exception message if this lookup fails.
        target.requestCollectionForm = Utils.findRequiredViewAsType(source, R.id.request_collection, "field 'requestCollectionForm'", RelativeLayout.class);
        target.etSchemeID = Utils.findRequiredViewAsType(source, R.id.scheme_id, "field 'etSchemeID'", CustomFontEditText.class);
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'etCustomerName'", CustomFontEditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'etMobileNumber'", CustomFontEditText.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'etDate'", CustomFontEditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'etTime'", CustomFontEditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", CustomButton.class);
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);

    }

    @Override
    public void unbind() {
        RequestCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to a view hierarchy it no
        // longer uses.
        target.requestCollectionForm = null;
        target.etSchemeID = null;
        target.etCustomerName = null;
        target.etMobileNumber = null;
        target.etDate = null;
        target.etTime = null;
        target.btnSubmit = null;
        target.countryCodePicker = null;
    }
}
