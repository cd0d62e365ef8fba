/*
 * Shows brand collection media as full-width square items, choosing a video layout when an item
 * has a video URL and an image layout otherwise. Each bind sizes the item to the screen width and
 * starts loading the image. In the load callback it shows the separator and either a play button
 * or an enquiry button. Clicks go to the BrandActionListener, which receives either the video URL
 * or the product id and image URL of the item at the holder's position at click time.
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
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomZoomImageView;

public class BrandCollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OfferDetailResponseModel.ImageData> images;
    private BrandActionListener listener;
    /**
     * Screen width, read once at construction and used as both the width and the height of every
     * item.
     */
    int imageSize;

    public BrandCollectionsAdapter(Context context, List<OfferDetailResponseModel.ImageData> images, BrandActionListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        imageSize = MGDUtils.getScreenWidth(context);
    }

    /**
     * The layout params are cast to ConstraintLayout.LayoutParams, so the image must sit directly
     * in a ConstraintLayout in both item layouts or this throws ClassCastException. Example: a
     * screen width of 1080 makes each item 1080 by 1080.
     */
    private void applyImageSize(RelativeLayout mImageView) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = layoutParams.width = imageSize;
        mImageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null video URL means an image item; an empty string still counts as video here, and
        // the play button is then hidden at load time.
        if (images.get(position).getVideoUrl() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips holders that are no longer attached to an adapter position.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        String image_url = images.get(position).getImageUrl();
        if (holder.getItemViewType() == 1) {
            VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
            applyImageSize(videoViewHolder.brandImage);
            // Clears any click listener left from an earlier item this holder showed, so a preview
            // that fails to load cannot start the old video.
            videoViewHolder.brandImage.setOnClickListener(null);
            videoViewHolder.brandImage.setImageLoaderStatus(new CustomImageView.LoadStatusListener() {
                @Override
                public void onLoadResult(boolean isSuccess) {
                    videoViewHolder.catalogSeparator.setVisibility(View.VISIBLE);
                    // The position is read again here because the load finishes later, when the
                    // holder may have been unbound or moved. The play button and the click handler
                    // appear only for a successful load of an item with a non-empty video URL.
                    if (isSuccess && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION && images.get(holder.getAbsoluteAdapterPosition()).getVideoUrl() != null && !images.get(holder.getAbsoluteAdapterPosition()).getVideoUrl().equals("")) {
                        videoViewHolder.playButton.setVisibility(View.VISIBLE);
                        videoViewHolder.brandImage.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                // The URL is looked up at click time rather than captured at bind
                                // time, so it follows the holder's current item.
                                listener.onVideoPlay(images.get(holder.getAbsoluteAdapterPosition()).getVideoUrl());
                            }
                        });
                    } else {
                        videoViewHolder.playButton.setVisibility(View.GONE);
                    }
                }
            });
            // The video branch loads the image URL unchanged, while the image branch below encodes
            // spaces.
            videoViewHolder.brandImage.loadImage(context, images.get(position).getImageUrl());
        } else {
            ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
            applyImageSize(imageViewHolder.brandImage);
            // Spaces become %20, so "a b.jpg" loads as "a%20b.jpg"; all other characters are
            // passed through unchanged.
            imageViewHolder.brandImage.loadImage(context, image_url.replaceAll(" ", "%20"), new CustomZoomImageView.LoadListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    imageViewHolder.catalogSeparator.setVisibility(View.VISIBLE);
                    // The enquiry button shows only for a successful load of an item with a
                    // non-empty product id; otherwise it is hidden.
                    if (isSuccess && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION && images.get(holder.getAbsoluteAdapterPosition()).getProductId() != null && !images.get(holder.getAbsoluteAdapterPosition()).getProductId().equals("")) {
                        imageViewHolder.enquiryButton.setVisibility(View.VISIBLE);
                        imageViewHolder.enquiryButton.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                listener.onEnquiry(images.get(holder.getAbsoluteAdapterPosition()).getProductId(),
                                        images.get(holder.getAbsoluteAdapterPosition()).getImageUrl());
                            }
                        });
                    } else {
                        imageViewHolder.enquiryButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 from getItemViewType selects the video layout.
        if (viewType == 1) {
            View videoView = LayoutInflater.from(context).inflate(R.layout.brand_collections_video_item, parent, false);
            return new VideoViewHolder(videoView);
        } else {
            View imageView = LayoutInflater.from(context).inflate(R.layout.brand_collections, parent, false);
            return new ImageViewHolder(imageView);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_image)
        CustomZoomImageView brandImage;
        @BindView(R.id.enquiry_button)
        CustomButton enquiryButton;
        @BindView(R.id.separator)
        View catalogSeparator;

        ImageViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_image)
        CustomImageView brandImage;
        @BindView(R.id.im_play)
        AppCompatImageView playButton;;
        @BindView(R.id.separator)
        View catalogSeparator;

        VideoViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Callbacks for the two user actions; the adapter calls them from click handlers, so they run
     * on the main thread.
     */
    public interface BrandActionListener {
        void onEnquiry(String productivId, String brandImage);

        void onVideoPlay(String videoUrl);
    }
}
