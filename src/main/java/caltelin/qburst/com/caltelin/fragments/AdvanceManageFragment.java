/*
 * Drives the new-advance entry screen: the user picks a plan percentage, types a gold weight or a
 * gold value, and each field is recomputed from the other through the board metal rate. Every edit
 * refreshes the summary labels and the advance payment (value times plan percentage), which
 * decides whether the government ID proof section is shown. The proof image is taken by camera or
 * gallery, cropped, then uploaded with the ID type before the customer record is saved. The flow
 * always ends in applyAdvanceInput, which writes weight, amount and payment into the shared manage
 * data and moves the activity on to account info.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.image.AppHelper;
import app.image.PermissionHelper;
import app.image.SafeClickListener;
import app.payment.fragment.BaseFragment;
import app.presenter.AdvanceCustomerPresenter;
import app.presenter.CreateCustomerPresenter;
import app.ui.callbacks.AdvanceCustomerInfoView;
import app.ui.callbacks.AdvanceCustomerListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AdvanceMasterActivity;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansList;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypesData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Acts as the view for both presenters it creates, so their results come back through the show and
 * hide callbacks below; the activity is cast to AdvanceMasterActivity for progress and navigation.
 */
public class AdvanceManageFragment extends BaseFragment implements CustomDialog.DialogListener, AdvanceCustomerInfoView, AdvanceCustomerListView {
    @BindView(R.id.et_gold_weight)
    CustomFontEditText etGoldWeight;
    @BindView(R.id.et_gold_value)
    CustomFontEditText etGoldValue;
    @BindView(R.id.govt_id_number)
    CustomFontEditText govtIdNumber;
    @BindView(R.id.atv_gold_plans_percentage)
    CustomACTextView atvGoldPlansPercentage;
    @BindView(R.id.govt_id_type)
    CustomACTextView atvGovtIdType;
    @BindView(R.id.tv_plan_validity)
    FontTextView tvPlanValidity;
    @BindView(R.id.tv_board_rate)
    FontTextView tvBoardRate;
    @BindView(R.id.tv_gold_rate)
    FontTextView tvGoldRate;
    @BindView(R.id.tv_advance_gold_weight)
    FontTextView tvAdvanceGoldWeight;
    @BindView(R.id.tv_advance_amount)
    FontTextView tvAdvanceAmount;
    @BindView(R.id.tv_payment_as_per_plan)
    FontTextView tvPaymentAsPerPlan;
    @BindView(R.id.im_info_icon)
    AppCompatImageView imInfoIcon;
    @BindView(R.id.im_proof)
    AppCompatImageView imProof;
    @BindView(R.id.btn_plan_cancel)
    CustomButton btnPlanCancel;
    @BindView(R.id.btn_plan_proceed)
    CustomButton btnPlanProceed;
    @BindView(R.id.ll_close)
    LinearLayoutCompat llImageClose;
    @BindView(R.id.rl_govt_proof_wrapper)
    RelativeLayout rlGovtProofWrapper;
    @BindView(R.id.rl_proof_main)
    RelativeLayout rlProofMain;
    @BindView(R.id.rl_image_wrapper)
    RelativeLayout rlImageWrapper;
    private Context context;
    private Activity activity;
    /**
     * Plan chosen in the shared manage data; its percentage drives advancePayment, so it must be
     * set by populateFields before any text watcher runs.
     */
    private GetAdvancePlansList selectedPlan;
    /**
     * Metal rate kept as text and parsed on every conversion between weight and value.
     */
    private String goldRate;
    private String currency;
    /**
     * Value times plan percentage over 100, recomputed by updateAmountLabels and compared against
     * thresholdAmount.
     */
    private float advancePayment;
    /**
     * Points first at the camera output or picked image, then at the cropped result, and finally
     * at the local file saved from the crop.
     */
    private Uri imageUri;
    private List<GetGovtIdCardTypesData> govtIdTypes;
    /**
     * Advance limit from the plans data; an advance payment strictly above it makes the proof
     * section visible.
     */
    private float thresholdAmount;
    private boolean proofRequired;
    /**
     * Cropped proof image that gets uploaded; null means no proof, which validateInputs rejects
     * while the proof section is shown.
     */
    private File imageFile = null;
    /**
     * This flag and valueEdited mark which field the user last touched, so only that field's
     * watcher writes into the other one.
     */
    private boolean weightEdited = false;
    private boolean valueEdited = false;
    /**
     * Receives the cropper's result in onCropResult; it is registered in the constructor because
     * activity result launchers must be registered before the fragment is started.
     */
    ActivityResultLauncher<CropImageContractOptions> cropLauncher;

    public AdvanceManageFragment() {
        cropLauncher = registerForActivityResult(new CropImageContract(), result -> onCropResult(result));
    }

    public static AdvanceManageFragment newInstance() {
        return new AdvanceManageFragment();
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onDialogOk() {
        // Called only by the cancel dialog's OK button, and leaves the whole advance flow.
        getActivity().finish();
    }

    @Override
    public void showIdCardUploaded(AdvanceCustomerResponseModel response) {
        // Runs once the proof upload succeeds; the customer's ID details are then saved, or
        // skipped when unchanged.
        saveCustomerAndProceed();
    }

    @Override
    public void showCustomerUpdateError(String message) {
        ((AdvanceMasterActivity) activity).dismissProgress();
        // These two server messages mean the session is no longer usable, so the user is sent back
        // to home instead of seeing an alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((AdvanceMasterActivity) activity).resetToHome();
        } else {
            // An empty or missing message falls back to the generic error text.
            if (!AppHelper.isNonEmpty(message)) {
                message = context.getString(R.string.something_went_wrong);
            }
            MGDUtils.showStoredAlert(getActivity(), context.getString(R.string.new_advance), message);
        }
    }

    @Override
    public void showMessage(String message) {
        ((AdvanceMasterActivity) activity).dismissProgress();
        if (!AppHelper.isNonEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        // Unlike showCustomerUpdateError, empty messages are replaced before the session check, and the reset
        // goes through CommonActivity.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) requireActivity()).resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.new_advance), message);
        }
    }

    @Override
    public void showAdvanceCustomer(AdvanceCustomerResponseModel response) {
        ((AdvanceMasterActivity) activity).dismissProgress();
        new BaseActivity().fetchProfileDetails();
        // The customer request went through, so the entered amounts are committed and the flow
        // moves on.
        applyAdvanceInput();
    }

    @Override
    public void hideLoading() {
        ((AdvanceMasterActivity) activity).dismissProgress();
        // Shows the no-internet alert after dismissing progress.
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0: camera capture (image already written to imageUri), 1: gallery pick
        switch (requestCode) {
            // Camera case: the photo is already at imageUri from launchCamera, so only the crop
            // step remains; a cancelled capture is ignored.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    startCrop();
                }
                break;
            // Gallery case: the returned content URI replaces imageUri before cropping.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri = data.getData();
                    startCrop();
                }
                break;
        }
    }

    private void showCancelDialog() {
        Bundle bundle = new Bundle();
        // Bundle keys are read by the shared alert helper, which reports the choice back through
        // onDialogCancel or onDialogOk.
        bundle.putString("alertTitle", "New Advance");
        bundle.putString("alertText", "Do you want to cancel the New Advance?");
        // The dialog cannot be dismissed without choosing. Only OK (onDialogOk) leaves the screen.
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(getActivity(), this, bundle);
    }

    /**
     * The touch listener clears soft-keyboard input first, then the dropdown is opened 100 ms
     * after focus so it shows once focus has settled.
     */
    private void showPlanDropdown(CustomACTextView autoCompleteTextView) {
        autoCompleteTextView.requestFocus();
        clearFieldErrors();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteTextView.showDropDown();
            }
        }, 100);
    }

    /**
     * The proof section's visibility is the deciding rule: visible means the advance is over the
     * limit, so the image must be uploaded before continuing; hidden means the amounts are applied
     * at once.
     */
    private void uploadProofAndSubmit() {
        if (rlProofMain.getVisibility() == View.VISIBLE) {
            ((AdvanceMasterActivity) activity).showProgress();
            AdvanceCustomerPresenter presenter = new AdvanceCustomerPresenter(getActivity(), this);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            // The cropped file is sent as the multipart field named image, next to plain-text
            // parts for the customer id, the country code and the ID type.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", imageFile.getName(), fileBody);
            RequestBody imageIdBody = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getManageData().getMgdCustomerId());
            // The type's display text is mapped back to its identifier; a lookup that finds
            // nothing is sent as an empty part rather than skipped.
            String govtId = AppHelper.findIdCardType(govtIdTypes, atvGovtIdType.getText().toString());
            govtId = AppHelper.isNonEmpty(govtId) ? govtId : "";
            RequestBody fileIdBody = RequestBody.create(MediaType.parse("text/plain"), govtId);
            String countryCode = AppHelper.getManageData().getPurchaseCountryCode();
            countryCode = AppHelper.isNonEmpty(countryCode) ? countryCode : "";
            RequestBody countryCodeBody = RequestBody.create(MediaType.parse("text/plain"), countryCode);
            presenter.fetchAdvanceCustomer(imagePart, imageIdBody, countryCodeBody, fileIdBody);
        } else {
            applyAdvanceInput();
        }
    }

    /**
     * Writes the entered amounts into the shared manage data, where an empty field counts as zero,
     * then clears focus from every input and moves to the account info step.
     */
    private void applyAdvanceInput() {
        if (AppHelper.isNonEmpty(etGoldWeight.getText().toString())) {
            AppHelper.getManageData().setBookingQuantity(Float.parseFloat(etGoldWeight.getText().toString()));
        } else {
            AppHelper.getManageData().setBookingQuantity(0);
        }
        AppHelper.getManageData().setBookingAmount(AppHelper.isNonEmpty(etGoldValue.getText().toString()) ? Float.parseFloat(etGoldValue.getText().toString()) : 0);
        // Stores the last value computed by updateAmountLabels, not a fresh recalculation.
        AppHelper.getManageData().setPaymentAsPerPlan(advancePayment);
        etGoldWeight.clearFocus();
        etGoldValue.clearFocus();
        govtIdNumber.clearFocus();
        atvGoldPlansPercentage.clearFocus();
        atvGovtIdType.clearFocus();
        ((AdvanceMasterActivity) activity).showAccountInfo();
    }

    private void setSpinnerAdapter(CustomACTextView spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.registration_spinner, items);
        spinner.setAdapter(adapter);
    }

    /**
     * Saves the cropped content to a local file, which becomes both the upload file and the
     * preview, then swaps the picker area for the preview.
     */
    private void applyCroppedImage() {
        try {
            File croppedImageFile = AppHelper.saveCroppedImage(context, imageUri);
            imageFile = croppedImageFile;
            imageUri = Uri.fromFile(croppedImageFile);
            imProof.setImageURI(imageUri);
            rlImageWrapper.setVisibility(View.VISIBLE);
            rlGovtProofWrapper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpListeners() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning true consumes the touch, so the field never gets a text cursor or keyboard and
        // only the dropdown is shown, on finger lift.
        atvGoldPlansPercentage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(atvGoldPlansPercentage.getWindowToken(), 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showPlanDropdown(atvGoldPlansPercentage);
                }
                return true;
            }
        });
        etGoldWeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the weight field makes weight the source, so its watcher fills in the
                // value field and the value watcher leaves the weight alone.
                if (!weightEdited) {
                    weightEdited = true;
                    valueEdited = false;
                }
                // Returning false lets the field handle the touch normally for editing.
                return false;
            }
        });
        etGoldValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!valueEdited) {
                    valueEdited = true;
                    weightEdited = false;
                }
                return false;
            }
        });
        atvGoldPlansPercentage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored first because getSelectedPlan reads it from the manage
                // data.
                AppHelper.getManageData().setSelectedPlanPosition(position);
                selectedPlan = AppHelper.getSelectedPlan();
                tvPlanValidity.setText(AppHelper.formatValidityDate(selectedPlan.getValidity()));
                // The amount labels are recomputed because a new percentage changes advancePayment
                // and may show or hide the proof section.
                updateAmountLabels();
                showPlanInfo();
            }
        });
        atvGovtIdType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showGovtIdDropdown(atvGovtIdType);
                }
                return true;
            }
        });
        imInfoIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showPlanInfo();
            }
        });
        GoldWeightWatcher goldWeightWatcher = new GoldWeightWatcher();
        etGoldWeight.addTextChangedListener(goldWeightWatcher);
        // Weight allows three decimals and value two, matching the formats the watchers write into
        // each other's field.
        DecimalInputFilter filterOne = new DecimalInputFilter();
        filterOne.setDecimalPlaces(3);
        etGoldWeight.setFilters(new InputFilter[]{filterOne});
        GoldValueWatcher goldValueWatcher = new GoldValueWatcher();
        etGoldValue.addTextChangedListener(goldValueWatcher);
        DecimalInputFilter filterTwo = new DecimalInputFilter();
        filterTwo.setDecimalPlaces(2);
        etGoldValue.setFilters(new InputFilter[]{filterTwo});
        rlGovtProofWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        // Removing the image clears imageFile so validation asks for a new one, and brings back
        // the picker area.
        llImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageFile = null;
                rlImageWrapper.setVisibility(View.GONE);
                rlGovtProofWrapper.setVisibility(View.VISIBLE);
            }
        });
        btnPlanProceed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Upload or apply runs only after every check in validateInputs passes.
                if (validateInputs()) {
                    uploadProofAndSubmit();
                }
            }
        });
        btnPlanCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showCancelDialog();
            }
        });
    }

    private void showImageSourceDialog() {
        // The keyboard is stopped from resizing the window while the bottom dialog is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        AdvanceInfoFragment imageSourceDialog = new AdvanceInfoFragment();
        imageSourceDialog.setState(AdvanceInfoFragment.DisplayMode.CHOOSE_IMAGE);
        imageSourceDialog.setManageFragment(this);
        imageSourceDialog.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Same pattern as the plan dropdown, but the keyboard is hidden through the helper and the
     * dropdown is opened after 200 ms.
     */
    private void showGovtIdDropdown(CustomACTextView customACTextView) {
        MGDUtils.hideKeyboard(getActivity());
        clearFieldErrors();
        customACTextView.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                customACTextView.showDropDown();
            }
        }, 200);
    }

    /**
     * Opens the info dialog for the current plan; it is also shown right after each plan pick.
     */
    private void showPlanInfo() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        AdvanceInfoFragment infoFragment = new AdvanceInfoFragment();
        infoFragment.setPlanAndState(selectedPlan, AdvanceInfoFragment.DisplayMode.SHOW_INFO);
        infoFragment.setManageFragment(this);
        infoFragment.show(getActivity().getFragmentManager(), "");
    }

    private void showAlert(String title, String message) {
        MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
            }
        }, title, message);
    }


    /**
     * Numeric field text is shown with three decimals for weight and two for value; anything else
     * shows the hint text inside the same format.
     */
    private void updateAmountLabels() {
        tvAdvanceGoldWeight.setText(AppHelper.isNonEmpty(etGoldWeight.getText().toString()) && AppHelper.isNumeric(etGoldWeight.getText().toString())
                ? String.format(getString(R.string.gold_weight_gms), String.format("%.3f", Float.parseFloat(etGoldWeight.getText().toString())))
                : String.format(getString(R.string.gold_weight_gms), getString(R.string.hint_gold_weight)));

        tvAdvanceAmount.setText(AppHelper.isNonEmpty(etGoldValue.getText().toString()) && AppHelper.isNumeric(etGoldValue.getText().toString())
                ? String.format(getString(R.string.advance_amount_formatter), String.format("%.2f", Float.parseFloat(etGoldValue.getText().toString())), currency)
                : String.format(getString(R.string.advance_amount_formatter), getString(R.string.hint_gold_value), currency));
        // Example: value 10000 with plan percentage 10 gives advancePayment 10000 * 0.1 = 1000;
        // with an advance limit of 500 the proof section then becomes visible.
        if (AppHelper.isNonEmpty(etGoldValue.getText().toString()) && AppHelper.isNumeric(etGoldValue.getText().toString())) {
            advancePayment = Float.parseFloat(etGoldValue.getText().toString()) * (Float.parseFloat(selectedPlan.getPercentage()) / 100);
            tvPaymentAsPerPlan.setText(String.format(getString(R.string.advance_amount_formatter), String.format("%.2f", advancePayment), currency));
        } else {
            advancePayment = 0;
            tvPaymentAsPerPlan.setText(String.format(getString(R.string.advance_amount_formatter), getString(R.string.hint_gold_value), currency));
        }
        // Proof visibility is refreshed on every recalculation, so lowering the amount below the
        // limit hides the section again.
        updateProofVisibility();
    }

    private boolean validateInputs() {
        // Both amounts must be at least 1; unparsable text counts as zero, so a weight of 0.5 or
        // an empty value is rejected with the same message.
        if (AppHelper.parseFloatOrZero(etGoldValue.getText().toString().trim()) < 1) {
            showAlert("", getString(R.string.advance_gold_message));
            return false;
        } else if (AppHelper.parseFloatOrZero(etGoldWeight.getText().toString().trim()) < 1) {
            showAlert("", getString(R.string.advance_gold_message));
            return false;
        } else if (rlProofMain.getVisibility() == View.VISIBLE) {
            if (!MGDUtils.validateEditTextNotEmpty(atvGovtIdType)) {
                showAlert(getString(R.string.advance_proof_required),
                        String.format(getString(R.string.advance_proof_govt_id_message), String.format("%.2f", thresholdAmount), currency));
                return false;
            } else if (!MGDUtils.validateEditTextNotEmpty(govtIdNumber)) {
                showAlert(getString(R.string.advance_proof_required),
                        String.format(getString(R.string.advance_proof_govt_id_number_message), String.format("%.2f", thresholdAmount), currency));
                return false;
            } else if (imageFile == null) {
                showAlert(getString(R.string.advance_proof_required),
                        String.format(getString(R.string.advance_proof_govt_id_image_message), String.format("%.2f", thresholdAmount), currency));
                return false;
            }
        }
        return true;
    }

    private void updateProofVisibility() {
        // The comparison is strict, so a payment exactly equal to the limit does not need proof.
        if (thresholdAmount < advancePayment) {
            rlProofMain.setVisibility(View.VISIBLE);
        } else {
            rlProofMain.setVisibility(View.GONE);
        }
    }

    private void saveCustomerAndProceed() {
        // If the ID type and number both match the values stored by the setters below, no
        // create-customer call is made and the flow moves straight on. Otherwise the stored pair
        // is updated before the request is sent.
        if (atvGovtIdType.getText().toString().equalsIgnoreCase(AppHelper.getCustomerEmail())
                && govtIdNumber.getText().toString().equalsIgnoreCase(AppHelper.getCustomerName())) {
            ((AdvanceMasterActivity) activity).dismissProgress();
            applyAdvanceInput();
            return;
        }
        // The ID card list on the request is cleared before sending, and the stored pair is
        // updated first so that a repeat with the same values takes the early return above.
        AppHelper.getCustomerRequest().setGovtIdCardList(null);
        AppHelper.setCustomerEmail(AppHelper.findIdCardType(govtIdTypes, atvGovtIdType.getText().toString()));
        AppHelper.setCustomerName(govtIdNumber.getText().toString());
        ((AdvanceMasterActivity) activity).showProgress();
        CreateCustomerPresenter presenter = new CreateCustomerPresenter(context, this);
        // The result comes back to this fragment, on success through showAdvanceCustomer.
        presenter.createCustomer(AppHelper.getCustomerRequest());
    }


    private void clearFieldErrors() {
        atvGoldPlansPercentage.setError(null);
        atvGovtIdType.setError(null);
    }

    /**
     * Must run after setUpListeners and before any text input, because the watchers need goldRate
     * and selectedPlan; it also fills the ID fields when a stored ID type is recognised.
     */
    private void populateFields() {
        selectedPlan = AppHelper.getSelectedPlan();
        tvPlanValidity.setText(AppHelper.formatValidityDate(selectedPlan.getValidity()));
        goldRate = AppHelper.getManageData().getAdvancePlansData().getMetalRate();
        currency = AppHelper.getManageData().getAdvancePlansData().getCurrencyCode();
        tvBoardRate.setText(String.format(getString(R.string.advance_amount_formatter), goldRate, currency));
        tvGoldRate.setText(String.format(getString(R.string.advance_gold_rate), goldRate + " " + currency));
        tvAdvanceGoldWeight.setText(String.format(getString(R.string.gold_weight_gms), getString(R.string.hint_gold_weight)));
        tvAdvanceAmount.setText(String.format(getString(R.string.advance_amount_formatter), getString(R.string.hint_gold_value), currency));
        tvPaymentAsPerPlan.setText(String.format(getString(R.string.advance_amount_formatter), getString(R.string.hint_gold_value), currency));
        List<String> planList = AppHelper.getPlanPercentages(AppHelper.getManageData().getAdvancePlansData().getPlans());

        // The field starts with the selected plan's percentage text, and the dropdown lists the
        // percentages of all plans.
        atvGoldPlansPercentage.setText(AppHelper.formatPercent(selectedPlan.getPercentage()));
        setSpinnerAdapter(atvGoldPlansPercentage, planList);
        govtIdTypes = AppHelper.getManageData().getGovtIdCardTypes();
        // The advance limit text must parse as a float here, or view setup fails.
        thresholdAmount = Float.parseFloat(AppHelper.getManageData().getAdvancePlansData().getAdvanceLimit());
        proofRequired = AppHelper.hasDefaultIdCardType(govtIdTypes);
        List<String> cardTypeNames = new ArrayList<>();
        for (GetGovtIdCardTypesData getGovtIdCardTypesData : govtIdTypes) {
            cardTypeNames.add(getGovtIdCardTypesData.getName());
        }
        // When the stored identifier matches a known ID type, its name and the stored number
        // prefill the proof fields.
        String govtIdValue = AppHelper.findIdCardValue(AppHelper.getManageData().getGovtIdCardTypes(), AppHelper.getCustomerEmail());
        if (!govtIdValue.isEmpty()) {
            atvGovtIdType.setText(govtIdValue);
            govtIdNumber.setText(AppHelper.getCustomerName());
        }

        setSpinnerAdapter(atvGovtIdType, cardTypeNames);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The context is kept as an Activity so callbacks can cast it to AdvanceMasterActivity.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_advance, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached first; populateFields then sets field text, and only plain
        // setText calls run without the touch flags set, so no conversion happens.
        setUpListeners();
        populateFields();
    }

    /**
     * Asks for one missing permission per tap, in the order camera, storage read, storage write;
     * the image source dialog opens only when all three are granted.
     */
    public void pickImage() {
        if (!PermissionHelper.hasCameraPermission(context)) {
            PermissionHelper.requestCameraPermission(context);
        } else if (!PermissionHelper.hasStoragePermission(context)) {
            PermissionHelper.requestStoragePermission(context);
        } else if (!PermissionHelper.hasWriteStoragePermission(context)) {
            PermissionHelper.requestWriteStoragePermission(context);
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * The camera writes straight to the URI from AppHelper, so on a successful result
     * onActivityResult finds the photo at imageUri; any failure is only printed.
     */
    public void launchCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = AppHelper.getImageUri(context);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 1 routes the picked image through the gallery branch of onActivityResult.
     */
    public void launchGallery() {
        Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPicker, 1);
    }

    /**
     * On success the crop's content URI becomes imageUri and is saved to a file; on failure only
     * the error is logged and the screen stays as it was.
     */
    private void onCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            imageUri = result.getUriContent();
            applyCroppedImage();
        } else {
            Exception e = result.getError();
            if (e != null) {
                Log.e("CropError", "Cropping failed: " + e.getMessage());
            }
        }
    }

    private void startCrop() {
        CropImageOptions options = new CropImageOptions();
        options.allowRotation = true;
        options.activityTitle = getString(R.string.advance_manage);
        options.backgroundColor = getResources().getColor(R.color.color_transparent_shadow);
        // Crops whatever imageUri holds, so it must be set by the camera or gallery branch before
        // this runs.
        CropImageContractOptions cropOptions = new CropImageContractOptions(imageUri, options);
        cropLauncher.launch(cropOptions);
    }

    // Accepts unsigned decimals and limits the number of digits after the decimal point.
    public class DecimalInputFilter extends DigitsKeyListener {
        private int decimalPlaces = 2;

        public DecimalInputFilter() {
            // Passing false and true accepts unsigned numbers with a decimal point, so signs are
            // rejected before the decimal limit is applied.
            super(false, true);
        }

        public void setDecimalPlaces(int places) {
            this.decimalPlaces = places;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The parent returns null when it keeps the input unchanged, or the reduced text it
            // would accept, which then becomes the whole source.
            CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
            if (filtered != null) {
                source = filtered;
                start = 0;
                end = source.length();
            }
            // Deletions and empty input pass through unchanged.
            int len = end - start;
            if (len == 0) {
                return source;
            }
            int destLen = dest.length();
            int i;
            // If the existing text has a dot before the cursor, the decimals after it plus the
            // inserted characters must fit; with 3 places, typing into 1.23 is allowed since 4 - 2
            // + 1 = 3, but typing into 1.234 is rejected since 5 - 2 + 1 = 4.
            for (i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (((destLen - (i + 1)) + len) <= this.decimalPlaces) ? new SpannableStringBuilder(source, start, end) : "";
                }
            }
            // If the inserted text has a dot, the digits after it in both the insert and the
            // existing text must fit; with 3 places, inserting a dot at position 1 of 12345 leaves
            // 4 decimals and is refused, while inserting it at the end is kept.
            for (i = start; i < end; i++) {
                if (source.charAt(i) == '.') {
                    return (((destLen - dend) + (end - (i + 1))) <= this.decimalPlaces) ? new SpannableStringBuilder(source, start, end) : "";
                }
            }
            // No dot on either side: digits typed before an existing dot are not limited.
            return new SpannableStringBuilder(source, start, end);
        }
    }

    private class GoldValueWatcher implements TextWatcher {
        private GoldValueWatcher() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Converts value to weight only when value is the user's source; the weight field's own
         * watcher then skips converting back because its flags do not match.
         */
        public void afterTextChanged(Editable editable) {
            if (!weightEdited && valueEdited) {
                if (AppHelper.isNonEmpty(editable.toString()) && AppHelper.isNumeric(editable.toString())) {
                    // Example: value 10000 at a rate of 5000 gives weight 2.000; Locale.US keeps
                    // the dot as decimal separator so the filter and parser accept it.
                    etGoldWeight.setText(String.format(Locale.US, "%.3f",
                            Float.parseFloat(editable.toString()) / Float.parseFloat(goldRate)));
                } else {
                    etGoldWeight.setText("");
                }
            }
            updateAmountLabels();
        }
    }

    private class GoldWeightWatcher implements TextWatcher {
        private GoldWeightWatcher() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Mirror of the value watcher: weight times rate fills the value field to two decimals,
         * for example 2 grams at 5000 gives 10000.00, and non-numeric weight empties the value
         * field.
         */
        public void afterTextChanged(Editable editable) {
            if (weightEdited && !valueEdited) {
                if (AppHelper.isNonEmpty(editable.toString()) && AppHelper.isNumeric(editable.toString())) {
                    etGoldValue.setText(String.format(Locale.US, "%.2f", Float.parseFloat(editable.toString()) * Float.parseFloat(goldRate)));
                } else {
                    etGoldValue.setText("");
                }
            }
            // Labels are refreshed even when no conversion runs, such as when this field is
            // written by the other watcher.
            updateAmountLabels();
        }
    }
}
