/*
 * Shows a dialog for editing one delivery transaction, which arrives as JSON in the fragment
 * arguments and is prefilled into the transaction type, product category, invoice, pieces and
 * weight fields. onCreateDialog binds the views, fills them, wires the listeners, then asks
 * ApiRequestPresenter for transaction types and product categories. The presenter answers through
 * the ProductCategoryView callbacks, which fill both drop-downs and keep the lists for later
 * lookup. Update validates the fields, maps the typed names back to ids through those lists, and
 * hands a new VendorOnboardingApnmntItemDelivery with the original position to the update listener
 * before dismissing. Reset reloads both lists and restores the original values.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.payment.fragment.BaseDialogFragment;
import app.presenter.ApiRequestPresenter;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.DeliveryItemView;
import app.ui.callbacks.ProductCategoryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.ProductCategoryData;
import caltelin.qburst.com.caltelin.models.ProductCategoryResponse;
import caltelin.qburst.com.caltelin.models.TransactionTypeData;
import caltelin.qburst.com.caltelin.models.TransactionTypeResponse;
import caltelin.qburst.com.caltelin.models.VendorOnboardingApnmntItemDelivery;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

public class EditTransactionPopupFragment extends BaseDialogFragment implements ProductCategoryView {
    @BindView(R.id.close) ImageButton closeBtn;
    @BindView(R.id.et_transaction_type) CustomACTextView etTransactionType;
    @BindView(R.id.et_product_category) CustomACTextView etProductCategory;
    @BindView(R.id.et_invoice) CustomFontEditText etInvoice;
    @BindView(R.id.et_pcs) CustomFontEditText etPcs;
    @BindView(R.id.et_weight) CustomFontEditText etWeight;
    @BindView(R.id.btn_reset) Button btnReset;
    @BindView(R.id.btn_update) Button btnUpdate;
    private BaseActivity activity;
    /**
     * Stays null until a successful category response arrives; Update skips the category id lookup
     * while it is null.
     */
    private List<ProductCategoryData> productCategories = null;
    private ActionView listener;
    /**
     * Stays null until a successful transaction type response arrives; Update skips the type id
     * lookup while it is null.
     */
    private List<TransactionTypeData> transactionTypes = null;
    /**
     * Shared by the Reset and Update buttons, so a press on either one blocks both for the next
     * 1000 ms.
     */
    private long mLastClickTime = 0;
    private DeliveryItemView updateListener;
    /**
     * Original values parsed from the arguments; both onCreateDialog and resetForm copy it into
     * the fields, and Gson yields null when the JSON string is null.
     */
    private VendorOnboardingApnmntItemDelivery transaction;
    /**
     * Index read from the arguments and passed back unchanged to the update listener, so the
     * caller can tell which item was edited.
     */
    private Integer position;

    /**
     * Only this fetch shows the progress overlay; showTransactionTypes, showMessage, showError and
     * hideLoading hide it again.
     */
    private void fetchTransactionTypes() {
        activity.showProgress5();
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        apiRequestPresenter.fetchTransactionTypes();
    }

    private void setupListeners() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        etWeight.addTextChangedListener(new TextWatcher() {

            // Limits the weight to at most three decimal places
            public void afterTextChanged(Editable s) {
                String str = etWeight.getText().toString();
                if (str.length() > 0 && str.contains(".")) {
                    // The dot is escaped because split takes a regex, and the loop below just
                    // counts the characters after the first dot.
                    String[] strArray = str.split("\\.");
                    int count = 0;
                    if (strArray.length > 1) {
                        for (int i = 0; i < strArray[1].length(); i++)
                            count++;
                    }
                    if (count > 3) {
                        // For example "12.34567" becomes "12.345"; setText calls this watcher
                        // again, which now counts three decimals and leaves the text alone.
                        etWeight.setText(strArray[0] + "." + strArray[1].substring(0, 3));
                        // setText moves the cursor back to the start, so it is put at the end to
                        // let typing continue.
                        etWeight.setSelection(etWeight.getText().toString().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Dismisses first, then notifies the optional ActionView listener.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.performAction();
                }
            }
        });
        // Both drop-down fields route every touch through handlers that keep the keyboard hidden
        // and open the suggestion list instead.
        etTransactionType.setOnTouchListener((view, event) -> onTransactionTypeTouch(imm, view, event));

        etProductCategory.setOnTouchListener((view, event) -> onProductCategoryTouch(imm, view, event));
        // Losing focus on any field hides the keyboard for that field's window.
        etTransactionType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    hideKeyboard(view);
                }
            }
        });
        etProductCategory.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    hideKeyboard(view);
                }
            }
        });
        // Gaining focus on the three typed fields asks for the keyboard implicitly.
        etInvoice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    hideKeyboard(view);
                } else {
                    imm.showSoftInput(etInvoice, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        etPcs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    hideKeyboard(view);
                } else {
                    imm.showSoftInput(etPcs, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    hideKeyboard(view);
                } else {
                    imm.showSoftInput(etWeight, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // The Done key clears focus, which triggers the focus listener above to hide the keyboard;
        // returning false keeps the default editor handling.
        etInvoice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etInvoice.clearFocus();
                }
                return false;
            }
        });
        etPcs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etPcs.clearFocus();
                }
                return false;
            }
        });
        etWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etWeight.clearFocus();
                }
                return false;
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // preventing double clicks, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                resetForm();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A fresh object rather than a copy of transaction, so any field not set below
                // keeps its default.
                VendorOnboardingApnmntItemDelivery deliveryItem = new VendorOnboardingApnmntItemDelivery();
                if (validateInputs()) {
                    String str = etWeight.getText().toString();
                    // A weight with a trailing dot and no decimals drops the dot
                    if (str.length() > 0 && str.contains(".")) {
                        // Java's split drops trailing empty parts, so "12." gives one part and
                        // becomes "12", while "12.5" gives two parts and stays as it is.
                        String[] strArray = str.split("\\.");
                        if (strArray.length == 1) {
                            etWeight.setText(etWeight.getText().toString().replace(".", ""));
                        }
                    }
                    if (transactionTypes != null) {
                        // The typed text is compared case-insensitively with each loaded name and
                        // the first match supplies the id; with no match the type id and name stay
                        // unset.
                        for (int i = 0; i < transactionTypes.size(); i++) {
                            if (etTransactionType.getText().toString().equalsIgnoreCase(transactionTypes.get(i).getAppoinmentType())) {
                                deliveryItem.setTransactionTypeId(transactionTypes.get(i).getAppoinmentTypeId());
                                deliveryItem.setTransactionType(transactionTypes.get(i).getAppoinmentType());
                                break;
                            }
                        }
                    }
                    if (productCategories != null) {
                        // The category lookup works the same way: the first case-insensitive name
                        // match sets the item id and product type.
                        for (int i = 0; i < productCategories.size(); i++) {
                            if (etProductCategory.getText().toString().equalsIgnoreCase(productCategories.get(i).getItemName())) {
                                deliveryItem.setItemId(productCategories.get(i).getItemId());
                                deliveryItem.setProductType(productCategories.get(i).getItemName());
                                break;
                            }
                        }

                    }
                    deliveryItem.setReferenceNumber(etInvoice.getText().toString());
                    deliveryItem.setTotalPcs(etPcs.getText().toString());
                    deliveryItem.setWeight(etWeight.getText().toString());
                    // The creator comes from the stored "Customer ID" preference, not from the
                    // original transaction.
                    deliveryItem.setCreatedBy(PreferenceStore.getInstance(activity).getString("Customer ID"));
                    // Without a listener the edits are dropped, but the dialog still closes.
                    if (updateListener != null) {
                        updateListener.showDeliveryItemQuantity(deliveryItem, position);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Hides the keyboard on every touch event and opens the list only on ACTION_UP; returning true
     * consumes the event, so the view never handles the touch itself.
     */
    private boolean onTransactionTypeTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etTransactionType.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showTransactionTypeDropDown(etTransactionType);
        }
        return true;
    }

    private void clearProductCategoryError() {
        etProductCategory.setError(null);
    }

    private void clearTransactionTypeError() {
        etTransactionType.setError(null);
    }

    private boolean onProductCategoryTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etProductCategory.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showProductCategoryDropDown(etProductCategory);
        }
        return true;
    }

    /**
     * Builds the adapter from the type names in the same order as the response data.
     */
    private void populateTransactionTypes(CustomACTextView etCategory, List<TransactionTypeData> data) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getAppoinmentType());
        }
        ArrayAdapter<String> categoryArrayAdapter = new ArrayAdapter<String>(activity, R.layout.registration_spinner, list);
        etCategory.setAdapter(categoryArrayAdapter);
    }

    /**
     * Focuses the field and clears any validation error, then opens the list after 100 ms through
     * a Handler on the current thread's looper.
     */
    private void showTransactionTypeDropDown(final CustomACTextView view) {
        view.requestFocus();
        clearTransactionTypeError();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                view.showDropDown();
            }
        }, 100);

    }

    /**
     * Same steps as the transaction type drop-down, applied to the category field.
     */
    private void showProductCategoryDropDown(final CustomACTextView view) {
        view.requestFocus();
        clearProductCategoryError();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                view.showDropDown();
            }
        }, 100);

    }

    /**
     * Builds the adapter from the item names in the same order as the response data.
     */
    private void populateProductCategories(CustomACTextView etCategory, List<ProductCategoryData> data) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getItemName());
        }
        ArrayAdapter<String> categoryArrayAdapter = new ArrayAdapter<String>(activity, R.layout.registration_spinner, list);
        etCategory.setAdapter(categoryArrayAdapter);
    }

    /**
     * Shows no progress overlay of its own; its answer comes back through showProductCategories.
     */
    private void fetchProductCategories() {
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        apiRequestPresenter.fetchProductCategories();
    }

    /**
     * Checks run in a fixed order, and the first failure sets an error on that field, focuses it
     * and returns false, so only one error shows at a time.
     */
    private boolean validateInputs() {

        if (etTransactionType.getText().toString().trim().length() == 0) {
            etTransactionType.setError(getString(R.string.errorTransactionType));
            etTransactionType.requestFocus();
            return false;
        } else if (etProductCategory.getText().toString().trim().length() == 0) {
            etProductCategory.setError(getString(R.string.errorProductCategory));
            etProductCategory.requestFocus();
            return false;
        } else if (etInvoice.getText().toString().trim().isEmpty() && etInvoice.getText().toString().length() > 0) {
            etInvoice.setError(getString(R.string.errorValidInvoice));
            etInvoice.requestFocus();
            return false;
        } else if (etInvoice.getText().toString().trim().length() == 0) {
            etInvoice.setError(getString(R.string.errorInvoice));
            etInvoice.requestFocus();
            return false;
        } else if (etPcs.getText().toString().trim().length() == 0) {
            etPcs.setError(getString(R.string.errorPcs));
            etPcs.requestFocus();
            return false;
        } else if (etPcs.getText().toString().length() < 19 && Long.parseLong(etPcs.getText().toString()) <= 0) {
            etPcs.setError(getString(R.string.errorValidPcs));
            etPcs.requestFocus();
            return false;
        } else if (etWeight.getText().toString().trim().length() == 0) {
            etWeight.setError(getString(R.string.errorWeight));
            etWeight.requestFocus();
            return false;
        } else if (etPcs.getText().toString().trim().length() > 5) {
            etPcs.setError(getString(R.string.errorPcsLimit));
            etPcs.requestFocus();
            return false;
        } else if (etWeight.getText().toString().equalsIgnoreCase(".") || (etWeight.getText().toString().length() < 20 && Double.parseDouble(etWeight.getText().toString()) <= 0)) {
            etWeight.setError(getString(R.string.errorValidWeight));
            etWeight.requestFocus();
            return false;
        } else if (Double.parseDouble(etWeight.getText().toString()) > 99999) {
            etWeight.setError(getString(R.string.errorWeightLimit));
            etWeight.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reloads both lists and restores every field from transaction; the weight watcher is attached
     * by now, so a stored weight with more than three decimals gets cut down.
     */
    private void resetForm() {
        fetchTransactionTypes();
        fetchProductCategories();
        if (transaction != null) {
            etTransactionType.setText(transaction.getTransactionType());
            etTransactionType.clearFocus();
            etProductCategory.setText(transaction.getProductType());
            etProductCategory.clearFocus();
            etInvoice.setText(transaction.getReferenceNumber());
            etInvoice.clearFocus();
            etPcs.setText(transaction.getTotalPcs());
            etPcs.clearFocus();
            etWeight.setText(transaction.getWeight());
            etWeight.clearFocus();
        }
    }

    @Override
    public void showProductCategories(ProductCategoryResponse response) {
        // The list is kept only when success is the string "true" in any case; this callback does
        // not hide the progress overlay.
        if (response.getSuccess().equalsIgnoreCase("true")) {
            populateProductCategories(etProductCategory, response.getData());
            productCategories = response.getData();
        }
    }

    /**
     * Looks up the keyboard service through getActivity rather than the cached activity field.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Any failure message hides the progress overlay and shows a generic alert, but only while the
     * device is online.
     */
    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (MGDApplication.isOnline()) {
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    @Override
    public void showTransactionTypes(TransactionTypeResponse transactionResponse) {
        activity.hideProgress();
        if (transactionResponse.getSuccess().equalsIgnoreCase("true")) {
            populateTransactionTypes(etTransactionType, transactionResponse.getData());
            transactionTypes = transactionResponse.getData();
        }
    }

    /**
     * Hides the progress overlay and shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context makes this cast throw.
        activity = (BaseActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog builds its own layout, so the fields are bound here instead of in
        // onCreateView.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_transaction_popup, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Bundle b = getArguments();
        // getArguments must be non-null; getInt returns 0 when "position" is missing.
        position = b.getInt("position");
        String request = b.getString("transactionRequest");
        Gson gson = new Gson();
        transaction = gson.fromJson(request, VendorOnboardingApnmntItemDelivery.class);
        if (transaction != null) {
            etTransactionType.setText(transaction.getTransactionType());
            etTransactionType.clearFocus();
            etProductCategory.setText(transaction.getProductType());
            etProductCategory.clearFocus();
            etInvoice.setText(transaction.getReferenceNumber());
            etInvoice.clearFocus();
            etPcs.setText(transaction.getTotalPcs());
            etPcs.clearFocus();
            etWeight.setText(transaction.getWeight());
            etWeight.clearFocus();
        }
        // Listeners are attached after the fields are filled, so the initial weight is not cut by
        // the decimal watcher.
        setupListeners();
        fetchTransactionTypes();
        fetchProductCategories();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the fullscreen flag on the window of the dialog built in onCreateDialog.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Must be set before Update is pressed, or the edited item is never delivered.
     */
    public void setUpdateListener(DeliveryItemView listener) {
        this.updateListener = listener;
    }
    @Override
    public void showError(String message) {
        activity.hideProgress();
        // These two exact messages send the user back to home; every other error shows the generic
        // alert when the device is online.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline()) {
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }
    }
}
