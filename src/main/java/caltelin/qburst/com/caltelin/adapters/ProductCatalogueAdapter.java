/*
 * Shows a list of catalogue items in a RecyclerView with two row layouts. Items carrying a video
 * id get a video row, and all others get an image row. Both rows are sized as squares as wide as
 * the screen, and the image is loaded from the item's URL. When the load succeeds and the item has
 * a non-empty id, the row reveals a play button or an enquiry button. Clicks are passed to the
 * ProductActionListener, which receives the id of the item at the holder's current position.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.ProductCatalogueResponseModel.ProductImage;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomZoomImageView;

public class ProductCatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is held by reference and read on every bind and click; updateImages swaps
     * in a new one.
     */
    private List<ProductImage> products;
    private Context context;
    private ProductActionListener listener;

    public ProductCatalogueAdapter(Context context, List<ProductImage> products, ProductActionListener listener) {
        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    // Sizes the image container as a square as wide as the screen
    private void applySquareSize(RelativeLayout view) {
        ViewGroup.MarginLayoutParams params;
        // This cast requires the container's parent to be a ConstraintLayout; any other layout
        // params throw ClassCastException.
        params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.height = params.width = MGDUtils.getScreenWidth(context);
        view.setLayoutParams(params);
    }

    public void updateImages(List<ProductImage> products) {
        this.products = products;
        // Every row is rebound against the new list, since no finer change notification is given.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws.
        return products.size();
    }

    // Items with a video id use the video layout (1), others the image layout (0)
    @Override
    public int getItemViewType(int position) {

        if (products.get(position).getVideoId() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // -1 is RecyclerView.NO_POSITION; a holder no longer tied to an adapter position is left
        // unbound.
        if (holder.getAbsoluteAdapterPosition() == -1)
            return;

        if (holder.getItemViewType() == 1) {

            final VideoViewHolder videoHolder;
            videoHolder = (VideoViewHolder) holder;
            applySquareSize(videoHolder.productCatalogueImage);
            // A recycled holder may still carry a play listener from an earlier item; clearing it
            // means the image is clickable only after a successful load sets a new one.
            videoHolder.productCatalogueImage.setOnClickListener(null);
            videoHolder.productCatalogueImage.setImageLoaderStatus(new CustomImageView.LoadStatusListener() {
                @Override
                public void onLoadResult(boolean result) {
                    videoHolder.catalogSeparator.setVisibility(View.VISIBLE);
                    // The position is read again inside the callback rather than using the bound
                    // position, so the check uses the holder's current item. A NO_POSITION result
                    // falls through to hiding the play button.
                    int pos = holder.getAbsoluteAdapterPosition();
                    if (result && pos != RecyclerView.NO_POSITION && products.get(pos).getVideoId() != null &&
                            !products.get(pos).getVideoId().equals("")) {
                        videoHolder.playButton.setVisibility(View.VISIBLE);
                        videoHolder.productCatalogueImage.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                // The video id is looked up at click time from the holder's
                                // current position, not the one captured at bind time.
                                listener.onVideoPlay(products.get(holder.getAbsoluteAdapterPosition()).getVideoId());
                            }
                        });
                    } else {
                        videoHolder.playButton.setVisibility(View.GONE);
                    }
                }
            });
            // The status listener is installed before loading starts so the load result reaches
            // it.
            videoHolder.productCatalogueImage.loadImage(context, products.get(position).getImageUrl());
        } else {

            final ImageViewHolder imageHolder;
            imageHolder = (ImageViewHolder) holder;
            applySquareSize(imageHolder.productCatalogueImage);
            // The image row follows the same pattern with a reference id. For example, a
            // successful load with referenceId "" hides the enquiry button, and so does a failed
            // load.
            imageHolder.productCatalogueImage.loadImage(context, products.get(position).getImageUrl(), new CustomZoomImageView.LoadListener() {
                @Override
                public void onResult(boolean result) {
                    imageHolder.catalogSeparator.setVisibility(View.VISIBLE);
                    int pos = holder.getAbsoluteAdapterPosition();
                    if (result && pos != RecyclerView.NO_POSITION && products.get(pos).getReferenceId() != null &&
                            !products.get(pos).getReferenceId().equals("")) {
                        imageHolder.enquiryButton.setVisibility(View.VISIBLE);
                        imageHolder.enquiryButton.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                // Both the reference id and the image URL come from the item at
                                // the holder's position when clicked.
                                listener.onEnquiry(products.get(holder.getAbsoluteAdapterPosition()).getReferenceId(), products.get(holder.getAbsoluteAdapterPosition()).getImageUrl());
                            }
                        });
                    } else {
                        imageHolder.enquiryButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            // The row is inflated against the parent for its layout params but not attached;
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_product_catalogue_detail_video, parent, false);
            holder = new ProductCatalogueAdapter.VideoViewHolder(view);
        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.item_home_product_catalogue_detail, parent, false);
            holder = new ProductCatalogueAdapter.ImageViewHolder(view);
        }
        return holder;
    }

    /**
     * Its fields are package-private so the binding class in the same package can assign them.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_catalogue_image)
        CustomImageView productCatalogueImage;
        @BindView(R.id.im_play)
        AppCompatImageView playButton;;
        @BindView(R.id.separator)
        View catalogSeparator;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_catalogue_image)
        CustomZoomImageView productCatalogueImage;
        @BindView(R.id.enquiry_button)
        CustomButton enquiryButton;
        @BindView(R.id.separator)
        View catalogSeparator;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicks from both row types.
     */
    public interface ProductActionListener {

        void onEnquiry(String referenceId, String imageurl);

        void onVideoPlay(String videoId);
    }
}
