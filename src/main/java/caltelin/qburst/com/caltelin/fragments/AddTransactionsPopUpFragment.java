/*
 * Shows a dialog form for one delivery transaction (transaction type, product category, invoice,
 * pieces, weight) and hands each valid entry to a DeliveryItemView listener as a
 * VendorOnboardingApnmntItemDelivery. onCreateDialog inflates the layout, binds the views, wires
 * the listeners, then asks ApiRequestPresenter for transaction types and product categories. The
 * ProductCategoryView callbacks fill the two drop-down adapters and keep the lists that later map
 * the chosen text back to ids. Save and Add More both run validateInputs, build the item and
 * notify the listener; Save then dismisses, while Add More clears the fields for another entry.
 * The activity field is set in onAttach, which the framework calls before onCreateDialog, and is
 * needed for system services, adapters and preferences.
 */
package caltelin.qburst.com.caltelin.fragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.payment.fragment.BaseDialogFragment;
import app.presenter.ApiRequestPresenter;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.DeliveryItemView;
import app.ui.callbacks.ProductCategoryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import preferences.PreferenceStore;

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

/**
 * Passed as the view to each ApiRequestPresenter it creates, so fetch results come back through
 * showTransactionTypes, showProductCategories, showError, showMessage and hideLoading.
 */
public class AddTransactionsPopUpFragment extends BaseDialogFragment implements ProductCategoryView {

    /**
     * The ten view fields below are filled by ButterKnife.bind in onCreateDialog from the inflated
     * layout and are null before that call.
     */
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.et_transaction_type)
    CustomACTextView etTransactionType;
    @BindView(R.id.et_product_category)
    CustomACTextView etProductCategory;
    @BindView(R.id.et_invoice)
    CustomACTextView etInvoice;
    @BindView(R.id.et_pcs)
    CustomACTextView etPcs;
    @BindView(R.id.et_weight)
    CustomACTextView etWeight;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_add_more)
    Button btnAddMore;
    @BindView(R.id.invoice_wrapper)
    TextInputLayout invoiceWrapper;
    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;

    /**
     * Called by onCloseButtonClick after dismissing; skipped when null.
     */
    private ActionView actionView;
    /**
     * Both lists stay null until the matching callback reports success; while null, the save
     * handlers leave the type or category ids on the item unset.
     */
    private List<ProductCategoryData> productCategories = null;
    private List<TransactionTypeData> transactionTypes = null;
    private Context context;
    /**
     * Receives each built item; when null, items are still built but not delivered anywhere.
     */
    private DeliveryItemView transactionListener;
    /**
     * Shared by Save and Add More, so a click on either one also blocks the other for one second.
     */
    private long mLastClickTime = 0;
    /**
     * Cast from the context in onAttach; a host that is not a BaseActivity makes that cast throw
     * ClassCastException.
     */
    private BaseActivity activity;

    /**
     * Dismisses first and only then notifies actionView.
     */
    private void onCloseButtonClick(View v) {
        dismiss();
        if (actionView != null) {
            actionView.performAction();
        }
    }

    /**
     * Returns true for every touch, so the field's own text handling does not run; the keyboard is
     * hidden on each event, and the list opens only on ACTION_UP.
     */
    private boolean onTransactionTypeTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etTransactionType.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showTransactionTypeDropDown(etTransactionType);
        }
        return true;
    }

    /**
     * Same handling as onTransactionTypeTouch, applied to the product category field.
     */
    private boolean onProductCategoryTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etProductCategory.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showProductCategoryDropDown(etProductCategory);
        }
        return true;
    }

    /**
     * Needs the bound views and the activity, so it may run only after ButterKnife.bind in
     * onCreateDialog; the imm fetched here is captured by the listeners below.
     */
    private void setUpListeners() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Keep at most three digits after the decimal point in the weight field
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "12.34567" splits into "12" and "34567", which is five decimals, so the
                // text is reset to "12.345". That setText fires this watcher again, which now
                // counts three decimals and stops.
                String wt = etWeight.getText().toString();
                if (wt.length() > 0 && wt.contains(".")) {
                    String splitWt[] = wt.split("\\.");
                    int decimalPlacesCount = 0;
                    // split drops trailing empty strings, so "12." gives a single part and counts
                    // zero decimals.
                    if (splitWt.length > 1) {
                        for (int i = 0; i < splitWt[1].length(); i++) {
                            decimalPlacesCount++;
                        }
                    }
                    if (decimalPlacesCount > 3) {
                        etWeight.setText(splitWt[0] + "." + splitWt[1].substring(0, 3));
                        // Puts the cursor back at the end of the shortened text so typing
                        // continues there.
                        etWeight.setSelection(etWeight.getText().toString().length());
                    }
                }

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseButtonClick(v);
            }
        });

        // On every field, losing focus hides the keyboard; the invoice, pieces and weight fields
        // also request it again when they gain focus.
        etTransactionType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        // Both touch handlers reuse the imm captured at setup instead of looking it up per event.
        etTransactionType.setOnTouchListener((v, event) -> onTransactionTypeTouch(imm, v, event));

        etProductCategory.setOnTouchListener((v, event) -> onProductCategoryTouch(imm, v, event));

        etProductCategory.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        etInvoice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    etInvoice.clearFocus();
                } else {
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    imm.showSoftInput(etInvoice, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        etPcs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                } else {
                    imm.showSoftInput(etPcs, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                } else {
                    imm.showSoftInput(etWeight, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Done clears focus, which runs the focus listener above and hides the keyboard; returning
        // false still lets the default editor action run.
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The stamp is taken before validation, so a failed save also starts the
                // one-second lockout.
                mLastClickTime = SystemClock.elapsedRealtime();
                if (validateInputs()) {
                    String wt = etWeight.getText().toString();
                    // A weight ending in a dot, such as "12.", splits into one part and loses its
                    // dot, giving "12"; ".5" splits into "" and "5" and is kept as it is.
                    if (wt.length() > 0 && wt.contains(".")) {
                        String splitWt[] = wt.split("\\.");
                        if(splitWt.length == 1){
                            etWeight.setText(etWeight.getText().toString().replace(".",""));
                        }
                    }

                    VendorOnboardingApnmntItemDelivery item = new VendorOnboardingApnmntItemDelivery();

                    // Matches the typed text against the fetched names ignoring case and stops at
                    // the first match; with no match the item's type fields stay unset.
                    if (transactionTypes != null) {
                        for (int i = 0; i < transactionTypes.size(); i++) {
                            if (etTransactionType.getText().toString().equalsIgnoreCase(transactionTypes.get(i).getTransactionType())) {
                                item.setTransactionTypeId(transactionTypes.get(i).getAppoinmentTypeId());
                                item.setTransactionType(transactionTypes.get(i).getTransactionType());
                                break;
                            }
                        }
                    }

                    // Same case-insensitive first-match lookup for the product category, which
                    // fills the item id and product type.
                    if (productCategories != null) {
                        for (int i = 0; i < productCategories.size(); i++) {
                            if (etProductCategory.getText().toString().equalsIgnoreCase(productCategories.get(i).getProductCategory())) {
                                item.setItemId(productCategories.get(i).getItemId());
                                item.setProductType(productCategories.get(i).getProductCategory());
                                break;
                            }
                        }
                    }

                    item.setReferenceNumber(etInvoice.getText().toString());
                    item.setTotalPcs(etPcs.getText().toString());
                    item.setWeight(etWeight.getText().toString());
                    // The creator is read from the stored "Customer ID" preference on each save.
                    item.setCreatedBy(PreferenceStore.getInstance(activity).getString("Customer ID"));

                    if (transactionListener != null) {
                        transactionListener.showDeliveryItem(item);
                    }

                    // Dismisses only after the listener has received the item.
                    dismiss();
                }
            }
        });
        // Follows the same build path as Save but keeps the dialog open and resets the form
        // instead of dismissing.
        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (validateInputs()) {
                    String wt = etWeight.getText().toString();
                    if (wt.length() > 0 && wt.contains(".")) {
                        String splitWt[] = wt.split("\\.");
                        if(splitWt.length == 1){
                            etWeight.setText(etWeight.getText().toString().replace(".",""));
                        }
                    }

                    VendorOnboardingApnmntItemDelivery item = new VendorOnboardingApnmntItemDelivery();

                    if (transactionTypes != null) {
                        for (int i = 0; i < transactionTypes.size(); i++) {
                            if (etTransactionType.getText().toString().equalsIgnoreCase(transactionTypes.get(i).getTransactionType())) {
                                item.setTransactionTypeId(transactionTypes.get(i).getAppoinmentTypeId());
                                item.setTransactionType(transactionTypes.get(i).getTransactionType());
                                break;
                            }
                        }
                    }

                    if (productCategories != null) {
                        for (int i = 0; i < productCategories.size(); i++) {
                            if (etProductCategory.getText().toString().equalsIgnoreCase(productCategories.get(i).getProductCategory())) {
                                item.setItemId(productCategories.get(i).getItemId());
                                item.setProductType(productCategories.get(i).getProductCategory());
                                break;
                            }
                        }
                    }

                    item.setReferenceNumber(etInvoice.getText().toString());
                    item.setTotalPcs(etPcs.getText().toString());
                    item.setWeight(etWeight.getText().toString());
                    item.setCreatedBy(PreferenceStore.getInstance(activity).getString("Customer ID"));

                    if (transactionListener != null) {
                        transactionListener.showDeliveryItem(item);
                    }

                    // Clearing text empties the form, and clearing focus fires each field's focus
                    // listener, which hides the keyboard.
                    etTransactionType.setText("");
                    etTransactionType.clearFocus();
                    etProductCategory.setText("");
                    etProductCategory.clearFocus();
                    etInvoice.setText("");
                    etInvoice.clearFocus();
                    etPcs.setText("");
                    etPcs.clearFocus();
                    etWeight.setText("");
                    etWeight.clearFocus();
                }
            }
        });
    }

    /**
     * Runs before onCreateDialog, so context and activity are ready when listeners and fetches are
     * set up.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (BaseActivity) context;
    }

    /**
     * Binding and listener setup must come before the fetches, because setLoading and the response
     * callbacks use the bound views.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog addTransactionPopUpDialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View addTransactionsPopUiView = layoutInflater.inflate(R.layout.fragment_add_transactions_pop_up, null);
        addTransactionPopUpDialog.setContentView(addTransactionsPopUiView);

        ButterKnife.bind(this, addTransactionsPopUiView);

        setUpListeners();

        fetchTransactionTypes();
        fetchProductCategories();

        return addTransactionPopUpDialog;
    }

    /**
     * getDialog() is already available here because onCreateDialog runs first; the fullscreen flag
     * is removed from its window.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses the given view's window token, so it works for whichever field just lost focus.
     */
    public void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Disables every input and both buttons while the loader shows. fetchTransactionTypes turns it
     * on, and showTransactionTypes, showMessage or hideLoading turn it off; the product category
     * fetch never changes it.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            etTransactionType.setEnabled(false);
            etProductCategory.setEnabled(false);
            etInvoice.setEnabled(false);
            etPcs.setEnabled(false);
            etWeight.setEnabled(false);
            btnSave.setEnabled(false);
            btnAddMore.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            etTransactionType.setEnabled(true);
            etProductCategory.setEnabled(true);
            etInvoice.setEnabled(true);
            etPcs.setEnabled(true);
            etWeight.setEnabled(true);
            btnSave.setEnabled(true);
            btnAddMore.setEnabled(true);
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter holds only the type names, in response order; the save handlers later match by
     * this text, not by position.
     */
    private void setTransactionTypeAdapter(CustomACTextView etTransactionType, List<TransactionTypeData> transactionTypes) {
        List<String> transTypes = new ArrayList<>();
        for (int i = 0; i < transactionTypes.size(); i++) {
            transTypes.add(transactionTypes.get(i).getTransactionType());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.registration_spinner, transTypes);
        etTransactionType.setAdapter(adapter);
    }

    /**
     * Builds the category name list the same way as setTransactionTypeAdapter.
     */
    private void setProductCategoryAdapter(CustomACTextView etProductCategory, List<ProductCategoryData> productCategories) {
        List<String> prodCategories = new ArrayList<>();
        for (int i = 0; i < productCategories.size(); i++) {
            prodCategories.add(productCategories.get(i).getProductCategory());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.registration_spinner, prodCategories);
        etProductCategory.setAdapter(adapter);
    }

    private void clearTransactionTypeError() {
        etTransactionType.setError(null);
    }

    /**
     * Focuses the field and clears its error at once; the drop-down itself is posted to the
     * calling thread's looper and opens 100 ms later.
     */
    private void showTransactionTypeDropDown(final CustomACTextView transactionTypeTextView) {
        transactionTypeTextView.requestFocus();
        clearTransactionTypeError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                transactionTypeTextView.showDropDown();
            }
        }, 100);
    }

    private void clearProductCategoryError() {
        etProductCategory.setError(null);
    }

    /**
     * Same focus, error-clearing and delayed drop-down as showTransactionTypeDropDown, for
     * categories.
     */
    private void showProductCategoryDropDown(final CustomACTextView productCategoryTextView) {
        productCategoryTextView.requestFocus();
        clearProductCategoryError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productCategoryTextView.showDropDown();
            }
        }, 100);
    }

    /**
     * Checks the fields in order and stops at the first failure, setting that field's error and
     * focusing it; returns true only when every check passes.
     */
    private boolean validateInputs() {
        View requiredTextView = null;

        if (etTransactionType.getText().toString().trim().length() == 0) {
            etTransactionType.setError(getString(R.string.errorTransactionType));
            requiredTextView = etTransactionType;
        } else if (etProductCategory.getText().toString().trim().length() == 0) {
            etProductCategory.setError(getString(R.string.errorProductCategory));
            requiredTextView = etProductCategory;
        } else if (etInvoice.getText().toString().trim().isEmpty() && etInvoice.getText().toString().length() > 0) {
            etInvoice.setError(getString(R.string.errorValidInvoice));
            requiredTextView = etInvoice;
        } else if (etInvoice.getText().toString().trim().length() == 0) {
            etInvoice.setError(getString(R.string.errorInvoice));
            requiredTextView = etInvoice;
        } else if (etPcs.getText().toString().trim().length() == 0) {
            etPcs.setError(getString(R.string.errorPcs));
            requiredTextView = etPcs;
        } else if (etPcs.getText().toString().trim().length() > 5) {
            etPcs.setError(getString(R.string.errorPcsLimit));
            requiredTextView = etPcs;
        } else if (etPcs.getText().toString().length() < 20 && Long.parseLong(etPcs.getText().toString()) <= 0) {
            etPcs.setError(getString(R.string.errorValidPcs));
            requiredTextView = etPcs;
        } else if (etWeight.getText().toString().trim().length() == 0) {
            etWeight.setError(getString(R.string.errorWeight));
            requiredTextView = etWeight;
        } else if (etWeight.getText().toString().equalsIgnoreCase(".") || (etWeight.getText().toString().length() < 20 && Double.parseDouble(etWeight.getText().toString()) <= 0)) {
            etWeight.setError(getString(R.string.errorValidWeight));
            requiredTextView = etWeight;
        } else if (Double.parseDouble(etWeight.getText().toString()) > 99999) {
            etWeight.setError(getString(R.string.errorWeightLimit));
            requiredTextView = etWeight;
        } else {
            return true;
        }

        if (requiredTextView != null) {
            requiredTextView.requestFocus();
        }

        return false;
    }

    /**
     * The two session error strings send the user home instead of showing an alert; any other
     * message shows a generic alert, but only while the app's activity is visible.
     */
    @Override
    public void showError(String s) {
        activity.hideProgress();
        if (s.equals("Invalid Session Token") || s.equals("Invalid User Id")) {
            activity.resetToHome();
            return;
        }

        if (MGDApplication.isActivityVisible()) {
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Stores the list only when success equals "true", ignoring case; otherwise the adapter and
     * list keep their previous values.
     */
    @Override
    public void showProductCategories(ProductCategoryResponse productCategoryResponse) {
        if (productCategoryResponse.getSuccess().equalsIgnoreCase("true")) {
            setProductCategoryAdapter(etProductCategory, productCategoryResponse.getData());
            productCategories = productCategoryResponse.getData();
        }

    }

    /**
     * Ends the loading state and shows the same generic alert as showError, again only while
     * visible.
     */
    @Override
    public void showMessage(String s) {
        setLoading(false);
        if (MGDApplication.isActivityVisible()) {
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Ends the loading state set by fetchTransactionTypes, whether or not the response succeeded.
     */
    @Override
    public void showTransactionTypes(TransactionTypeResponse transactionTypeResponse) {
        setLoading(false);
        if (transactionTypeResponse.getSuccess().equalsIgnoreCase("true")) {
            setTransactionTypeAdapter(etTransactionType, transactionTypeResponse.getData());
            transactionTypes = transactionTypeResponse.getData();
        }

    }

    /**
     * Each fetch makes a new presenter with this fragment as its view.
     */
    private void fetchProductCategories() {
        new ApiRequestPresenter(this, activity).fetchProductCategories();
    }

    /**
     * Only this fetch turns the loader on before the request.
     */
    private void fetchTransactionTypes() {
        setLoading(true);
        new ApiRequestPresenter(this, activity).fetchTransactionTypes();
    }

    /**
     * Clears the activity's progress and this dialog's loader, then shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * Must be set before the user saves for built items to be delivered.
     */
    public void setTransactionListener(DeliveryItemView transactionListener) {
        this.transactionListener = transactionListener;
    }
}
