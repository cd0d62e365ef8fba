/*
 * Fills the view fields of an AppointmentsAdapter.ViewHolder from one inflated row and clears them
 * again on unbind. The constructor looks up eleven FontTextViews by resource id and writes each
 * into the holder field of the same name. The holder fields are package-private, so this class can
 * assign them directly. unbind drops the reference to the holder first and then nulls every field,
 * so a binding can be cleared only once.
 */
package caltelin.qburst.com.caltelin.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AppointmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that are already
   * cleared.
   */
  private AppointmentsAdapter.ViewHolder target;

  public AppointmentsAdapter$ViewHolder_ViewBinding(AppointmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view is not a
    // FontTextView; the quoted field name appears in that error message.
    target.showReceipt = Utils.findRequiredViewAsType(source, R.id.show_receipt, "field 'showReceipt'", FontTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", FontTextView.class);
    target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type, "field 'tvAppointmentType'", FontTextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", FontTextView.class);
    target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id, "field 'tvAppointmentId'", FontTextView.class);
    target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location, "field 'tvDeliveryLocation'", FontTextView.class);
    target.tvTotalPcs = Utils.findRequiredViewAsType(source, R.id.tv_total_pcs, "field 'tvTotalPcs'", FontTextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", FontTextView.class);
    target.deliveryLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location_title, "field 'deliveryLocationTitle'", FontTextView.class);
    target.totalPcsTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_pcs_title, "field 'totalPcsTitle'", FontTextView.class);
    target.totalWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_weight_title, "field 'totalWeightTitle'", FontTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still reaches the
    // holder after this.target is null.
    AppointmentsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showReceipt = null;
    target.tvDate = null;
    target.tvAppointmentType = null;
    target.tvAgentName = null;
    target.tvAppointmentId = null;
    target.tvDeliveryLocation = null;
    target.tvTotalPcs = null;
    target.tvTotalWeight = null;
    target.deliveryLocationTitle = null;
    target.totalPcsTitle = null;
    target.totalWeightTitle = null;
  }
}
