package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import r0.b_2;
import r0.c_2;

/**
 * Fills ProfileFragment's view fields and installs its click listeners, so it must run after
 * source is inflated and before the fragment reads any of those fields.
 */
public class ProfileFragment_ViewBinding implements Unbinder {

    private ProfileFragment target;

    private View linkAccountView;
    private View editProfileView;
    private View cancelEditProfileView;
    private View updateProfileView;
    private View qrCodeView;
    private View changePasswordView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {

        this.target = target;
        target.linkedAccountsRV = c_2.d(source, R.id.linked_account_list, "field 'linkedAccountsRV'", RecyclerView.class);
        linkAccountView = c_2.c(source, R.id.link_an_account, "field 'linkAnAccountBtn' and method 'linkAnAccountClick'");
        // The button field is taken from the view just stored, so the field and the click listener
        // below refer to the same link_an_account view.
        target.linkAnAccountBtn = c_2.a(linkAccountView, R.id.link_an_account, "field 'linkAnAccountBtn'", Button.class);
        // The anonymous listener captures target, so the fragment stays reachable for as long as
        // this view holds the listener.
        linkAccountView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.linkAnAccountClick();
            }
        });
        target.rootView = c_2.d(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
        // Same pattern as the link button: one view serves as both the editProfileBtn field and
        // the EditProfileClick source.
        editProfileView = c_2.c(source, R.id.edit_profile, "field 'editProfileBtn' and method 'EditProfileClick'");
        target.editProfileBtn = c_2.a(editProfileView, R.id.edit_profile, "field 'editProfileBtn'", ImageButton.class);
        editProfileView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.EditProfileClick();
            }
        });
        cancelEditProfileView = c_2.c(source, R.id.cancel_edit_profile, "field 'cancelEditProfileBtn' and method 'cancelProfileEditClick'");
        target.cancelEditProfileBtn = c_2.a(cancelEditProfileView, R.id.cancel_edit_profile, "field 'cancelEditProfileBtn'", ImageButton.class);
        cancelEditProfileView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.cancelProfileEditClick();
            }
        });
        updateProfileView = c_2.c(source, R.id.update_profile, "field 'updateProfileBtn' and method 'updateProfileClick'");
        target.updateProfileBtn = c_2.a(updateProfileView, R.id.update_profile, "field 'updateProfileBtn'", ImageButton.class);
        updateProfileView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.updateProfileClick();
            }
        });
        // These text views and edit fields are plain field bindings with no click handling
        // attached here.
        target.nameET = c_2.d(source, R.id.name, "field 'nameET'", CustomFontEditText.class);
        target.nameTV = c_2.d(source, R.id.name_text, "field 'nameTV'", FontTextView.class);
        target.emailET = c_2.d(source, R.id.email, "field 'emailET'", CustomFontEditText.class);
        target.emailTV = c_2.d(source, R.id.email_text, "field 'emailTV'", FontTextView.class);
        target.tvDescription = c_2.d(source, R.id.description, "field 'tvDescription'", FontTextView.class);
        target.phoneET = c_2.d(source, R.id.phone, "field 'phoneET'", CustomFontEditText.class);
        target.phoneTV = c_2.d(source, R.id.phone_text, "field 'phoneTV'", FontTextView.class);
        // The QR code and change password views only get click handlers; the fragment keeps no
        // field for either of them.
        qrCodeView = c_2.c(source, R.id.qr_code, "method 'QRCodeClick'");
        qrCodeView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.QRCodeClick();
            }
        });
        changePasswordView = c_2.c(source, R.id.change_password, "method 'ChangePasswordClick'");
        changePasswordView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.ChangePasswordClick();
            }
        });
    }


}
