/*
 * Wraps an ImageView and an animated GIF loader in a layout inflated at construction, and fills
 * the image from a URL through Picasso, from a bitmap or from a resource. The loader stays visible
 * until a URL load finishes or a local image is set. It is hidden at once when there is no network
 * at construction. Most URL loads encode spaces and apply a circle or rounded-corner
 * transformation, and report the result either to a listener passed with the call or to the one
 * stored by setImageLoaderStatus, depending on the method.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.image.CircleTransformation;
import app.image.RoundedCornersTransformation;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import pl.droidsonroids.gif.GifImageView;

public class CustomImageView extends RelativeLayout {

    @BindView(R.id.content_image)
    ImageView contentImage;
    /**
     * Stored listener used by loadImage and loadRoundedImage. It may stay null, and their
     * callbacks check for that.
     */
    LoadStatusListener loadStatusListener;
    @BindView(R.id.loader)
    GifImageView loader;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // addView then gives it default parameters.
        View view = inflater.inflate(R.layout.custome_imageview, null);
        addView(view);
        // Binding fills contentImage and loader from the inflated view; both are null before this
        // call.
        ButterKnife.bind(this, view);

        // The network is checked only once, here; later loads still hide the loader from their
        // callbacks.
        if (!MGDUtils.isNetworkAvailable(getContext())) {
            hideLoader();
        }
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    public void loadImageWithListener(Context context,String imageUrl,final LoadStatusListener loadStatusListener) {
        // A null or empty URL starts no request and fires no callback, so the loader stays
        // visible.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Only spaces are encoded, e.g. "a b.jpg" becomes "a%20b.jpg".
            String encodedImageURl = imageUrl.replaceAll(" ", "%20");
            Picasso.get().load(encodedImageURl).transform(new CircleTransformation()).into(contentImage, new Callback() {
                @Override
                public void onSuccess() {
                    // This listener comes from the argument and must be non-null; it is separate
                    // from the one set by setImageLoaderStatus.
                    loadStatusListener.onLoadResult(true);
                    hideLoader();
                }

                @Override
                public void onError(Exception e) {
                    loadStatusListener.onLoadResult(false);
                    hideLoader();
                }
            });
        }
    }

    public void loadImage(Context context,String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String encodedImageURl = imageUrl.replaceAll(" ", "%20");
            Picasso.get().load(encodedImageURl).into(contentImage, new Callback() {
                @Override
                public void onSuccess() {
                    hideLoader();
                    // The stored listener is told after the loader is hidden;
                    // loadImageWithListener tells its listener first.
                    if (loadStatusListener != null) {
                        loadStatusListener.onLoadResult(true);
                    }
                }

                @Override
                public void onError(Exception e) {
                    hideLoader();
                    if (loadStatusListener != null) {
                        loadStatusListener.onLoadResult(false);
                    }
                }
            });
        }
    }

    public void loadImageResized(Context context,String imageURL, int width, int height) {
        // Unlike the other URL loaders, this passes the URL unchanged, skips the null and empty
        // check and tells no listener. The request is resized to width by height before the corner
        // transformation.
        Picasso.get().load(imageURL).resize(width, height).transform(new RoundedCornersTransformation(20)).into(contentImage, new Callback() {
            @Override
            public void onSuccess() {
                hideLoader();
            }

            @Override
            public void onError(Exception e) {
                hideLoader();
            }
        });
    }

    public void loadRoundedImage(Context context,String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String encodedImageURl = imageUrl.replaceAll(" ", "%20");
            Picasso.get().load(encodedImageURl).transform(new RoundedCornersTransformation(20)).into(contentImage, new Callback() {
                @Override
                public void onSuccess() {
                    hideLoader();
                    if (loadStatusListener != null) {
                        loadStatusListener.onLoadResult(true);
                    }
                }

                @Override
                public void onError(Exception e) {
                    hideLoader();
                    if (loadStatusListener != null) {
                        loadStatusListener.onLoadResult(false);
                    }
                }
            });
        }
    }

    public void setBitmapImage(Bitmap bitmap) {
        // Setting a local image ends the loading state directly, because no Picasso callback fires
        // for it.
        hideLoader();
        contentImage.setImageBitmap(bitmap);
    }

    public void setImageLoaderStatus(LoadStatusListener loadStatusListener) {
        this.loadStatusListener = loadStatusListener;
    }

    public void setImageResource(int resourceID) {
        hideLoader();
        contentImage.setImageResource(resourceID);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Applies to the inner ImageView, not to this layout.
        contentImage.setScaleType(scaleType);
    }

    public interface LoadStatusListener {
        /**
         * result is true after a successful load and false after an error.
         */
        void onLoadResult(boolean result);
    }
}
