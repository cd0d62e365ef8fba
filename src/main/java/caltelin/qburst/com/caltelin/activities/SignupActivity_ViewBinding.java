/*
 * Attaches SignupActivity's annotated fields to views in the inflated layout and routes
 * register-button clicks to onSignupBtnClick. The constructor finds each view by id through
 * ButterKnife's Utils, which fails if a view is missing or has the wrong type, and keeps the
 * button so unbind can detach its listener. unbind clears the target and every field, so a second
 * call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings already cleared.
   */
  private SignupActivity target;

  /**
   * The register button, kept so unbind can remove its click listener.
   */
  private View signUpView;

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameET'", CustomACTextView.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameET'", CustomACTextView.class);
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberET'", CustomACTextView.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", CustomACTextView.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", CustomACTextView.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordET'", CustomACTextView.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'dobET'", CustomACTextView.class);
    // The register view is looked up once and used both as the signUpBtn field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.register, "field 'signUpBtn' and method 'onSignupBtnClick'");
    target.signUpBtn = Utils.castView(view, R.id.register, "field 'signUpBtn'", Button.class);
    signUpView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not start two sign-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignupBtnClick();
      }
    });
    target.genderList = Utils.findRequiredViewAsType(source, R.id.gender_list, "field 'genderList'", CustomACTextView.class);
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", CustomACTextView.class);
    target.statusList = Utils.findRequiredViewAsType(source, R.id.status_list, "field 'statusList'", CustomACTextView.class);
    target.registrationScreen = Utils.findRequiredViewAsType(source, R.id.activity_signup, "field 'registrationScreen'", RelativeLayout.class);
    target.forgotPasswordField = Utils.findRequiredViewAsType(source, R.id.forgot_password_wrapper, "field 'forgotPasswordField'", RelativeLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.mSignUpScreen = Utils.findRequiredViewAsType(source, R.id.input_field_wrapper, "field 'mSignUpScreen'", ScrollView.class);
    target.alreadyHasAccountTV = Utils.findRequiredViewAsType(source, R.id.already_loggedin_text, "field 'alreadyHasAccountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameET = null;
    target.lastNameET = null;
    target.phoneNumberET = null;
    target.emailET = null;
    target.passwordET = null;
    target.confirmPasswordET = null;
    target.dobET = null;
    target.signUpBtn = null;
    target.genderList = null;
    target.titleList = null;
    target.statusList = null;
    target.registrationScreen = null;
    target.forgotPasswordField = null;
    target.countryCodePicker = null;
    target.mSignUpScreen = null;
    target.alreadyHasAccountTV = null;

    // Removing the listener stops it from holding the cleared target.
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
