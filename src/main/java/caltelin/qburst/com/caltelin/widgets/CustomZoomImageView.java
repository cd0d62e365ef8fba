/*
 * Image container that shows a loader until content arrives, either a remote URL loaded through
 * Picasso, a bitmap or a drawable resource. Every path that fills the image hides the loader, and
 * it is also hidden at construction when no network is available.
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

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import pl.droidsonroids.gif.GifImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CustomZoomImageView extends RelativeLayout {
    @BindView(R.id.content_image)
    ImageView contentImage;
    @BindView(R.id.loader)
    GifImageView loader;

    public CustomZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_zoom_imageview,null);
        addView(view);
        ButterKnife.bind(this,view);
        if(!MGDUtils.isNetworkAvailable(getContext()))
            hideLoader();
    }

    public void hideLoader() {
        loader.setVisibility(GONE);
    }

    public void loadImage(Context context, String imageUrl, final LoadListener listener) {
        // A null or empty URL does nothing: the loader stays visible and the listener is never
        // called.
        if (imageUrl!=null && !imageUrl.isEmpty()) {
            // Spaces are percent-encoded, so "a b.jpg" becomes "a%20b.jpg"; other characters pass
            // through as given.
            imageUrl = imageUrl.replaceAll(" ","%20");
            // Picasso calls back once the request ends; listener must be non-null on this path and
            // learns the outcome before the loader is hidden.
            Picasso.get().load(imageUrl).into(contentImage,
                    new Callback() {
                        @Override
                        public void onError(Exception e) {
                            listener.onResult(false);
                            hideLoader();
                        }

                        @Override
                        public void onSuccess() {
                            listener.onResult(true);
                            hideLoader();
                        }
                    });
        }
    }

    public void setBitmapImage(Bitmap imageBitmap){
        hideLoader();
        contentImage.setImageBitmap(imageBitmap);
    }

    public void setImageResource(int resourceId) {
        hideLoader();
        contentImage.setImageResource(resourceId);
    }

    /**
     * Affects only the inner image; the loader keeps its own scaling.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        contentImage.setScaleType(scaleType);
    }

    public interface LoadListener {
        void onResult(boolean success);
    }
}
