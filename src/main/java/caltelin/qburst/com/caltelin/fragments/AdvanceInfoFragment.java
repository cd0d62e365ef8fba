/*
 * Shows one dialog whose content section depends on a DisplayMode set beforehand: an advance-plan
 * percentage and description, a gallery-or-camera picker, a scheme title and message with a submit
 * button, or a registration success notice. Callers configure it through setters that only store
 * values. onCreateDialog then inflates the layout, binds the views and calls setupViews, which
 * reads that stored state. So the mode, and the plan or scheme text it needs, must be set before
 * the dialog is created. Picker choices are forwarded to whichever host fragments were registered,
 * and submit goes to the ActionView listener.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.ActionView;

import app.image.AppHelper;
import app.image.SafeClickListener;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansList;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvanceInfoFragment extends BaseDialogFragment {

    @BindView(R.id.close)
    ImageButton closeBtn;

    @BindView(R.id.ll_advance_plan_detail)
    LinearLayoutCompat llAdvancePlanDetail;

    @BindView(R.id.ll_scheme_info)
    LinearLayoutCompat llSchemeInfo;

    @BindView(R.id.ll_scheme_success_info)
    LinearLayoutCompat llSchemeSuccessInfo;

    @BindView(R.id.ll_choose_image)
    LinearLayoutCompat llChooseImage;

    @BindView(R.id.ll_choose_gallery)
    LinearLayoutCompat llChooseGallery;

    @BindView(R.id.ll_choose_camera)
    LinearLayoutCompat llChooseCamera;

    @BindView(R.id.fragment_header)
    FontTextView fragmentHeader;

    @BindView(R.id.fragment_detail)
    FontTextView fragmentDetail;

    @BindView(R.id.tv_scheme_title)
    FontTextView tvSchemeTitle;

    @BindView(R.id.tv_scheme_message)
    FontTextView tvSchemeMessage;

    @BindView(R.id.bt_scheme_submit)
    CustomButton btSchemeSubmit;

    /**
     * Called when the scheme submit button is pressed; while null, the button does nothing.
     */
    private ActionView submitListener;

    /**
     * Up to three host fragments can be registered, and a picker click is sent to every one that
     * is non-null, not just the first.
     */
    private SchemeCustomerInfoPartTwoFragment partTwoFragment;

    private AdvanceManageFragment manageFragment;

    private AddressAndBankDetailsFragment addressFragment;

    public enum DisplayMode {
        SHOW_INFO,
        CHOOSE_IMAGE,
        SHOW_SCHEME_INFO,
        SHOW_SCHEME_REGISTER_SUCCESS
    }

    /**
     * Must be non-null before onCreateDialog runs, because updateVisibility and setupViews call
     * equals on it.
     */
    private DisplayMode state;

    private String schemeTitle;

    private String schemeMessage;

    /**
     * Read only in SHOW_INFO, where showAdvanceDetails needs its percentage and description.
     */
    private GetAdvancePlansList advancePlans;

    public void setAddressFragment(AddressAndBankDetailsFragment addressFragment) {
        this.addressFragment = addressFragment;
    }

    public void setState(DisplayMode state) {
        this.state = state;
    }

    /**
     * Each of these setters overwrites state, so whichever is called last decides the mode.
     */
    public void setPlanAndState(GetAdvancePlansList advancePlan, DisplayMode mode) {
        advancePlans = advancePlan;
        state = mode;
    }

    public void setSchemeInfo(String title, String message, DisplayMode mode) {
        state = mode;
        schemeTitle = title;
        schemeMessage = message;
    }

    public void setPartTwoFragment(SchemeCustomerInfoPartTwoFragment partTwoFragment) {
        this.partTwoFragment = partTwoFragment;
    }

    public void setManageFragment(AdvanceManageFragment manageFragment) {
        this.manageFragment = manageFragment;
    }

    // Shows only the section that belongs to the current display mode
    private void updateVisibility() {
        // Stays null in SHOW_SCHEME_REGISTER_SUCCESS, which shows its own section and also removes
        // the close button. No branch hides the other sections, so their starting visibility comes
        // from the layout.
        View viewToDisplay = null;
        if (state.equals(DisplayMode.SHOW_INFO)) {
            viewToDisplay = llAdvancePlanDetail;
        } else if (state.equals(DisplayMode.CHOOSE_IMAGE)) {
            viewToDisplay = llChooseImage;
        } else if (state.equals(DisplayMode.SHOW_SCHEME_INFO)) {
            viewToDisplay = llSchemeInfo;
        } else if (state.equals(DisplayMode.SHOW_SCHEME_REGISTER_SUCCESS)) {
            llSchemeSuccessInfo.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
        }
        if (viewToDisplay != null) {
            viewToDisplay.setVisibility(View.VISIBLE);
        }
    }

    private void showAdvanceDetails() {
        // The plan's advance percentage goes through AppHelper.formatPercent and is inserted into
        // the percentage_of_advance format string; a null plan throws here.
        fragmentHeader.setText(String.format(getString(R.string.percentage_of_advance),
                AppHelper.formatPercent(advancePlans.getPercentageOfAdvance())));
        fragmentDetail.setText(advancePlans.getDescription());
    }

    private void setupViews() {
        // Every view touched here is bound in onCreateDialog just before this call. CHOOSE_IMAGE
        // and the success mode need no text filled in below.
        updateVisibility();
        setClickListeners();
        if (state.equals(DisplayMode.SHOW_INFO)) {
            showAdvanceDetails();
        } else if (state.equals(DisplayMode.SHOW_SCHEME_INFO)) {
            tvSchemeTitle.setText(schemeTitle);
            tvSchemeMessage.setText(schemeMessage);
        }
    }

    private void setClickListeners() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGDUtils.hideKeyboard(getActivity());
                dismiss();
            }
        });

        // Each registered host is told to open its gallery, and the dialog then closes even if no
        // host was set.
        llChooseGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGDUtils.hideKeyboard(getActivity());
                if (null != partTwoFragment) {
                    partTwoFragment.openGallery();
                }
                if (null != manageFragment) {
                    manageFragment.launchGallery();
                }
                if (null != addressFragment) {
                    addressFragment.openGallery();
                }
                dismiss();
            }
        });

        // Same pattern as the gallery row, but each host is asked to launch its camera.
        llChooseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGDUtils.hideKeyboard(getActivity());
                if (null != partTwoFragment) {
                    partTwoFragment.launchCamera();
                }
                if (null != manageFragment) {
                    manageFragment.launchCamera();
                }
                if (null != addressFragment) {
                    addressFragment.openCamera();
                }
                dismiss();
            }
        });

        // Submit does not dismiss the dialog; closing it is left to the listener or the close
        // button.
        btSchemeSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (null != submitListener) {
                    submitListener.performAction();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.fragment_advance_info, null);
        builder.setContentView(dialogLayout);
        // Binding must come before setupViews, or every view field it reads is still null.
        ButterKnife.bind(this, dialogLayout);
        setupViews();
        return builder;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Has the same effect as setState.
     */
    public void setDisplayState(DisplayMode mode) {
        state = mode;
    }

    public void setSubmitListener(ActionView submitListener) {
        this.submitListener = submitListener;
    }
}
