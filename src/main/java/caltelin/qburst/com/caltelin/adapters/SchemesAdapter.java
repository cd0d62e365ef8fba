/*
 * Shows one image per scheme in a RecyclerView, each sized to a third of the screen width, and a
 * click opens WebViewActivity on that scheme's page with its title. The adapter reads schemes on
 * each bind and each click, so changes to the caller's list show up there.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.models.SchemeImageData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class SchemesAdapter extends RecyclerView.Adapter<SchemesAdapter.ViewHolder> {

    private Context context;
    private List<SchemeImageData> schemes;

    public SchemesAdapter(Context context, List<SchemeImageData> schemes) {
        this.context = context;
        this.schemes = schemes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed to inflate, layout attributes on the row's root element are not
        // turned into layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_images, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SchemesAdapter.ViewHolder holder, int position) {
        // Only spaces are escaped: "new offer.png" becomes "new%20offer.png", and other characters
        // pass unchanged.
        final String imageUrl = schemes.get(position).getImageUrl().replaceAll(" ", "%20");
        holder.schemeImage.loadImage(context, imageUrl);
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_image)
        CustomImageView schemeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the image's parent in the row layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) schemeImage.getLayoutParams();
            // Integer division of the width less 5: a width of 1080 gives 358 per image.
            layoutParams.width = (MGDUtils.getScreenWidth(context) - 5) / 3;
            schemeImage.setLayoutParams(layoutParams);
            itemView.getId();
            itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // getLayoutPosition is read at click time, so the scheme matches the row as it
                    // is shown now.
                    final String title = schemes.get(getLayoutPosition()).getTitle();
                    openScheme(schemes.get(getLayoutPosition()).getSchemeId(), title);
                }
            });
        }
    }

    private void openScheme(String schemeId, String screenTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // schemeId is appended as text straight after the query value already in the base address,
        // so it extends that value.
        String schemePageUrl = "https://customerapp.example/scheme/?scheme_id=10" + schemeId;
        // The result of MGDUtils.buildUrlWithLocation is what the web view gets, under "Web url",
        // with the title under "Screen title".
        schemePageUrl = MGDUtils.buildUrlWithLocation(context, schemePageUrl);
        intent.putExtra("Web url", schemePageUrl);
        intent.putExtra("Screen title",  screenTitle);
        context.startActivity(intent);
    }

}
