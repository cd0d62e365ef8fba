/*
 * Shows one advance payment in a dialog as a list of label and value rows, with a button that
 * fetches the payment's receipt PDF when that is allowed. The host must call setListenerAndContext
 * and setPaymentData before the dialog is created, because onCreateDialog builds the rows from
 * paymentData and casts the stored context to BaseActivity. Tapping the receipt button sends a
 * ReceiptPresenter request. showReceipt then downloads the PDF through DownloadManager and opens
 * it in a PDF app, or, if no such app exists, downloads it and offers to open it online. Opening a
 * PDF sets the "Rating" preference, and onResume turns that into a single in-app review prompt.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseDialogFragment;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.ReceiptView;
import app.image.AppHelper;
import app.presenter.ReceiptPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.adapters.AdvancesPaymentDetailsAdapter;
import caltelin.qburst.com.caltelin.adapters.InvoiceAdapter;
import caltelin.qburst.com.caltelin.models.AdvancePaymentData;
import caltelin.qburst.com.caltelin.models.AdvancePaymentDetails;
import caltelin.qburst.com.caltelin.models.ShowReceiptRequest;
import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancePaymentsDetailFragment extends BaseDialogFragment implements ReceiptView, CustomDialog.DialogListener {
    /**
     * Request code sent with the storage permission request in checkPermissionAndDownload.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST = 503;

    @BindView(R.id.close)
    ImageButton closeBtn;

    @BindView(R.id.tv_store_location)
    FontTextView tvStoreLocation;

    @BindView(R.id.btn_view_receipt)
    CustomButton btnViewReceipt;

    @BindView(R.id.rv_advances_payment_details)
    RecyclerView rvAdvancesPaymentDetails;

    private AdvancesPaymentDetailsAdapter adapter;
    /**
     * Rows built by setupViews, one per addDetail call, in display order, and then handed to the
     * adapter.
     */
    private List<AdvancePaymentDetails> details;

    private AdvancePaymentData paymentData;

    /**
     * Holds only the latest row made by addDetail, because each call replaces it.
     */
    private AdvancePaymentDetails detail;

    /**
     * Notified after the dialog is dismissed by either the close button or the back key.
     */
    private ActionView listener;
    /**
     * accountNumber goes into the receipt request as its country name code, and branchId as its
     * mgd customer id.
     */
    private String accountNumber = "";
    private String branchId = "";
    /**
     * Created anew on each receipt tap, and dismissed in showReceipt and showMessage, so those
     * callbacks depend on a tap having happened first.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Comes from setListenerAndContext rather than from the fragment's own attachment, and every
     * context use in this class goes through it.
     */
    private Context context;
    /**
     * Host-side switch that is combined with the payment's own receipt-available flag when
     * deciding whether the receipt button shows.
     */
    private Boolean receiptEnabled = false;
    private BaseActivity activity;

    /**
     * Only "Yes" leads to openPdfInBrowser. "No" has no listener and just closes the alert.
     */
    public static void showOpenPdfDialog(final Context context, final String url) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.do_want_open_pdf_online))
                .setNegativeButton(context.getString(R.string.no), null)
                .setPositiveButton(context.getString(R.string.Yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openPdfInBrowser(context, url);
                    }
                })
                .show();
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then notifies the listener, the same order the back-key
                // handler in onResume uses.
                dismiss();
                if (listener != null) {
                    listener.performAction();
                }
            }
        });
    }

    /**
     * Combines the values from setPaymentData with the session stored in preferences. The answer
     * comes back through showReceipt on success or showMessage on error.
     */
    private void requestReceipt(String transactionId) {
        ShowReceiptRequest showReceiptRequest = new ShowReceiptRequest();
        showReceiptRequest.setCountryNameCode(accountNumber);
        showReceiptRequest.setCustomerId(PreferenceStore.from(context).getString("Customer ID"));
        showReceiptRequest.setMgdCustomerId(branchId);
        showReceiptRequest.setSessionToken(PreferenceStore.from(context).getString("Session Token"));
        showReceiptRequest.setAdvanceId(transactionId);
        new ReceiptPresenter(context, this).loadReceipt(showReceiptRequest);
    }

    /**
     * Queues the PDF into the public Downloads folder, then waits for the system's completion
     * broadcast before it dismisses progressDialog and either shows a toast or opens the file. For
     * a path ending in "receipt.pdf", the saved name becomes "receipt_" plus a yyyyMMdd_HHmmss
     * timestamp plus ".pdf".
     */
    @TargetApi(9)
    public static void downloadPdf(final Context context, String url, final CustomProgressDialog progressDialog, Boolean onlyDownload) {
        progressDialog.show();
        String path = null;
        try {
            path = new URL(url).getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The timestamp keeps repeated downloads of the same receipt from sharing a file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String fileNameInput = path.substring(path.lastIndexOf('/') + 1);
        // Drop the ".pdf" extension, append a timestamp and add it back
        String fileName = fileNameInput.substring(0, fileNameInput.length() - 4) + "_" + sdf.format(new Date()) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueuedId = manager.enqueue(request);
        // The FileProvider Uri is built from the path DownloadManager will write to, before the
        // download finishes, so the receiver can open the file later.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
        final Uri finalUri = FileProvider.getUriForFile(context, "caltelin.qburst.com.caltelin.provider", file);
        // The receiver is registered on the caller's context and is unregistered only from inside
        // onReceive.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                // The completion broadcast fires for every download on the device, so events for
                // other ids are ignored.
                if (i.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueuedId) {
                    return;
                }
                // A progress dialog that is no longer showing is taken to mean the download is no
                // longer awaited, and the event is ignored.
                if (!progressDialog.isShowing()) {
                    return;
                }
                // Unregistering here means at most one completion is ever acted on.
                c.unregisterReceiver(this);
                progressDialog.dismiss();
                long downloadId = i.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c1 = manager.query(query);
                // Only STATUS_SUCCESSFUL leads to any action. A failed download closes the cursor
                // without telling the user.
                if (c1.moveToFirst()) {
                    int columnIndex = c1.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (DownloadManager.STATUS_SUCCESSFUL == c1.getInt(columnIndex)) {
                        // onlyDownload is true when openPdf found no PDF app, so the file is only
                        // kept and a toast is shown.
                        if (onlyDownload) {
                            Toast.makeText(c, "Downloading", Toast.LENGTH_LONG).show();
                        } else {
                            openPdfWithViewer(c, finalUri);
                        }
                    }
                }
                c1.close();
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void setupViews() {
        adapter = new AdvancesPaymentDetailsAdapter(context, new ArrayList());
        // Vertical scrolling is turned off so the rows do not scroll on their own inside the
        // dialog.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAdvancesPaymentDetails.setLayoutManager(linearLayoutManager);
        rvAdvancesPaymentDetails.setAdapter(adapter);
        details = new ArrayList<>();
        if (paymentData != null) {
            // The leading space separates number and currency, so an amount "500" with currency
            // "X" shows as "500 X".
            String currency = " " + paymentData.getCurrency();
            addDetail(getString(R.string.customer_name_text), paymentData.getCustomerName());
            addDetail(getString(R.string.phone_number), paymentData.getPhoneNumber());
            addDetail(getString(R.string.transaction_id), paymentData.getAdvanceID());
            addDetail(getString(R.string.transaction_date), paymentData.getAdvanceDate());
            addDetail(getString(R.string.paid_amount), paymentData.getAmount() + currency);
            addDetail(getString(R.string.booked_board_rate), paymentData.getBookedBoardRate() + currency);
            addDetail(getString(R.string.advance_account_booked_quantity), paymentData.getBookedQuantity());
            addDetail(getString(R.string.advance_validity_date), paymentData.getValidityDate());
            addDetail(getString(R.string.advance_type), AppHelper.formatPercent(paymentData.getAdvanceType()));
            // The promo rows appear only when the advance type is known and does not contain
            // "100". For example, "50%" adds both rows, while "100%" or a null type skips them.
            if (paymentData.getAdvanceType()!=null && !paymentData.getAdvanceType().contains("100")) {
                addDetail(getString(R.string.booked_quantity_as_per_promo), paymentData.getPromoBookedQuantity());
                addDetail(getString(R.string.offer_valid), paymentData.getOfferValid());
            }
            adapter.setPaymentDetails(details);
            tvStoreLocation.setText(paymentData.getLocation());
            // Visible only when receiptEnabled is true and the payment's flag equals "true",
            // ignoring case. A null flag hides the button.
            btnViewReceipt.setVisibility(receiptEnabled && paymentData.getReceiptAvailable() != null && paymentData.getReceiptAvailable().equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
            btnViewReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressDialog = new CustomProgressDialog(context);
                    progressDialog.show();
                    requestReceipt(paymentData.getAdvanceID());
                }
            });

        } else {
            // Without payment data there is nothing to show, so the dialog closes at once.
            dismiss();
        }
    }

    /**
     * With a PDF app available, the file is downloaded and opened. Without one, it is downloaded
     * only, and the user is asked at the same time whether to view it online.
     */
    public static void openPdf(Context context, String url, CustomProgressDialog progressDialog) {
        if (isPdfViewerAvailable(context)) {
            downloadPdf(context, url, progressDialog, false);
        } else {
            downloadPdf(context, url, progressDialog, true);
            showOpenPdfDialog(context, url);
        }
    }

    /**
     * Sets the "Rating" flag, then hands the encoded PDF url to an online document viewer page as
     * a query parameter, so a browser can open it without a PDF app.
     */
    public static void openPdfInBrowser(Context context, String url) {
        PreferenceStore.from(context).putString("Rating", "true");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("http://drive.google.com/viewer?url=" + Uri.encode(url)), "text/html");
        context.startActivity(intent);
    }

    private void addDetail(String key, String value) {
        // Each row gets its own new object, so rows never share state even though the field is
        // reused.
        detail = new AdvancePaymentDetails();
        detail.setTvPaymentDetailTitle(key);
        detail.setTvPaymentDetail(value);
        details.add(detail);
    }

    // Probes for an app able to open PDFs; the file itself need not exist
    public static boolean isPdfViewerAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS), "test.pdf")), "application/pdf");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resInfos.size() > 0;
    }

    /**
     * The read-permission flag lets the receiving app read the FileProvider content Uri.
     */
    public static final void openPdfWithViewer(Context context, Uri finalUri) {
        PreferenceStore.from(context).putString("Rating", "true");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(finalUri, "application/pdf");
        context.startActivity(intent);
    }

    @Override
    public void onDialogCancel() {

    }

    /**
     * Returns true after starting openPdf when write permission is granted. Otherwise it asks for
     * the permission and returns false, and the user has to tap again. The context must be a
     * CommonActivity for the request.
     */
    public boolean checkPermissionAndDownload(String pdfUrl) {
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission error", "You have permission");
            openPdf(context, pdfUrl, progressDialog);
            return true;
        }
        Log.e("Permission error", "You have asked for permission");
        ActivityCompat.requestPermissions((CommonActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST);
        return false;
    }

    @Override
    public void onDialogOk() {

    }

    @Override
    public void showReceipt(ShowReceiptResponseModel showReceiptResponseModel) {
        progressDialog.dismiss();
        // The receipt url is also stored in InvoiceAdapter's static field before opening.
        InvoiceAdapter.receiptUrl = showReceiptResponseModel.getReceiptUrl();
        // Any exception while starting the download falls back to the permission check, which
        // retries openPdf only if permission is already granted.
        try {
            openPdf(context, showReceiptResponseModel.getReceiptUrl(), progressDialog);
        } catch (Exception e) {
            progressDialog.dismiss();
            checkPermissionAndDownload(showReceiptResponseModel.getReceiptUrl());
        }
    }

    @Override
    public void showMessage(String s) {
        progressDialog.dismiss();
        // Session errors close the dialog and send the activity home. Any other non-empty message
        // shows a non-cancellable alert with this fragment as its listener. An empty message only
        // dismisses the progress dialog.
        if (s.equals("Invalid Session Token") || s.equals("Invalid User Id")) {
            dismiss();
            activity.resetToHome();
        } else if (MGDUtils.isNotEmpty(s)) {
            MGDUtils.showAlertNotCancelable(context, this, "Error", s, true);
        }
    }

    /**
     * Must be called before the dialog is created, because setupViews reads these values at that
     * point.
     */
    public void setPaymentData(AdvancePaymentData paymentData, String accountNumber, String branchId, Boolean receiptEnabled) {
        this.paymentData = paymentData;
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.receiptEnabled = receiptEnabled;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_payments_advance_detail, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        setupCloseButton();
        setupViews();
        // activity is derived from the context passed to setListenerAndContext, which therefore
        // must be a BaseActivity.
        activity = (BaseActivity) context;
        activity.requestInAppReview();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back key dismisses the dialog, notifies the listener and consumes the event. Any
        // other key is passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (listener != null) {
                        listener.performAction();
                    }
                    return true;
                }
                return false;
            }
        });
        // A "Rating" of "true", set whenever a PDF was opened, launches the review flow once and
        // is then reset to "false".
        if (PreferenceStore.from(context).getString("Rating").equalsIgnoreCase("true")) {
            activity.launchReviewFlow();
            PreferenceStore.from(context).putString("Rating", "false");
        }
    }

    public void setListenerAndContext(ActionView listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
