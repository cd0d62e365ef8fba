/*
 * Shows a row of brand logo cards in a RecyclerView and marks one as selected by raising its card.
 * Every card gets a width taken once from MGDUtils when the adapter is built, and binding loads
 * each image by URL and sets elevation from selectedPosition. A tap stores the card's position,
 * rebinds every row so only that card stays raised, and reports the brand's id, name and position
 * to the OnBrandSelectedListener.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.BrandImageData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class BrandsDetailScreenAdapter extends RecyclerView.Adapter<BrandsDetailScreenAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BrandImageData> brands;
    private OnBrandSelectedListener listener;
    private int cardWidth;
    /**
     * Position of the raised card, compared against adapter positions in onBindViewHolder; the
     * constructor replaces the -1.
     */
    private int selectedPosition = -1;

    public BrandsDetailScreenAdapter(Context context, List<BrandImageData> brands, int primaryBrandID, OnBrandSelectedListener listener) {
        this.context = context;
        this.brands = (ArrayList<BrandImageData>) brands;
        this.selectedPosition = primaryBrandID;
        this.listener = listener;
        cardWidth = (int) MGDUtils.getScaledWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item_card, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Spaces in the URL are escaped before loading, e.g. "logos/big brand.png" becomes
        // "logos/big%20brand.png".
        String imageUrl = brands.get(position).getUrl().replaceAll(" ", "%20");
        holder.brandImage.loadImage(context, imageUrl);
        // Both branches set the elevation, so a recycled holder that was selected before drops
        // back to 1.
        holder.brandCard.setCardElevation(selectedPosition == position ? 10 : 1);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_card)
        CardView brandCard;
        @BindView(R.id.brand_image)
        CustomImageView brandImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast needs brand_card's parent in brand_item_card to be a RelativeLayout; the
            // width is set once, when the holder is created, not on each bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) brandCard.getLayoutParams();
            params.width = cardWidth;
            brandCard.setLayoutParams(params);

            itemView.getId();
            itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    selectedPosition = getLayoutPosition();
                    // Rebinding every row is what lowers the previously selected card, since only
                    // the new position gets elevation 10.
                    notifyDataSetChanged();
                    listener.onBrandSelected(brands.get(getLayoutPosition()).getBrandId(), brands.get(getLayoutPosition()).getBrandName(), getLayoutPosition());

                }
            });
        }
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(int brandId, String BrandName, int position);
    }
}
