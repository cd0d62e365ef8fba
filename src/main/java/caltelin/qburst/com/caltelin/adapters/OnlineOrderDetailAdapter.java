/*
 * Shows online order items in a RecyclerView, one row per entry of the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and the ViewHolder fills its fields
 * through ButterKnife. onBindViewHolder writes the item at that position into those fields,
 * appends the unit string from setUnit to the amount, and sizes the image to a square a third of
 * the screen width on every bind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OnlineOrderDetailAdapter extends RecyclerView.Adapter<OnlineOrderDetailAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<CustomOrdersOnlineResponseModel.OrderItem> items;
    private String unit;
    private Context context;

    public OnlineOrderDetailAdapter(List<CustomOrdersOnlineResponseModel.OrderItem> items,
                                    Context context) {
        // The list is kept by reference, and getItemCount and onBindViewHolder read it directly on
        // each call.
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public OnlineOrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.online_order_details_adapter, parent, false);
        return new OnlineOrderDetailAdapter.ViewHolder(view);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old text until
     * they are bound again.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final OnlineOrderDetailAdapter.ViewHolder holder, int position) {
        CustomOrdersOnlineResponseModel.OrderItem orderItem = items.get(position);
        holder.orderId.setText(orderItem.getOrderId());
        holder.orderName.setText(orderItem.getOrderName());
        holder.quantity.setText("Qty:  " + orderItem.getQuantity());
        // String concatenation turns an unset unit into the text null, so amount 250 with no unit
        // shows as "250 null".
        holder.amount.setText(orderItem.getAmount() + " " + unit);
        holder.orderImage.loadImage(context, orderItem.getDesignUrl());
        // Integer division: a width of 1080 gives a 360 by 360 image. The cast below holds only
        // while the image's parent in the row layout is a RelativeLayout.
        int width = MGDUtils.getScreenWidth(context) / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.orderImage.getLayoutParams();
        params.height = width;
        params.width = width;
        // Setting the params again makes the view request a new layout at the square size.
        holder.orderImage.setLayoutParams(params);
    }

    /**
     * Inner, non-static holder, so each instance keeps a reference to its adapter.
     * ButterKnife.bind fills the annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_id)
        FontTextView orderId;
        @BindView(R.id.order_name)
        FontTextView orderName;
        @BindView(R.id.quantity)
        FontTextView quantity;
        @BindView(R.id.amount)
        FontTextView amount;
        @BindView(R.id.design_url)
        CustomImageView orderImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
