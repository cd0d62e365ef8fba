/*
 * Dialog for editing the user's own name, short name and phone number and sending the change to
 * the server. The caller supplies current values through setUserDetails and a
 * ProfileFragmentAdapter through setAdapter before the dialog is created. onCreateDialog binds the
 * layout, copies those values into the inputs, and wires the buttons, the keyboard Next actions
 * and tap-to-hide-keyboard. Pressing Update validates the inputs, reads the trimmed text plus the
 * stored session token and customer ID, starts the adapter's progress, hands a request to
 * SelfAccountPresenter with the adapter as receiver, and closes the dialog at once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.payment.fragment.BaseDialogFragment;

import app.presenter.SelfAccountPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.ProfileFragmentAdapter;
import caltelin.qburst.com.caltelin.models.EditSelfAccountRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class EditSelfAccountFragment extends BaseDialogFragment{
    @BindView(R.id.name)
    CustomFontEditText nameET ;

    @BindView(R.id.short_name)
    CustomFontEditText shortNameET ;

    @BindView(R.id.phone_number)
    CustomFontEditText phoneET ;

    @BindView(R.id.fragment_header)
    FontTextView headingTV ;
    
    @BindView(R.id.update)
    Button updateBtn ;

    @BindView(R.id.close)
    ImageButton closeBtn ;

    @BindView(R.id.rootview)
    RelativeLayout rootView ;

    /**
     * Receives the presenter's results and shows progress; it is set by setAdapter and used
     * without a null check when Update is pressed.
     */
    private ProfileFragmentAdapter adapter ;

    /**
     * Android recreates dialog fragments through this constructor, and values passed in by the
     * setters below are plain fields that are not restored on recreation.
     */
    public EditSelfAccountFragment() {
        super();
    }

    /**
     * Read from PreferenceStore only when Update is pressed, so the values current at that moment
     * are sent.
     */
    private String sessionToken ;
    private String customerId ;
    
    /**
     * These hold the values from setUserDetails until fillFields copies them into the inputs, and
     * readFields later overwrites them with trimmed input text; linkId is never edited and is sent
     * back unchanged.
     */
    private String userName ;
    private String shortName ;
    private String phoneNo ;
    private String linkId ;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        //Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        //Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.fragment_edit_self_account, null);
        dialog.setContentView(view);
        ButterKnife.bind(this , view);
        // fillFields needs the views bound just above and the values from setUserDetails; if
        // setUserDetails was not called, the inputs start empty.
        fillFields();
        setupButtons();
        setupEditorActions();
        setupKeyboardDismiss();
        requestInitialFocus();
        return dialog;
    }

    private void setupKeyboardDismiss() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The root view's window token is used to hide the keyboard, and focus then moves
                // to the heading so no input stays focused.
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                headingTV.requestFocus() ;
            }
        });
    }

    private void setupButtons() {
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validation fails, nothing is sent and the dialog stays open.
                if(validateInput()){
                    loadSessionInfo() ;
                    // readFields runs before the Bundle is built, so the request carries the
                    // edited, trimmed text rather than the values passed in.
                    readFields() ;
                    adapter.showProgress() ;
                    Bundle bundle = new Bundle() ;
                    bundle.putString("User name" , userName) ;
                    bundle.putString("Short Name" , shortName) ;
                    bundle.putString("Phone No" , phoneNo) ;
                    bundle.putString("Link ID" , linkId) ;

                    EditSelfAccountRequestModel editSelfAccountRequestModel = new EditSelfAccountRequestModel(sessionToken, customerId, bundle) ;
                    // Results go to the adapter rather than to this dialog, which is dismissed
                    // right after the request starts without waiting for a reply.
                    SelfAccountPresenter selfAccountPresenter = new SelfAccountPresenter(getActivity(), adapter) ;
                    selfAccountPresenter.editSelfAccount(editSelfAccountRequestModel);
                    EditSelfAccountFragment.this.dismiss() ;
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditSelfAccountFragment.this.dismiss();
            }
        });
    }

    private void loadSessionInfo() {
        sessionToken = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        customerId = PreferenceStore.getInstance(getActivity()).getString("Customer ID") ;
    }

    private void setupEditorActions() {
        nameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Next on the name field moves to the short name, and Next there moves to the
                // phone. Returning true consumes the action, while false leaves other actions to
                // default handling.
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    moveFocusTo(shortNameET);
                    return true ;
                }
                return false ;
            }
        });

        shortNameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    moveFocusTo(phoneET);
                    return true ;
                }
                return false ;
            }
        });
    }

    private void requestInitialFocus() {
        nameET.requestFocus() ;
        // Each request moves focus onward, so after these four calls the heading holds focus and
        // no input is focused when the dialog opens.
        shortNameET.requestFocus() ;
        phoneET.requestFocus() ;
        headingTV.requestFocus() ;
    }

    private void fillFields() {
        nameET.setText(userName);
        shortNameET.setText(shortName) ;
        phoneET.setText(phoneNo) ;
    }

    private boolean areFieldsNotEmpty() {
        return MGDUtils.validateEditTextNotEmpty(nameET) && MGDUtils.validateEditTextNotEmpty(shortNameET) && MGDUtils.validateEditTextNotEmpty(phoneET) ;
    }

    private void moveFocusTo(CustomFontEditText editText) {
        // Placing the cursor at the end of the existing text, for example at index 5 for a
        // five-character name, makes typing continue after that text.
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    private void readFields() {
        userName = nameET.getText().toString().trim() ;
        shortName = shortNameET.getText().toString().trim() ;
        phoneNo = phoneET.getText().toString().trim() ;
    }

    private boolean validateInput(){
        // The && chain stops at the first failing check: first all three fields must be non-empty,
        // then both names are checked, then the mobile number.
        return  areFieldsNotEmpty() && MGDUtils.validateName(nameET) && MGDUtils.validateName(shortNameET) && MGDUtils.validateMobileNumber(phoneET) ;
    }


    public void setAdapter(ProfileFragmentAdapter adapter){
        this.adapter = adapter ;
    }

    public void setUserDetails(String userName, String shortName, String phoneNo, String linkId){
        this.userName = userName ;
        this.shortName = shortName ;
        this.phoneNo = phoneNo ;
        this.linkId = linkId ;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
