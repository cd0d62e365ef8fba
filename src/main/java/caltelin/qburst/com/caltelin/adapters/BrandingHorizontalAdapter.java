/*
 * Feeds a RecyclerView with one square brand image per entry of the BrandModel's brand list. Each
 * holder sizes its image when it is created. Each bind loads the image URL and sets a tap that
 * starts BrandDetailsActivity for a result, passing the brand's name and id.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BrandDetailsActivity;
import caltelin.qburst.com.caltelin.models.BrandModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class BrandingHorizontalAdapter extends RecyclerView.Adapter<BrandingHorizontalAdapter.ViewHolder> {

    private BrandModel model;
    private Context context;

    public BrandingHorizontalAdapter(Context context,BrandModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the item's layout params against the
        // list without attaching the view, which RecyclerView does itself.
        View brandsView = LayoutInflater.from(context).inflate(R.layout.brands_list_item, parent, false);
        BrandingHorizontalAdapter.ViewHolder holder = new BrandingHorizontalAdapter.ViewHolder(brandsView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //code to show the brand image and open the brand detail screen on click
        holder.brandImage.loadImage(context,model.getBrandDetails().get(position).getImageUrl());
        // The listener captures position at bind time and is replaced on each rebind.
        holder.brandImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,BrandDetailsActivity.class);
                intent.putExtra("Brand name",model.getBrandDetails().get(position).getText());
                intent.putExtra("Brand_ID",model.getBrandDetails().get(position).getBrandId());
                ((Activity)context).startActivityForResult(intent,4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.getBrandDetails().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.brand_image)
        CustomImageView brandImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ViewGroup.LayoutParams brandParams=brandImage.getLayoutParams();
            // Integer division by 3 makes each image a square one third of the screen width, e.g.
            // a width of 1080 from getScreenWidth gives 360 by 360.
            brandParams.width=MGDUtils.getScreenWidth(context)/3;
            brandParams.height=brandParams.width;
            brandImage.setLayoutParams(brandParams);
        }
    }
}
