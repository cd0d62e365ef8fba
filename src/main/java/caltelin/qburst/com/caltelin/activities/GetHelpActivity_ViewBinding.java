/*
 * Connects each annotated GetHelpActivity view field to its view in a given root, looked up by id,
 * and disconnects them again. The constructor must run before the activity touches any bound view.
 * unbind releases those references and may run only once per binding.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class GetHelpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound; null marks the binding as already cleared.
   */
  private GetHelpActivity target;

  public GetHelpActivity_ViewBinding(GetHelpActivity target, View source) {
    this.target = target;

    // Each id is looked up in source and assigned to the matching field. A missing view, or one of
    // another type, fails at once with the quoted field name in the error, so layout changes show
    // up at binding time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'etFirstName'", CustomFontEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'etLastName'", CustomFontEditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.advance_country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.advance_mobile_no, "field 'etMobile'", CustomFontEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", CustomFontEditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnCancel'", CustomButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
    target.etselectLocation = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'etselectLocation'", CustomACTextView.class);
    target.etSelectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'etSelectType'", CustomACTextView.class);
    target.rlScreenshotWrapper = Utils.findRequiredViewAsType(source, R.id.rl_govt_proof_wrapper, "field 'rlScreenshotWrapper'", RelativeLayout.class);
    target.imScreenshot = Utils.findRequiredViewAsType(source, R.id.im_proof, "field 'imScreenshot'", AppCompatImageView.class);
    target.rlImageWrapper = Utils.findRequiredViewAsType(source, R.id.rl_image_wrapper, "field 'rlImageWrapper'", RelativeLayout.class);
    target.llImageClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llImageClose'", LinearLayoutCompat.class);
    target.tvUploadScreenshot = Utils.findRequiredViewAsType(source, R.id.upload_text, "field 'tvUploadScreenshot'", FontTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", FontTextView.class);
    target.etIssueDescription = Utils.findRequiredViewAsType(source, R.id.issue_description, "field 'etIssueDescription'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    GetHelpActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the state check above catches any
    // repeat call.
    this.target = null;

    // Clears every bound field so the activity no longer holds its views; any later use of them
    // sees null.
    target.toolbar = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.countryCodePicker = null;
    target.etMobile = null;
    target.etEmail = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.etselectLocation = null;
    target.etSelectType = null;
    target.rlScreenshotWrapper = null;
    target.imScreenshot = null;
    target.rlImageWrapper = null;
    target.llImageClose = null;
    target.tvUploadScreenshot = null;
    target.tvDescription = null;
    target.etIssueDescription = null;
  }
}
