/*
 * Shows gift card images in a RecyclerView and reports a tapped card to the listener given at
 * construction. Each bind loads the card's image URL into the row's CustomImageView. It also sets
 * a click handler that passes the GiftCardData at that position to onGiftCardClick.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GiftCardData;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {
    private Context context;
    private List<GiftCardData> giftCards;
    /**
     * Called directly on every tap, without a null check.
     */
    private OnGiftCardClickListener listener;

    public interface OnGiftCardClickListener {
        void onGiftCardClick(GiftCardData giftCardData);
    }

    public GiftCardAdapter(Context context, List<GiftCardData> giftCards, OnGiftCardClickListener onGiftCardClickListener) {
        this.context = context;
        this.giftCards = giftCards;
        this.listener = onGiftCardClickListener;
    }

    /**
     * The view argument is not read. Only the position picks which card is reported.
     */
    private void onItemClick(int position, View view) {
        listener.onGiftCardClick(giftCards.get(position));
    }

    @Override
    public void onBindViewHolder(final GiftCardAdapter.ViewHolder holder, final int position) {

        holder.giftVoucherImage.loadImage(context, giftCards.get(position).getImageUrl());
        // The lambda captures the position given at bind time, and a click reports giftCards at
        // that index. After items move, the row must be rebound before its clicks report the card
        // it now shows.
        holder.giftVoucherImage.setOnClickListener(view -> onItemClick(position, view));

    }

    @Override
    public GiftCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // Inflated against the parent without attaching, so the layout_ attributes on the root of
        // item_gift_voucher are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_voucher, parent, false);
        return new GiftCardAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gift_voucher_image)
        CustomImageView giftVoucherImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
