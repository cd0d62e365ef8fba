/*
 * Shows one offline order's details in a full dialog: the id, customer contact data, amount,
 * dates, branch, status and the list of ordered items. The caller must call setOrderData, and
 * setContext for the item list, before the dialog is shown. onCreateDialog inflates the layout,
 * binds the views and fills them from the two supplied models. An optional ActionView listener
 * runs once when the dialog closes, either from the close button or from onDestroyView.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.ActionView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.OfflineOrderDetailAdapter;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OrderDetailFragment extends BaseDialogFragment {

    /**
     * Set only through setContext, not from attachment; the item list's adapter and layout manager
     * are built with it.
     */
    private Context context;
    private OrderDetailsOfflineResponseModel.OrderDetails orderDetails;
    private CustomOrdersOfflineResponseModel.OrderData orderData;
    private ActionView listener;

    @BindView(R.id.heading) FontTextView headingTV;
    @BindView(R.id.id_text) FontTextView idTextTV;
    @BindView(R.id.id) FontTextView idTV;
    @BindView(R.id.close_btn) ImageButton closeBtn;
    @BindView(R.id.customer_name_text) FontTextView customerNameTV;
    @BindView(R.id.mobile_text) FontTextView mobileTV;
    @BindView(R.id.address_text) FontTextView addressTV;
    @BindView(R.id.amount_paid_text) FontTextView amountTV;
    @BindView(R.id.order_placed_text) FontTextView orderDateTV;
    @BindView(R.id.completion_date_text) FontTextView completionDateTV;
    @BindView(R.id.branch_location_text) FontTextView locationTV;
    @BindView(R.id.offline_orders_list) RecyclerView listOfflineOrders;
    @BindView((R.id.status_text)) FontTextView statusTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, as on rotation, the dialog has lost the order that
        // setOrderData gave it, so it closes instead of showing.
        if (orderData == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with FragmentStyle is built here, and the layout is inflated with a null
        // parent because the dialog has no container yet.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_detail,null);
        dialog.setContentView(view);
        // Views must be bound before initViews reads and fills them.
        ButterKnife.bind(this, view);
        initViews();

        setupCloseButton();
        return dialog;
    }

    private void initViews() {
        // Appends the order id to whatever heading text the layout already defines.
        headingTV.setText(headingTV.getText() + orderData.getOrderId());
        setOrderIdLabel();
        populateViews();
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cleared before dismiss, so onDestroyView, which also fires it,
                // finds null and the action runs only once, after dismissal.
                ActionView action = listener;
                listener = null;
                dismiss();
                if(action != null) {
                    action.performAction();
                }
            }
        });
    }

    private void populateViews() {
        // orderData supplies the id, name, order date, location, status and currency, while
        // orderDetails supplies mobile, address, amount, completion date and items, so both must
        // be set.
        idTV.setText(orderData.getAdvanceId());
        customerNameTV.setText(orderData.getCustomerName());
        mobileTV.setText(orderDetails.getMobile());
        addressTV.setText(orderDetails.getAddress());
        amountTV.setText(orderDetails.getAmount());
        orderDateTV.setText(orderData.getOrderDate());
        completionDateTV.setText(orderDetails.getCompletionDate());
        locationTV.setText(orderData.getStoreLocation());
        statusTV.setText(orderData.getCurrentStatus());

        OfflineOrderDetailAdapter adapter = new OfflineOrderDetailAdapter(orderDetails.getItems(), context);
        listOfflineOrders.setLayoutManager(new LinearLayoutManager(context));
        // The currency is set on the adapter before it is attached to the list.
        adapter.setCurrency(orderData.getCurrency());
        listOfflineOrders.setAdapter(adapter);
    }

    public void setOrderData(OrderDetailsOfflineResponseModel.OrderDetails data, CustomOrdersOfflineResponseModel.OrderData model) {
        orderDetails = data;
        orderData = model;
    }

    private void setOrderIdLabel() {
        idTextTV.setText("Order ID");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers closing by means other than the close button, such as back press; the close
        // button has already cleared listener, so it does not fire twice.
        if(listener != null) {
            listener.performAction();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setListener(ActionView listener) {
        this.listener = listener;
    }
}
