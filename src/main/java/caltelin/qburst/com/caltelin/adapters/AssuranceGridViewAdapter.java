/*
 * Shows assurance categories as a grid of image and label cells backed by a list of
 * AssuranceDetailsModel. A tap behaves differently by host. In AssuranceDetailActivity it reloads
 * details for a newly picked category through AssuranceDetailsPresenter and retitles the toolbar.
 * Anywhere else it opens AssuranceDetailActivity with the category, its id and the whole list.
 * Either way the tapped position is stored in a static field and the grid is redrawn, and getView
 * fades the stored position only inside AssuranceDetailActivity.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AssuranceDetailActivity;
import app.presenter.AssuranceDetailsPresenter;
import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel;
import caltelin.qburst.com.caltelin.models.AssuranceRequestModel;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class AssuranceGridViewAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Static, so the value outlives every adapter instance and is shared by all of them; -1 means
     * nothing picked. Tapping cell 2 on another screen stores 2, so the adapter in the opened
     * detail screen fades cell 2 as well.
     */
    private static int clickedPosition = -1;
    private static final float OPCAITY = 0.3f;
    private List<AssuranceDetailsModel> assuranceDetails;



    public class ViewHolder {

        @BindView(R.id.assurance_item_image)
        CustomImageView assuranceItemImage;
        @BindView(R.id.assurance_item_text)
        TextView assuranceItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }


    private void setClickedPosition(int clickedPosition){
        AssuranceGridViewAdapter.clickedPosition = clickedPosition;
    }

    public AssuranceGridViewAdapter(List<AssuranceDetailsModel> assuranceDetails, Context context) {
        this.context=context;
        this.assuranceDetails = assuranceDetails;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return assuranceDetails.size();
    }

    @Override
    public AssuranceDetailsModel getItem(int position) {
        return assuranceDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no recycled view
        // carries an old alpha or listener.
        View gridItemView=inflater.inflate(R.layout.assurance_grid_item,null);
        ViewHolder viewHolder = new ViewHolder(gridItemView);
        viewHolder.assuranceItemImage.loadImage(context,assuranceDetails.get(position).getImageUrl());
        viewHolder.assuranceItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.assuranceItemText.setText(assuranceDetails.get(position).getCategory());

        /* Change the Opacity of the Selected item*/
        if(position==clickedPosition && context instanceof AssuranceDetailActivity)
            gridItemView.setAlpha(OPCAITY);

        gridItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof AssuranceDetailActivity) {
                    // Check whether the click is done on the same item.
                    if(position!=clickedPosition) {
                        getAssuranceDetail(position);
                    }
                }else{
                    //Switch to Assurance Detail screen
                    redirectToAssuranceDetailScreen(position);
                }

                // Stored after the branch so the same-item check above compares against the
                // previous pick; notifyDataSetChanged then redraws every cell so only the new pick
                // is faded.
                setClickedPosition(position);
                notifyDataSetChanged();
            }
        });
        return gridItemView;
    }

    private void redirectToAssuranceDetailScreen(int position) {
        Intent intent = new Intent(context,AssuranceDetailActivity.class);
        intent.putExtra("category",assuranceDetails.get(position).getCategory());
        intent.putExtra("id",assuranceDetails.get(position).getId());
        // The cast needs the list given to the constructor to be Serializable, for example an
        // ArrayList, or it throws ClassCastException.
        intent.putExtra("assuranceGridDetails",(Serializable) assuranceDetails);
        context.startActivity(intent);
    }

    private void getAssuranceDetail(int position) {

        // Country, state and city come from cached user preferences and go with the category id
        // into the request. This method runs only from the click path that has already checked
        // that the context is an AssuranceDetailActivity.
        String country = PreferenceStore.getMgdCache(context).readCache("User's country");
        String state = PreferenceStore.getMgdCache(context).readCache("User's state");
        String city = PreferenceStore.getMgdCache(context).readCache("User's city");

        ((AssuranceDetailActivity) context).showProgress2();
        AssuranceDetailsPresenter restClient = new AssuranceDetailsPresenter(context,(AssuranceDetailActivity)context);
        restClient.loadAssuranceDetails(new AssuranceRequestModel(country,state,city, Integer.toString(assuranceDetails.get(position).getId())));
        ((AssuranceDetailActivity)context).setToolbarTitle(assuranceDetails.get(position).getCategory());
    }

}
