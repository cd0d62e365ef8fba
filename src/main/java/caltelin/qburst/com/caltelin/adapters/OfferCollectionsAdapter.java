/*
 * Shows offer images, one CustomImageView per row, inflated from a layout id chosen by the caller.
 * Each holder sizes its image once, when it is created, from the screen dimensions. Each bind then
 * loads the item's image URL into that view with CENTER_INSIDE scaling.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class OfferCollectionsAdapter extends RecyclerView.Adapter<OfferCollectionsAdapter.ViewHolder> {

    private Context context;
    private int layoutId;
    private List<OfferDetailResponseModel.ImageData> offers;

    /**
     * The layout given as layoutId must contain an offer_item view whose parent is a LinearLayout,
     * because the holder casts that view's layout params to LinearLayout.LayoutParams.
     */
    public OfferCollectionsAdapter(Context context, List<OfferDetailResponseModel.ImageData> offers, int layoutId) {
        this.offers = offers;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MGDUtils.getScreenWidth(context);
        holder.collectionItem.loadImage(context, offers.get(position).getImageUrl());
        holder.collectionItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.offer_item)
        CustomImageView collectionItem;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collectionItem.getLayoutParams();
            // Width is the screen width minus 74 dp converted to pixels, and height is a quarter
            // of the screen height. For example, on a 1080 by 1920 screen where dpToPx(74) is 222,
            // the image becomes 858 by 480 px.
            layoutParams.width = MGDUtils.getScreenWidth(context) - MGDUtils.dpToPx(74);
            layoutParams.height = MGDUtils.getScreenHeight(context) / 4;
            collectionItem.setLayoutParams(layoutParams);
        }
    }
}
