/*
 * Shows the details of one online order in a full dialog: amounts, billing and shipping contacts,
 * payment method and a list of line items. A caller must hand over the order through
 * setOrderDetails, and optionally a dismiss callback, before the dialog is created. onCreateDialog
 * then inflates the layout, binds the views with ButterKnife, fills them from the two stored model
 * objects and wires the close button. The dismiss callback is shared between the close button and
 * onDestroyView, and the button clears it when it runs it, so that path runs it once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.ActionView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.OnlineOrderDetailAdapter;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OrderDetailsOnlineFragment extends BaseDialogFragment {
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.heading)
    FontTextView headingTV;
    @BindView(R.id.payement_method)
    FontTextView paymentModeTV;
    @BindView(R.id.customer_name)
    FontTextView customerNameTV;
    @BindView(R.id.mobile_tv)
    FontTextView mobileTV;
    @BindView(R.id.address)
    FontTextView addressTV;
    @BindView(R.id.shiping_customer_name)
    FontTextView shippingCustomerNameTV;
    @BindView(R.id.shipping_mobile_tv)
    FontTextView shippingMobileTV;
    @BindView(R.id.shipping_address)
    FontTextView shippingAddressTV;
    @BindView(R.id.subtotal_inc_tax)
    FontTextView subtotalIncTax;
    @BindView(R.id.subtotal_exc_tax)
    FontTextView subtotalExcTax;
    @BindView(R.id.discount)
    FontTextView discount;
    @BindView(R.id.shipping_charge)
    FontTextView shippingCharge;
    @BindView(R.id.tax)
    FontTextView tax;
    @BindView(R.id.grand_total)
    FontTextView grandTotal;
    @BindView(R.id.order_items)
    RecyclerView orderItems;
    /**
     * Built anew by populateViews from the line items of orderDetails.
     */
    private OnlineOrderDetailAdapter adapter;
    /**
     * First entry of the list passed to setOrderDetails; supplies the payment method, addresses
     * and amounts.
     */
    private CustomOrdersOnlineResponseModel.OnlineOrderDetails orderDetails;
    /**
     * Supplies the order id, customer name and currency; it stays null if setOrderDetails was
     * never called.
     */
    private CustomOrdersResponseModel.OrderData orderData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, as on rotation, the dialog has lost the order that
        // setOrderDetails gave it, so it closes instead of showing.
        if (orderData == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is copied out and the field cleared before dismiss, because dismiss
                // leads to onDestroyView, which would otherwise run the same callback as well.
                // This way the close button runs it exactly once, after the dialog is dismissed.
                ActionView action = dismissListener;
                dismissListener = null;
                dismiss();
                if (action != null) {
                    action.performAction();
                }
            }
        });

    }

    /**
     * Optional callback run when the dialog goes away; it may stay null.
     */
    private ActionView dismissListener;

    private void populateViews() {
       // The order id is appended to whatever heading text the layout already set.
       headingTV.setText(headingTV.getText() +String.valueOf(orderData.getOrderId()));
        paymentModeTV.setText(orderDetails.getPaymentMethod());
        shippingAddressTV.setText(orderDetails.getShippingAddress());
        shippingMobileTV.setText(orderDetails.getShippingMobNo());
        shippingCustomerNameTV.setText(orderData.getName());
        addressTV.setText(orderDetails.getBillingAddress());
        mobileTV.setText(orderDetails.getShippingMobNo());
        customerNameTV.setText(orderData.getName());
        // Each amount is shown as the model's value, one space, then the order's currency string.
        subtotalExcTax.setText(orderDetails.getTotalExclTax()+" "+orderData.getCurrency());
        subtotalIncTax.setText(orderDetails.getTotalInclTax()+" "+orderData.getCurrency());
        shippingCharge.setText(orderDetails.getShippingCharge()+" "+orderData.getCurrency());
        tax.setText(orderDetails.getTax()+" "+orderData.getCurrency());
        discount.setText(orderDetails.getDiscount()+" "+orderData.getCurrency());
        grandTotal.setText(orderDetails.getTotalInclTax()+" "+orderData.getCurrency());
        // Needs the activity, which is available here because populateViews runs from
        // onCreateDialog while the fragment is attached.
        adapter =   new OnlineOrderDetailAdapter(orderDetails.getOrderItems(),getActivity());
        adapter.setUnit(orderData.getCurrency());
        orderItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderItems.setAdapter(adapter);
    }

    public void setDismissListener(ActionView actionView) {
        this.dismissListener=actionView;
    }

    /**
     * Must run before the dialog is created, since populateViews reads both fields without null
     * checks. Only the first list element is kept, and an empty list throws
     * IndexOutOfBoundsException here.
     */
    public void setOrderDetails(List<CustomOrdersOnlineResponseModel.OnlineOrderDetails> orderitems, CustomOrdersResponseModel.OrderData orderData) {
        this.orderData=orderData;
        this.orderDetails=orderitems.get(0);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog themed with the app's FragmentStyle instead of the default dialog
        // look.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.fragment_order_details_online, null);
        dialog.setContentView(layout);
        // Binding has to come before populateViews and setupCloseButton, which both use the bound
        // fields.
        ButterKnife.bind(this, layout);
        populateViews();
        setupCloseButton();

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the callback when the view goes away by any path other than the close button, which
        // has already cleared the field.
        if (dismissListener !=null) {
            dismissListener.performAction();
        }
    }
}
