/*
 * Shows a horizontal list of offer images, one row per entry in the LayoutsModel's details list,
 * sized so three fit across the screen. The adapter reads the details list once at construction.
 * Each ViewHolder sizes its image once when created and handles taps itself. On a tap it looks up
 * the entry at its current position and opens either the offer detail screen or a web view titled
 * with the model's heading.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class OffersHorizontalAdapter extends RecyclerView.Adapter<OffersHorizontalAdapter.ViewHolder> {
    private LayoutsModel layouts;
    private List<LayoutsModel.LayoutDetails> layoutDetails;
    private Context mContext;

    public OffersHorizontalAdapter(Context mContext, LayoutsModel layouts) {
        this.mContext = mContext;
        this.layouts = layouts;
        initView();
    }

    /**
     * Cached so that getItemCount, binding and click handling all read the same list; it must not
     * be null, since size() is called on it.
     */
    private void initView() {
        layoutDetails = layouts.getDetails();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layouts_item, parent, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding only swaps the image URL; size and click handling were set once when the
        // holder was created.
        String imageUrl = layoutDetails.get(position).getImageUrl();
        holder.offerImage.loadImage(mContext, imageUrl);
    }

    @Override
    public int getItemCount() {
        return layoutDetails.size();
    }

    /**
     * Passes the URL built by MGDUtils.buildWebViewUrl and the title under the "Web url" and
     * "Screen title" extras.
     */
    private void loadWebView(Context context, String targetUrl, String title) {
        String webUrl = MGDUtils.buildWebViewUrl(context, targetUrl);

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("Web url", webUrl);
        intent.putExtra("Screen title", title);
        mContext.startActivity(intent);
    }

    private void showOfferDetails(int offerId) {
        Intent intent = new Intent(mContext, PromotionDetailActivity.class);
        intent.putExtra("Offer Id", offerId);
        mContext.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.offer_image)
        CustomImageView offerImage;

        public ViewHolder(View view, final Context mContext) {
            super(view);
            ButterKnife.bind(this, view);
            setLayoutDesign();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at construction,
                    // because a holder is reused for different rows.
                    setTarget(getLayoutPosition(), mContext);
                }
            });
        }

        private void setTarget(int position, Context context) {
            // Target types other than 1 and 2 make the tap do nothing.
            int targetType = layoutDetails.get(position).getTargetType();

            // 1 opens the offer details, 2 opens the target url in a web view
            if (targetType == 1) {
                showOfferDetails(layoutDetails.get(position).getId());
            } else if (targetType == 2) {
                loadWebView(context, layoutDetails.get(position).getTargetImageUrl(), layouts.getHeading());
            }
        }

        private void setLayoutDesign() {
            // The cast requires the image's parent to be a RelativeLayout; otherwise a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) offerImage.getLayoutParams();

            // For a 1080-pixel-wide screen, width is (1080 - 5) / 3 = 358 with integer division
            // and height is 1080 / 3 = 360, so three images fit in a row.
            int width = MGDUtils.getScreenWidth(mContext);
            layoutParams.width = (width - 5) / 3;
            layoutParams.height = width / 3;

            offerImage.setLayoutParams(layoutParams);
        }
    }
}
