/*
 * Collects a customer's address, bank account details and a cropped photo of a passbook proof, and
 * sends them as one multipart request for the current scheme. Once the view exists, initView wires
 * the click listeners and asks BankDetailsPresenter for saved details, which arrive in
 * showBankDetails and prefill the fields. Tapping the proof area checks permissions and then opens
 * AdvanceInfoFragment to choose a source. openCamera or openGallery starts the capture or pick,
 * onActivityResult hands the image to the cropper, and onCropResult keeps the cropped copy in
 * proofFile. Every presenter callback dismisses the progress indicator shown before each request.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.presenter.BankDetailsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.BankDetailsView;

import app.image.AppHelper;
import app.image.PermissionHelper;
import app.image.SafeClickListener;

import java.io.File;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.SchemeCreationMasterActivity;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.BankDetailsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The host must be a SchemeCreationMasterActivity, because onAttach casts the context to it and
 * the request, navigation and progress calls all go through that activity.
 */
public class AddressAndBankDetailsFragment extends BaseFragment implements BankDetailsView {

    /**
     * Set in onAttach and used for permission checks, saving the cropped image and showing alerts.
     */
    private Context context;

    @BindView(R.id.tv_bank_account_data)
    FontTextView tvBankAccountData;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat bottomBar;
    @BindView(R.id.rl_govt_proof_wrapper)
    RelativeLayout rlGovtProofWrapper;
    @BindView(R.id.rl_image_wrapper)
    RelativeLayout rlImageWrapper;
    @BindView(R.id.ll_close)
    LinearLayoutCompat llImageClose;
    @BindView(R.id.im_proof)
    AppCompatImageView imProof;
    @BindView(R.id.et_address)
    CustomFontEditText etAddress;
    @BindView(R.id.et_bank_name)
    CustomFontEditText etBankName;
    @BindView(R.id.et_branch_name)
    CustomFontEditText etBranchName;
    @BindView(R.id.et_holder_name)
    CustomFontEditText etAccountHolderName;
    @BindView(R.id.et_account_number)
    CustomFontEditText etAccountNumber;
    @BindView(R.id.et_ifsc_code)
    CustomFontEditText etIfscCode;

    /**
     * Stays null until a cropped image has been saved, and the close button sets it back to null.
     * validateProof blocks submission while it is null, and submitDetails reads its name and
     * bytes.
     */
    private File proofFile = null;
    /**
     * Holds a different image location at each stage: the camera output target, the picked gallery
     * item, the cropper's result, and finally the file URI of the saved copy.
     */
    private Uri imageUri;
    /**
     * The same object as context, cast once in onAttach.
     */
    private SchemeCreationMasterActivity activity;
    /**
     * Set in initView and shown as the title of the crop screen.
     */
    private String title;

    /**
     * The registration sits in an instance initializer so it runs while the fragment is being
     * constructed, which is before the created state that AndroidX requires for
     * registerForActivityResult. Every crop result is routed to onCropResult.
     */
    ActivityResultLauncher<CropImageContractOptions> cropLauncher;

    {
        cropLauncher = registerForActivityResult(
                new CropImageContract(),
                result -> onCropResult(result)
        );
    }

    /**
     * The && chain stops at the first false check. validateProof, and the alert it shows,
     * therefore run only after all six text fields pass.
     */
    private boolean validateInputs() {
        return MGDUtils.validateEditTextNotEmpty(etAddress) &&
                MGDUtils.validateEditTextNotEmpty(etBankName) &&
                MGDUtils.validateEditTextNotEmpty(etBranchName) &&
                MGDUtils.validateEditTextNotEmpty(etAccountHolderName) &&
                MGDUtils.validateEditTextNotEmpty(etAccountNumber) &&
                MGDUtils.validateEditTextNotEmpty(etIfscCode) &&
                validateProof();
    }

    /**
     * Shows an alert with a no-op dismiss listener and returns false when no proof file has been
     * saved yet.
     */
    private boolean validateProof() {
        if (null == proofFile) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                }
            }, getString(R.string.new_scheme), getString(R.string.passbook_proof_required));
            return false;
        }
        return true;
    }

    private void fillBankDetails(BankDetailsModel.BankDetailsModelData model) {
        etAddress.setText(model.getAddress());
        // Puts the cursor after the prefilled address. For example, a 20-character address leaves
        // the cursor at index 20.
        etAddress.setSelection(etAddress.getText().length());

        etBankName.setText(model.getBankName());
        etBranchName.setText(model.getBranch());
        etAccountHolderName.setText(model.getAccountholdername());
        etAccountNumber.setText(model.getAccountnumber());
        etIfscCode.setText(model.getIFSCcode());
    }

    /**
     * The progress indicator shown here is dismissed by each BankDetailsView callback implemented
     * below. The scheme id comes from the host activity's scheme data.
     */
    private void requestBankDetails() {
        activity.showProgress();
        BankDetailsPresenter presenter = new BankDetailsPresenter(getActivity(), this);
        presenter.loadBankDetails(activity.getSchemeData().getSchemeId());
    }

    /**
     * Runs from onViewCreated, after ButterKnife has bound the views in onCreateView, so the
     * listeners have views to attach to.
     */
    private void initView() {
        title = getString(R.string.address_bank_details);
        setClickListeners();
        requestBankDetails();
        activity.hideKeyboard();
    }

    private void onCropResult(CropImageView.CropResult result) {
        // On success the cropped content URI replaces imageUri and is saved as the proof. On
        // failure only the error, if any, is logged, and the previous proof stays in place.
        if (result.isSuccessful()) {
            // Handle successful crop result
            imageUri = result.getUriContent();
            setProofImage();
        } else {
            // Handle error
            Exception error = result.getError();
            if (error != null) {
                Log.e("CropError", "Cropping failed: " + error.getMessage());
            }
        }
    }


    /**
     * Crops whatever imageUri points at, which is either the camera target or the gallery pick set
     * before onActivityResult calls this. Rotation is allowed and the background uses a
     * translucent colour.
     */
    private void startCrop() {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.allowRotation = true;
        cropImageOptions.activityTitle = title;
        cropImageOptions.backgroundColor = getResources().getColor(R.color.color_transparent_shadow);

        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imageUri, cropImageOptions);
        cropLauncher.launch(cropImageContractOptions);
    }


    /**
     * Takes no arguments, because all of the data this fragment needs comes from the host
     * activity.
     */
    public static AddressAndBankDetailsFragment newInstance() {
        return new AddressAndBankDetailsFragment();
    }

    /**
     * Copies the cropped image to a file through AppHelper and points imageUri at that file, so
     * the preview shows the saved copy. The preview area then replaces the picker area. If saving
     * throws, the stack trace is printed, proofFile is not reassigned and the views stay
     * unchanged.
     */
    private void setProofImage() {
        try {
            proofFile = AppHelper.saveCroppedImage(context, imageUri);
            imageUri = Uri.fromFile(proofFile);
            imProof.setImageURI(imageUri);
            rlImageWrapper.setVisibility(View.VISIBLE);
            rlGovtProofWrapper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setClickListeners() {
        rlGovtProofWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndPickImage();
            }
        });

        llImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing proofFile makes validateProof fail again until a new image is cropped.
                // The old bitmap remains in imProof but is hidden.
                proofFile = null;
                rlImageWrapper.setVisibility(View.GONE);
                rlGovtProofWrapper.setVisibility(View.VISIBLE);
            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                activity.handleBackNavigation();
            }
        });

        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // isAccountHolderValid is checked only after every field and the proof have passed
                // validateInputs.
                if (validateInputs() && isAccountHolderValid())
                    submitDetails();
            }
        });

        // Lets the focused address field scroll its text instead of the parent
        etAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the address field has focus, the parent is asked not to intercept touches,
                // so dragging scrolls the field's own text.
                if (etAddress.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // On a scroll action, interception is handed back to the parent and the event
                    // is consumed. Every other event returns false so that normal EditText
                    // handling runs.
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Opens AdvanceInfoFragment in CHOOSE_IMAGE mode and gives it a reference to this fragment. It
     * is shown through the activity's framework fragment manager with an empty tag.
     */
    private void showImagePicker() {
        AdvanceInfoFragment advanceInfoFragment = new AdvanceInfoFragment();
        advanceInfoFragment.setState(AdvanceInfoFragment.DisplayMode.CHOOSE_IMAGE);
        advanceInfoFragment.setAddressFragment(this);
        advanceInfoFragment.show(getActivity().getFragmentManager(), "");
    }

    private void submitDetails() {
        activity.showProgress();
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString());
        RequestBody bankName = RequestBody.create(
                MediaType.parse("text/plain"), etBankName.getText().toString());
        RequestBody branchName = RequestBody.create(MediaType.parse("text/plain"), etBranchName.getText().toString());
        RequestBody holderName = RequestBody.create(MediaType.parse("text/plain"), etAccountHolderName.getText().toString());
        RequestBody accountNumber = RequestBody.create(MediaType.parse("text/plain"), etAccountNumber.getText().toString());
        RequestBody ifscCode = RequestBody.create(MediaType.parse("text/plain"), etIfscCode.getText().toString());

        RequestBody formSchemeId = RequestBody.create(MediaType.parse("text/plain"), activity.getSchemeData().getSchemeId());
        RequestBody photoProofBody = RequestBody.create(MediaType.parse("image/*"), proofFile);
        MultipartBody.Part photoProofPart = MultipartBody.Part.createFormData("image", proofFile.getName(), photoProofBody);
        //Call API
        BankDetailsPresenter presenter = new BankDetailsPresenter(getActivity(), this);
        presenter.loadAdvanceCustomer(address, bankName, branchName, holderName, accountNumber, ifscCode,
                formSchemeId, photoProofPart);
    }

    /**
     * The name rule applied to the holder field lives in MGDUtils.validateName.
     */
    private boolean isAccountHolderValid() {
        return MGDUtils.validateName(etAccountHolderName);
    }

    /**
     * The response body is not read. A successful submit only dismisses progress and moves the
     * host on to the subscription step.
     */
    @Override
    public void showAdvanceCustomer(AdvanceCustomerResponseModel activeSchemes) {
        activity.dismissProgress();
        activity.showSubscription();
    }

    /**
     * Each tap requests at most one missing permission, checked in the order camera, read storage,
     * write storage. The picker opens only on a tap made when all three are already granted.
     */
    public void checkPermissionsAndPickImage() {
        if (!PermissionHelper.hasCameraPermission(context)) {
            PermissionHelper.requestCameraPermission(context);
        } else if (!PermissionHelper.hasStoragePermission(context)) {
            PermissionHelper.requestStoragePermission(context);
        } else if (!PermissionHelper.hasWriteStoragePermission(context)) {
            PermissionHelper.requestWriteStoragePermission(context);
        } else {
            showImagePicker();
        }
    }


    /**
     * The camera writes its full-size image to the URI from AppHelper.getImageUri, which stays in
     * imageUri. Request code 0 tells onActivityResult to crop from that same URI. If anything
     * throws, the trace is printed and no capture starts.
     */
    public void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = AppHelper.getImageUri(context);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 1 marks a gallery pick, whose URI onActivityResult reads from the returned
     * intent.
     */
    public void openGallery() {
        Intent pictureActionIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        startActivityForResult(pictureActionIntent, 1);
    }

    /**
     * Only dismisses progress; the error text is not shown to the user.
     */
    @Override
    public void showError(String error) {
        activity.dismissProgress();
    }

    /**
     * Besides dismissing progress, this reports a connectivity failure by showing the no-internet
     * alert.
     */
    @Override
    public void hideLoading() {
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }



    /**
     * Both request codes need RESULT_OK. Code 0 (camera) keeps the imageUri set in openCamera, and
     * code 1 (gallery) takes the URI from data. Any other code returns without cropping. For
     * example, a gallery result with RESULT_OK sets imageUri to the picked content URI and then
     * startCrop runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode != Activity.RESULT_OK)
                    return;
                break;

            case 1:
                if (resultCode != Activity.RESULT_OK)
                    return;

                imageUri = data.getData();
                break;

            default:
                return;
        }
        startCrop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that is not a SchemeCreationMasterActivity makes this cast throw
        // ClassCastException.
        activity = (SchemeCreationMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_bank_details, container, false);
        // Fills every @BindView field from the inflated layout before the view is returned.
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
        initView();
    }

    @Override
    public void showBankDetails(BankDetailsModel bankDetails) {
        activity.dismissProgress();
        // Fields are prefilled only when the response and its data are both non-null; otherwise
        // they stay as they were.
        if (null != bankDetails && null != bankDetails.getData()) {
            fillBankDetails(bankDetails.getData());
        }
    }

    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
        // An empty message is replaced by the generic "something went wrong" string.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }

        // These two exact strings reset the app to its home screen instead of showing an alert.
        // The local variable shadows the activity field, and the host must also be a
        // CommonActivity for this cast to succeed.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            CommonActivity activity = (CommonActivity) requireActivity();
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.new_scheme), message);
        }
    }
}
