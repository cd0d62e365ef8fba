/*
 * Lists the items of an offline order. Each row shows the name, weight and stone weight in grams,
 * the approximate rate with a currency unit, the quantity, and a square design image. Each text
 * view keeps its layout text as a label in the view's tag on first use. Because of this, binding a
 * reused row again appends the new value to that label rather than to the previous value.
 * setCurrency should be called before rows bind; otherwise the rate shows "null" as its unit.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OfflineOrderDetailAdapter extends RecyclerView.Adapter<OfflineOrderDetailAdapter.ViewHolder> {

    private List<OrderDetailsOfflineResponseModel.ItemDetails> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Unit appended after the approximate rate. It stays null until setCurrency is called.
     */
    private String currency;

    public OfflineOrderDetailAdapter(List<OrderDetailsOfflineResponseModel.ItemDetails> items, Context context) {
        this.items = items;
        // The inflater is created once, from the constructor's context, and reused for every row.
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Shows the value after the view's label (its first text); label "A" and value "2" show "A2". A
     * null or empty value hides the view.
     */
    private void setTextIfPresent(TextView textView, String value) {
        if(value != null && !value.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(labelOf(textView) + value);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Like setTextIfPresent, but adds a space and the unit. Label "W", value "5.2" and unit
     * "g" show "W5.2 g".
     */
    private void appendTextWithUnit (TextView textView, String value, String unit) {
        if(value != null && !value.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(labelOf(textView) + value + " " + unit);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the view's text into its tag on the first call and returns the tag from then on. The
     * first call must therefore see the layout text. For example, label "Weight: " is stored once,
     * and later binds show "Weight: 5.2 g" instead of piling onto old text. Any existing tag must
     * be a String, or the cast throws.
     */
    private String labelOf(TextView textView) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText().toString());
        }
        return (String) textView.getTag();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.offline_order_items, parent, false));
    }

    public void setCurrency(String currency){
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailsOfflineResponseModel.ItemDetails item = items.get(position);
        setTextIfPresent(holder.itemName, item.getItemName());
        // Both weight fields use the grams string resource as their unit.
        appendTextWithUnit(holder.itemWeight, item.getItemWeight(), context.getString(R.string.grams));
        appendTextWithUnit(holder.stoneWeight, item.getStoneWeight(), context.getString(R.string.grams));
        appendTextWithUnit(holder.approxRate, item.getApproxRate(), currency);
        setTextIfPresent(holder.quantity, item.getQuantity());
        holder.orderImage.loadImage(context, item.getDesignUrl());
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) holder.orderImage.getLayoutParams());
        // The image is made square at a third of the screen width, for example 360 by 360 px on a
        // 1080 px wide screen. Its parent must be a LinearLayout for the cast to hold.
        layoutParams.width = layoutParams.height = MGDUtils.getScreenWidth(context) / 3;
        holder.orderImage.setLayoutParams(layoutParams);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        FontTextView itemName;
        @BindView(R.id.weight)
        FontTextView itemWeight;
        @BindView(R.id.stone_weight)
        FontTextView stoneWeight;
        @BindView(R.id.rate)
        FontTextView approxRate;
        @BindView(R.id.design_url)
        CustomImageView orderImage;
        @BindView(R.id.quantity)
        FontTextView quantity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
