/*
 * Connects a ProfileFragment to the views of its inflated profile layout, and later disconnects
 * it. The constructor finds each required view in the source view by resource id and casts it to
 * the expected widget type. It stores the result in the fragment's fields and attaches debounced
 * click listeners that call the fragment's click methods. This object keeps the six clicked views
 * in its own fields so that unbind can remove their listeners. unbind may run only once after
 * construction; a second call throws because the target reference is already null.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. The constructor sets it and unbind clears it; unbind reads null
     * here as a sign that it has already run.
     */
    private ProfileFragment target;

    /**
     * These views get click listeners and are kept so that unbind can remove them. qrCodeView and
     * changePasswordView have no matching field in the fragment.
     */
    private View linkAccountView;
    private View editProfileView;
    private View cancelEditProfileView;
    private View updateProfileView;
    private View qrCodeView;
    private View changePasswordView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {

        this.target = target;
        // findRequiredViewAsType throws if source has no view with this id or if the view is of
        // another type. The quoted text names the field in that error.
        target.linkedAccountsRV = Utils.findRequiredViewAsType(source, R.id.linked_account_list, "field 'linkedAccountsRV'", RecyclerView.class);
        // The view is looked up once and used for both the field and the click listener, so the
        // description names both.
        linkAccountView = Utils.findRequiredView(source, R.id.link_an_account, "field 'linkAnAccountBtn' and method 'linkAnAccountClick'");
        target.linkAnAccountBtn = Utils.castView(linkAccountView, R.id.link_an_account, "field 'linkAnAccountBtn'", Button.class);
        // With the debouncing listener, several rapid taps call linkAnAccountClick once instead of
        // several times.
        linkAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.linkAnAccountClick();
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
        editProfileView = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfileBtn' and method 'EditProfileClick'");
        target.editProfileBtn = Utils.castView(editProfileView, R.id.edit_profile, "field 'editProfileBtn'", ImageButton.class);
        editProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.EditProfileClick();
            }
        });
        cancelEditProfileView = Utils.findRequiredView(source, R.id.cancel_edit_profile, "field 'cancelEditProfileBtn' and method 'cancelProfileEditClick'");
        target.cancelEditProfileBtn = Utils.castView(cancelEditProfileView, R.id.cancel_edit_profile, "field 'cancelEditProfileBtn'", ImageButton.class);
        cancelEditProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelProfileEditClick();
            }
        });
        updateProfileView = Utils.findRequiredView(source, R.id.update_profile, "field 'updateProfileBtn' and method 'updateProfileClick'");
        target.updateProfileBtn = Utils.castView(updateProfileView, R.id.update_profile, "field 'updateProfileBtn'", ImageButton.class);
        updateProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.updateProfileClick();
            }
        });
        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", CustomFontEditText.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameTV'", FontTextView.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", CustomFontEditText.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailTV'", FontTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", FontTextView.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", CustomFontEditText.class);
        target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneTV'", FontTextView.class);
        // This view only gets a click listener; the fragment has no field for it.
        qrCodeView = Utils.findRequiredView(source, R.id.qr_code, "method 'QRCodeClick'");
        qrCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.QRCodeClick();
            }
        });
        changePasswordView = Utils.findRequiredView(source, R.id.change_password, "method 'ChangePasswordClick'");
        changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ChangePasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so any later unbind call
        // finds null and throws instead of clearing twice.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the fragment drop its references to a view hierarchy it no
        // longer uses.
        target.linkedAccountsRV = null;
        target.linkAnAccountBtn = null;
        target.rootView = null;
        target.editProfileBtn = null;
        target.cancelEditProfileBtn = null;
        target.updateProfileBtn = null;
        target.nameET = null;
        target.nameTV = null;
        target.emailET = null;
        target.emailTV = null;
        target.tvDescription = null;
        target.phoneET = null;
        target.phoneTV = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous listener. After unbind, a view that stays alive no longer keeps the fragment
        // reachable.
        linkAccountView.setOnClickListener(null);
        linkAccountView = null;

        editProfileView.setOnClickListener(null);
        editProfileView = null;

        cancelEditProfileView.setOnClickListener(null);
        cancelEditProfileView = null;

        updateProfileView.setOnClickListener(null);
        updateProfileView = null;

        qrCodeView.setOnClickListener(null);
        qrCodeView = null;

        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
    }
}
