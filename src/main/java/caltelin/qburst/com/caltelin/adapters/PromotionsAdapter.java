/*
 * Shows one image per offer in a RecyclerView, and a click on an image opens
 * PromotionDetailActivity for that offer. Rows read the offers list on each bind and each click,
 * so the list is held by reference rather than copied.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.ViewHolder> {

    private List<OffersResponseModel.OfferDetails> offers;
    private Context context;


    public PromotionsAdapter(Context context, List<OffersResponseModel.OfferDetails> offers) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.promotion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image for the current position is loaded again on each bind, since recycled holders
        // keep the previous one.
        holder.promotionImage.loadImage(context, offers.get(position).getImageUrl());
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Inner rather than static, so its click handler can read offers and call openPromotionDetail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.promotion_image)
        CustomImageView promotionImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            promotionImage.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // getLayoutPosition is read at click time, so the offer matches where the row
                    // is shown now rather than where it was first bound.
                    openPromotionDetail(offers.get(getLayoutPosition()).getOfferId());
                }
            });
        }
    }

    private void openPromotionDetail(int offerId) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        // The offer id travels as an int extra under the key "Offer Id".
        intent.putExtra("Offer Id", offerId);
        context.startActivity(intent);
    }
}
