/*
 * Connects the ViewAccountFragment's view fields to the views of its layout by id, and nulls them
 * all in unbind. The constructor binds the root and header layouts, the info and edit image
 * buttons, the text views for personal and residential details, the toolbar, two state layouts and
 * the unlink and cancel buttons.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class ViewAccountFragment_ViewBinding implements Unbinder {
  private ViewAccountFragment target;

  /**
   * Each call looks up the id under source, casts it to the listed class and assigns it; a missing
   * id or wrong type throws with the quoted field name, so the whole binding fails at the first
   * bad view.
   */
  public ViewAccountFragment_ViewBinding(ViewAccountFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Field and id names differ in places: cvLayout is the account_name_wrapper view, and
    // btnResidentialAddress is the btnEditResidentialAddress view.
    target.cvLayout = Utils.findRequiredViewAsType(source, R.id.account_name_wrapper, "field 'cvLayout'", RelativeLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", ImageView.class);
    target.btnEditEmail = Utils.findRequiredViewAsType(source, R.id.btnEditEmail, "field 'btnEditEmail'", ImageView.class);
    target.btnEditGender = Utils.findRequiredViewAsType(source, R.id.btnEditGender, "field 'btnEditGender'", ImageView.class);
    target.btnResidentialAddress = Utils.findRequiredViewAsType(source, R.id.btnEditResidentialAddress, "field 'btnResidentialAddress'", ImageView.class);
    // These personal-detail text views use ids ending in Text or text with mixed case, so each
    // must match the layout exactly.
    target.tvSalutation = Utils.findRequiredViewAsType(source, R.id.tvSalutationText, "field 'tvSalutation'", FontTextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstNameText, "field 'tvFirstName'", FontTextView.class);
    target.tvLastname = Utils.findRequiredViewAsType(source, R.id.tvLastNameText, "field 'tvLastname'", FontTextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberText, "field 'tvMobileNumber'", FontTextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailIdText, "field 'tvEmailId'", FontTextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tvOccupationText, "field 'tvOccupation'", FontTextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationalityText, "field 'tvNationality'", FontTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvStateText, "field 'tvState'", FontTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGenderText, "field 'tvGender'", FontTextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirthText, "field 'tvDateOfBirth'", FontTextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatusText, "field 'tvMaritalStatus'", FontTextView.class);
    target.tvWeddingAnniversary = Utils.findRequiredViewAsType(source, R.id.tvWeddingAnniversaryText, "field 'tvWeddingAnniversary'", FontTextView.class);
    target.tvFestival = Utils.findRequiredViewAsType(source, R.id.tvFestivalCelebratedText, "field 'tvFestival'", FontTextView.class);
    // Ids such as tvAgeBrackettext and tvStateT_ext are matched literally against the layout.
    target.tvAgeBracket = Utils.findRequiredViewAsType(source, R.id.tvAgeBrackettext, "field 'tvAgeBracket'", FontTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountryText, "field 'tvCountry'", FontTextView.class);
    // tvStateResidential and tvState bind to different ids, tvStateT_ext and tvStateText, keeping
    // the residential state apart from the other state view.
    target.tvStateResidential = Utils.findRequiredViewAsType(source, R.id.tvStateT_ext, "field 'tvStateResidential'", FontTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity_AreaText, "field 'tvCity'", FontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddresstext, "field 'tvAddress'", FontTextView.class);
    target.tvPoBox = Utils.findRequiredViewAsType(source, R.id.tvPoBoxText, "field 'tvPoBox'", FontTextView.class);
    // The toolbar is bound as MGDToolBarLayout, so the view with id toolbar must be of that class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    // stateLayout and residentialStateLayout are separate LinearLayouts, paired with the two state
    // text views above.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", LinearLayout.class);
    target.btnUnlink = Utils.findRequiredViewAsType(source, R.id.btn_unlink, "field 'btnUnlink'", CustomButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", CustomButton.class);
    target.residentialStateLayout = Utils.findRequiredViewAsType(source, R.id.residentialStateLayout, "field 'residentialStateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAccountFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here in the same order; a field added to one
    // list must be added to the other.
    target.rootView = null;
    target.cvLayout = null;
    target.infoButton = null;
    target.btnEditEmail = null;
    target.btnEditGender = null;
    target.btnResidentialAddress = null;
    target.tvSalutation = null;
    target.tvFirstName = null;
    target.tvLastname = null;
    target.tvMobileNumber = null;
    target.tvEmailId = null;
    target.tvOccupation = null;
    target.tvNationality = null;
    target.tvState = null;
    target.tvGender = null;
    target.tvDateOfBirth = null;
    target.tvMaritalStatus = null;
    target.tvWeddingAnniversary = null;
    target.tvFestival = null;
    target.tvAgeBracket = null;
    target.tvCountry = null;
    target.tvStateResidential = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvPoBox = null;
    target.toolbar = null;
    target.stateLayout = null;
    target.btnUnlink = null;
    target.btnCancel = null;
    target.residentialStateLayout = null;
  }
}
