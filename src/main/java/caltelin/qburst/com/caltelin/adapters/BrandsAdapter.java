/*
 * Shows one logo per BrandImageData in a RecyclerView, loading each image by its URL into a
 * CustomImageView. Every bind attaches a new click listener that reports that row's brand to the
 * OnBrandClickListener given at construction.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.BrandImageData;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

/**
 * Brand logos for the brands screen. Tapping a logo hands its brand id, name and position to the
 * listener.
 */
public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as given, not copied. getItemCount reads its size, so it must not be null, and later
     * changes to it show only after a notify call.
     */
    private List<BrandImageData> brands;
    private OnBrandClickListener listener;

    public interface OnBrandClickListener {
        void onBrandClick(int brandId, String brandName, int position);
    }

    public BrandsAdapter(Context context, List<BrandImageData> brands, OnBrandClickListener listener) {
        this.context = context;
        this.brands = brands;
        this.listener = listener;
    }

    @Override
    public BrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_brands, parent, false);
        return new BrandsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BrandsAdapter.ViewHolder holder, final int position) {
        // The listener is replaced on every bind because the holder is recycled across rows; the
        // captured brand and position are those of this bind.
        final BrandImageData brand = brands.get(position);
        holder.brandImage.loadImage(context, brand.getUrl());
        holder.brandImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onBrandClick(brand.getBrandId(), brand.getBrandName(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_image)
        CustomImageView brandImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
