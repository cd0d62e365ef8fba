package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import r0.c_2;

public class RequestCollectionFragment_ViewBinding implements Unbinder {

    private RequestCollectionFragment target;

    /**
     * Only fills fields; the fragment attaches all listeners itself in setUpListeners after
     * binding.
     */
    public RequestCollectionFragment_ViewBinding(RequestCollectionFragment target, View source) {

        this.target = target;
        target.requestCollectionForm = c_2.d(source, R.id.request_collection, "field 'requestCollectionForm'", RelativeLayout.class);
        target.etSchemeID = c_2.d(source, R.id.scheme_id, "field 'etSchemeID'", CustomFontEditText.class);
        target.etCustomerName = c_2.d(source, R.id.customer_name, "field 'etCustomerName'", CustomFontEditText.class);
        // This field is later registered with countryCodePicker as its carrier number input.
        target.etMobileNumber = c_2.d(source, R.id.phone_number, "field 'etMobileNumber'", CustomFontEditText.class);
        target.etDate = c_2.d(source, R.id.date, "field 'etDate'", CustomFontEditText.class);
        target.etTime = c_2.d(source, R.id.time, "field 'etTime'", CustomFontEditText.class);
        target.btnSubmit = c_2.d(source, R.id.submit, "field 'btnSubmit'", CustomButton.class);
        // The picker must be bound before onCreateView registers the mobile field with it.
        target.countryCodePicker = c_2.d(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);

    }


}
