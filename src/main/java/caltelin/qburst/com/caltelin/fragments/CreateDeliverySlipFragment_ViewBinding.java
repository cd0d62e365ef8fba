/*
 * Ties CreateDeliverySlipFragment's sixteen view fields to views in its layout: the toolbar, ten
 * text fields, two buttons and three drop-down icons. The constructor assigns each field from the
 * source view. unbind nulls them all and clears the target.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class CreateDeliverySlipFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; null once unbind has run.
     */
    private CreateDeliverySlipFragment target;

    public CreateDeliverySlipFragment_ViewBinding(CreateDeliverySlipFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        // All ten text fields are bound as CustomACTextView, so a view of any other type under one
        // of these ids fails the lookup.
        target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'", CustomACTextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'tvInvoiceNumber'", CustomACTextView.class);
        target.tvPurity = Utils.findRequiredViewAsType(source, R.id.tv_purity, "field 'tvPurity'", CustomACTextView.class);
        target.tvNoOfPackets = Utils.findRequiredViewAsType(source, R.id.no_of_packet, "field 'tvNoOfPackets'", CustomACTextView.class);
        target.tvTotalPieces = Utils.findRequiredViewAsType(source, R.id.total_pieces, "field 'tvTotalPieces'", CustomACTextView.class);
        target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'tvGrossWeight'", CustomACTextView.class);
        target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'tvWeightUnit'", CustomACTextView.class);
        target.tvCustomFileNumber = Utils.findRequiredViewAsType(source, R.id.tv_custom_file_number, "field 'tvCustomFileNumber'", CustomACTextView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'tvTotalValue'", CustomACTextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'tvCurrency'", CustomACTextView.class);
        // btnCancel is bound to the btn_back id.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnCancel'", CustomButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        // The three drop-down icons are plain ImageView fields, kept apart from the text fields
        // they sit beside.
        target.currencyDropDown = Utils.findRequiredViewAsType(source, R.id.currency_drop_down, "field 'currencyDropDown'", ImageView.class);
        target.purityDropDown = Utils.findRequiredViewAsType(source, R.id.purity_drop_down, "field 'purityDropDown'", ImageView.class);
        target.weightUnitDropDown = Utils.findRequiredViewAsType(source, R.id.weight_unit_drop_down, "field 'weightUnitDropDown'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreateDeliverySlipFragment target = this.target;
        // Guards against a second unbind, which finds target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes this binding unusable even though the fields below are
        // reset through the local copy.
        this.target = null;

        target.toolbar = null;
        target.tvInvoiceDate = null;
        target.tvInvoiceNumber = null;
        target.tvPurity = null;
        target.tvNoOfPackets = null;
        target.tvTotalPieces = null;
        target.tvGrossWeight = null;
        target.tvWeightUnit = null;
        target.tvCustomFileNumber = null;
        target.tvTotalValue = null;
        target.tvCurrency = null;
        target.btnCancel = null;
        target.btnSubmit = null;
        target.currencyDropDown = null;
        target.purityDropDown = null;
        target.weightUnitDropDown = null;
    }
}
