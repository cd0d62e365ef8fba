/*
 * Shows a list of appointments as RecyclerView rows and opens a detail dialog when a row's receipt
 * link is tapped. onBindViewHolder first resets the views that depend on the appointment type,
 * then sets the location title and the piece and weight fields to match "Product Delivery",
 * "Meeting" or "Weight Collection". The receipt listener picks one of three dialog classes by the
 * same type strings, passes the appointment id in a Bundle and shows the dialog through the host
 * activity. Taps are throttled by one timestamp shared by every row, and a dialog opens only while
 * MGDApplication reports the device as online.
 */
package caltelin.qburst.com.caltelin.models;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.fragments.CreateAppointmentMeetingPopup;
import caltelin.qburst.com.caltelin.fragments.CreateAppointmentProductDeliveryPopUpFragment;
import caltelin.qburst.com.caltelin.fragments.CreateAppointmentWeightCollectionPopup;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is stored as passed, not copied, so getItemCount and binding always read
     * its current contents.
     */
    private List<AppoinmentList> appoinmentListRV;
    private BaseActivity hostActivity;
    /**
     * Shared by all rows: after a tap is accepted on any row, taps on every row are ignored for
     * the next 1000 ms.
     */
    private long mLastClickTime = 0;


    public AppointmentsAdapter(Context context, BaseActivity hostActivity, List<AppoinmentList> appoinmentLists) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.hostActivity = hostActivity;
        this.appoinmentListRV = appoinmentLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are read against it.
        View itemView = layoutInflater.inflate(R.layout.appoinment_layout_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AppoinmentList appoinmentListData = appoinmentListRV.get(position);
        if(MGDUtils.isNotEmpty(appoinmentListData.getDate()))
            holder.tvDate.setText(appoinmentListData.getDate());
        else
            holder.tvDate.setText("");
        // Holders are recycled, so the type-dependent views are reset on every bind; without this,
        // a row reused from a Product Delivery item would keep its pieces and weight visible. A
        // type that is empty or matches no branch ends with a blank title and these four views
        // hidden.
        holder.tvAppointmentType.setText("");
        holder.deliveryLocationTitle.setText("");
        holder.totalPcsTitle.setVisibility(View.GONE);
        holder.totalWeightTitle.setVisibility(View.GONE);
        holder.tvTotalPcs.setVisibility(View.GONE);
        holder.tvTotalWeight.setVisibility(View.GONE);
        if (MGDUtils.isNotEmpty(appoinmentListData.getAppointmentType())){
            holder.tvAppointmentType.setText(appoinmentListData.getAppointmentType());

            // The match ignores case, so "product delivery" or "PRODUCT DELIVERY" both take this
            // branch.
            if (appoinmentListData.getAppointmentType().equalsIgnoreCase("Product Delivery")) {
                holder.deliveryLocationTitle.setText("Delivery Location:");
                holder.totalPcsTitle.setVisibility(View.VISIBLE);
                holder.totalWeightTitle.setVisibility(View.VISIBLE);
                holder.tvTotalPcs.setVisibility(View.VISIBLE);
                holder.tvTotalWeight.setVisibility(View.VISIBLE);

                if (appoinmentListData.getTotalPcs() != null)
                    holder.tvTotalPcs.setText(appoinmentListData.getTotalPcs().toString());
                else
                    holder.tvTotalPcs.setText("");
                // The weight's toString gets a " gms" suffix, so a weight of 25 shows as "25 gms";
                // a null weight shows as blank with no suffix.
                if (appoinmentListData.getTotalWeight() != null)
                    holder.tvTotalWeight.setText(appoinmentListData.getTotalWeight().toString()+" gms");
                else
                    holder.tvTotalWeight.setText("");

            } else if (appoinmentListData.getAppointmentType().equalsIgnoreCase("Meeting")) {
                holder.deliveryLocationTitle.setText("Meeting Location:");
                holder.totalPcsTitle.setVisibility(View.GONE);
                holder.totalWeightTitle.setVisibility(View.GONE);
                holder.tvTotalPcs.setVisibility(View.GONE);
                holder.tvTotalWeight.setVisibility(View.GONE);

            } else if (appoinmentListData.getAppointmentType().equalsIgnoreCase("Weight Collection")) {
                holder.deliveryLocationTitle.setText("Collection Point:");
                holder.totalPcsTitle.setVisibility(View.GONE);
                holder.totalWeightTitle.setVisibility(View.GONE);
                holder.tvTotalPcs.setVisibility(View.GONE);
                holder.tvTotalWeight.setVisibility(View.GONE);
            }
        }
        if (MGDUtils.isNotEmpty(appoinmentListData.getAgentName()))
            holder.tvAgentName.setText(appoinmentListData.getAgentName());
        else
            holder.tvAgentName.setText("");
        // The id is an object here; it is shown through toString, and a null id shows as blank.
        if(appoinmentListData.getAppointmentId()!= null)
            holder.tvAppointmentId.setText(appoinmentListData.getAppointmentId().toString());
        else
            holder.tvAppointmentId.setText("");
        if(MGDUtils.isNotEmpty(appoinmentListData.getDeliveryLocation()))
            holder.tvDeliveryLocation.setText(appoinmentListData.getDeliveryLocation());
        else
            holder.tvDeliveryLocation.setText("");

        // Each bind sets a new listener that replaces the earlier one and captures this position's
        // item, so a recycled row opens the appointment it now shows.
        holder.showReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is stored before the online check. For example, after an accepted tap
                // at 5000 ms, a tap at 5800 ms is dropped (800 < 1000) and a tap at 6000 ms goes
                // through, even if the first tap only showed the offline alert.
                mLastClickTime = SystemClock.elapsedRealtime();
                if (MGDApplication.isOnline()) {
                    DialogFragment dialog = null;
                    Bundle arguments = null;
                    // Putting the constant first makes a null type fail all three tests and reach
                    // the return below, instead of throwing.
                    if ("Product Delivery".equalsIgnoreCase(appoinmentListData.getAppointmentType())) {
                        dialog = new CreateAppointmentProductDeliveryPopUpFragment();
                        arguments = new Bundle();
                    } else if ("Meeting".equalsIgnoreCase(appoinmentListData.getAppointmentType())) {
                        dialog = new CreateAppointmentMeetingPopup();
                        arguments = new Bundle();
                    } else if ("Weight Collection".equalsIgnoreCase(appoinmentListData.getAppointmentType())) {
                        dialog = new CreateAppointmentWeightCollectionPopup();
                        arguments = new Bundle();
                    } else {
                        return;
                    }
                    // This runs after the dialog object is built; with a null id nothing is shown
                    // and the dialog is simply dropped.
                    if (appoinmentListData.getAppointmentId() == null) {
                        return;
                    }

                    // The id is passed as a string under the key "appointmentId".
                    arguments.putString("appointmentId", appoinmentListData.getAppointmentId().toString());
                    dialog.setArguments(arguments);
                    // These dialogs are android.app.DialogFragment, so the host's platform
                    // FragmentManager is used; the tag is empty.
                    dialog.show(hostActivity.getFragmentManager(), "");
                } else {
                    MGDUtils.showNoInternetAlert(hostActivity);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return appoinmentListRV.size();
    }

    /**
     * The fields are package-private so the binding class can assign them; ButterKnife.bind in the
     * constructor fills them all, and it throws if any of the ids is missing from the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.show_receipt)
        FontTextView showReceipt;
        @BindView(R.id.tv_date)
        FontTextView tvDate;
        @BindView(R.id.tv_appointment_type)
        FontTextView tvAppointmentType;
        @BindView(R.id.tv_agent_name)
        FontTextView tvAgentName;
        @BindView(R.id.tv_appointment_id)
        FontTextView tvAppointmentId;
        @BindView(R.id.tv_delivery_location)
        FontTextView tvDeliveryLocation;
        @BindView(R.id.tv_total_pcs)
        FontTextView tvTotalPcs;
        @BindView(R.id.tv_total_weight)
        FontTextView tvTotalWeight;

        @BindView(R.id.tv_delivery_location_title)
        FontTextView deliveryLocationTitle;
        @BindView(R.id.tv_total_pcs_title)
        FontTextView totalPcsTitle;
        @BindView(R.id.tv_total_weight_title)
        FontTextView totalWeightTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
