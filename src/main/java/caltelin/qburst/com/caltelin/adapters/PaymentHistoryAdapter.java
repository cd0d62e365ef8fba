/*
 * Lists payment transactions in a RecyclerView and lets the user fetch and open a PDF receipt for
 * a confirmed payment. onBindViewHolder fills each row from the transaction at that position,
 * hides the weight, status and time rows when their data is absent or zero, and wires the receipt
 * link. A tap on a confirmed payment shows progressDialog and sends a request through
 * ReceiptPresenter, which answers this adapter through showReceipt or showMessage. showReceipt
 * passes the URL to openOrDownloadPdf, which queues the file with DownloadManager, and a one-shot
 * receiver opens the file or shows a toast when the download finishes.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PermissionHelper;
import app.presenter.ReceiptPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ReceiptView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PaymentHistoryActivity;
import caltelin.qburst.com.caltelin.fragments.ShowReceiptPopUp;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;
import caltelin.qburst.com.caltelin.models.ShowReceiptRequest;
import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>
        implements ReceiptView, CustomDialog.DialogListener {
    
    /**
     * currency is appended after every amount, while orderNo and regionCode go into each receipt
     * request.
     */
    private String currency, orderNo, regionCode, customerName;
    /**
     * A new dialog is created on every confirmed receipt tap and replaces the field, so the
     * presenter callbacks and the download dismiss only the one from the latest tap.
     */
    private CustomProgressDialog progressDialog;
    private Context context;
    private PaymentHistoryActivity activity;
    private List<PaymentHistoryResponseModel.PaymentHistoryData> transactions;
    private LayoutInflater inflater;
    /**
     * URL of the latest receipt received in showReceipt. It is static, so all adapter instances
     * share it.
     */
    public static String lastReceiptUrl;

    /**
     * Empty because the adapter dismisses its own dialog in showReceipt and showMessage.
     */
    @Override
    public void hideLoading() {

    }

    public PaymentHistoryAdapter(Context context,
                                 List<PaymentHistoryResponseModel.PaymentHistoryData> transactions,
                                 String currency, String customer_name, String orderNo, String region) {
        this.context = context;
        this.transactions = transactions;
        this.currency = currency;
        inflater = LayoutInflater.from(context);
        customerName = customer_name;
        this.orderNo = orderNo;
        regionCode = region;
        // An empty VM policy turns off the file URI exposure check
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Throws ClassCastException if the adapter is built with any other Context, so callers
        // must pass the activity itself.
        activity = (PaymentHistoryActivity) context;

    }

    /**
     * Launches a viewer for the PDF with read access to the content URI granted, after storing
     * Rating as true in preferences. With no matching app, startActivity throws
     * ActivityNotFoundException.
     */
    public static final void openPdfFromUri(Context context, Uri pdfUri) {
        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
        intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentUrl.setDataAndType(pdfUri, "application/pdf");
        PreferenceStore.getInstance(context).putString("Rating", "true");
        context.startActivity(intentUrl);
    }

    public static void openPdfInViewer(Context context, String pdfPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
            // The receipt URL is encoded and added as a query parameter of a web viewer page, for
            // example a space becomes %20. The page then opens as HTML in whatever app handles it.
            pdfPath = "https://drive.google.com/viewer?url="+Uri.encode(pdfPath);
        intent.setDataAndType(Uri.parse(pdfPath), "text/html");
        PreferenceStore.getInstance(context).putString("Rating", "true");
        context.startActivity(intent);
    }

    /**
     * Only asks the package manager whether any activity accepts a PDF view intent. The file in
     * the intent does not have to exist, because matching uses the intent's type and scheme.
     */
    public static boolean isPdfViewerAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        PackageManager packageManager = context.getPackageManager();
        List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = list.size() > 0;
        return isIntentSafe;
    }

    private void setRowBackground(LinearLayout wrapper, int rowNumber) {
        int color = context.getResources().getColor(R.color.payment_history_bg);
        wrapper.setBackgroundColor(color);
    }

    /**
     * With a PDF viewer installed, the file is downloaded and opened when done. Otherwise it is
     * downloaded with only a toast at the end, and the user is also offered to view it online
     * right away.
     */
    public static void openOrDownloadPdf(Context context, String pdfPath, CustomProgressDialog dialog) {
        if (isPdfViewerAvailable(context)) {
            downloadPdf(context, pdfPath, dialog, false);
        } else {
            downloadPdf(context, pdfPath, dialog, true);
            confirmPdfOpen(context, pdfPath);
        }
    }

    /**
     * No just closes the dialog, and Yes opens the receipt in the web viewer.
     */
    public static void confirmPdfOpen(final Context context, final String pdfPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.do_want_open_pdf_online))
                .setNegativeButton(context.getString(R.string.no), null)
                .setPositiveButton(context.getString(R.string.Yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openPdfInViewer(context, pdfPath);
                    }
                })
                .show();
    }

    /**
     * Builds the request from the adapter's order number and region plus the customer id and
     * session token stored in preferences. The presenter answers through showReceipt or
     * showMessage on this adapter.
     */
    private void requestReceipt(String transactionID) {
        ShowReceiptRequest request = new ShowReceiptRequest();
        request.setMgdCustomerId(orderNo);
        request.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        request.setCountryNameCode(regionCode);
        request.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
        request.setTransactionId(transactionID);
        ReceiptPresenter presenter = new ReceiptPresenter(context, this);
        presenter.loadReceiptSummary(request);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void downloadPdf(final Context context, final String pdfPath, final CustomProgressDialog dialog, final Boolean downloadOnly) {
        dialog.show();
        String path = null;
        try {
            URL url = new URL(pdfPath);
            path = url.getPath();
        } catch (MalformedURLException mue) {
            // A malformed URL ends the call with the dialog dismissed and nothing queued.
            mue.printStackTrace();
            dialog.dismiss();
            return;
        }
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // The name comes from the last path segment: for /docs/receipt.pdf, the last four
        // characters are cut to give receipt, then an underscore, the current time as
        // yyyyMMdd_HHmmss and .pdf are added, so repeated downloads get distinct names.
        String downedFileName = path.substring(path.lastIndexOf('/') + 1);

        downedFileName = downedFileName.substring(0, downedFileName.length() - 4) + "_"
                + formatter.format(new Date()) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfPath));
        // The file is saved in the public Downloads folder, and the system shows a notification
        // when it completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downedFileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueuedId = downloadManager.enqueue(request);
        // The content URI is built before the download ends, for the same path DownloadManager
        // writes to. FileProvider throws unless a provider with this authority is declared and
        // covers that path.
        File fileToDld = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + downedFileName);
        final Uri uri = FileProvider.getUriForFile(context, "caltelin.qburst.com.caltelin.provider",
                fileToDld);

        // Registered for every download completion. It handles only the completion of its own
        // download id.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctx, Intent intent) {
                // A completion that arrives after the dialog has been dismissed is dropped, and
                // the receiver stays registered.
                if (!dialog.isShowing()) {
                    return;
                }
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueuedId) {
                    return;
                }
                // Unregistering before anything else means the receiver acts at most once for its
                // download.
                ctx.unregisterReceiver(this);
                long downloadId = intent.
                        getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                dialog.dismiss();
                // Only a successful status leads to opening the file or to the toast. Any other
                // status just leaves the dialog closed.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if (downloadOnly) {
                            Toast.makeText(ctx, "Downloading", Toast.LENGTH_LONG).show();
                        } else {
                            openPdfFromUri(ctx, uri);
                        }
                    }
                }
                c.close();
            }
        };
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.payment_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PaymentHistoryResponseModel.PaymentHistoryData transaction = transactions.get(position);
        setRowBackground(holder.rootViewWrapper, position % 3);
        holder.transactionAmtTV.setText(transaction.getTransactionAmount() + " " + currency);
        holder.paymentModeTV.setText(transaction.getPaymentMode());
        holder.totalAmtTV.setText(transaction.getTotalAmount() + " " + currency);
        // A weight is shown only when present and not one of the exact zero strings 0, 0.0, 0.00
        // or 0.000. For example, 0.5 shows as "0.5 gms". INVISIBLE keeps the row's space, so the
        // layout does not shift.
        if (!(transaction.getPostedWeight() != null && !transaction.getPostedWeight().equalsIgnoreCase("0")
                && !transaction.getPostedWeight().equalsIgnoreCase("0.0") && !transaction.getPostedWeight().equalsIgnoreCase("0.00")
                && !transaction.getPostedWeight().equalsIgnoreCase("0.000"))) {
            holder.weightLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.weightLayout.setVisibility(View.VISIBLE);
            holder.postedWeightTV.setText(transaction.getPostedWeight() + " gms");
        }
        // Same zero test and layout rule, applied to the total weight.
        if (!(transaction.getTotalWeight() != null && !transaction.getTotalWeight().equalsIgnoreCase("0")
                && !transaction.getTotalWeight().equalsIgnoreCase("0.0")
                && !transaction.getTotalWeight().equalsIgnoreCase("0.00")
                && !transaction.getTotalWeight().equalsIgnoreCase("0.000"))) {
            holder.totalWeightLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.totalWeightLayout.setVisibility(View.VISIBLE);
            holder.totalWeightTV.setText(transaction.getTotalWeight() + " gms");
        }
        // The status and time rows use GONE, so they take no space when their data is empty.
        if (MGDUtils.isNotEmpty(transaction.getPaymentStatus())) {
            holder.paymentStatus.setText(transaction.getPaymentStatus());
            holder.llPaymentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llPaymentStatus.setVisibility(View.GONE);
        }

        // With both values present, splitDateTimeUtc returns the date in slot 0 and the time in
        // slot 1. With only a date, the time row is hidden and the date is converted alone.
        if (MGDUtils.isNotEmpty(transaction.getTransactionTime()) && MGDUtils.isNotEmpty(transaction.getTransactionDate())) {
            String[] dateTime = MGDUtils.splitDateTimeUtc(transaction.getTransactionDate(), transaction.getTransactionTime());
            holder.transactionDateTV.setText(dateTime[0]);
            holder.paymentTime.setText(dateTime[1]);
            holder.llPaymentTime.setVisibility(View.VISIBLE);
        } else {
            holder.transactionDateTV.setText(MGDUtils.convertDateUtc(transaction.getTransactionDate()));
            holder.llPaymentTime.setVisibility(View.GONE);
        }

        // The receipt link shows only for the string true in any letter case. null or any other
        // value hides it.
        if (transaction.getShowReceipt() != null && transaction.getShowReceipt().equalsIgnoreCase("true")) {
            holder.showReceipt.setVisibility(View.VISIBLE);
        } else {
            holder.showReceipt.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so a recycled holder never keeps the previous
        // transaction's click handler.
        holder.showReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A processing payment opens an information popup, a confirmed one starts a
                // receipt request, and any other status does nothing on tap.
                if ("processing".equalsIgnoreCase(transaction.getPaymentStatus())) {
                    ShowReceiptPopUp popUp = new ShowReceiptPopUp();
                    popUp.show(((Activity) context).getFragmentManager(), "");
                } else if ("confirmed".equalsIgnoreCase(transaction.getPaymentStatus())) {
                    // Shown here and dismissed by showReceipt or showMessage when the presenter
                    // answers.
                    progressDialog = new CustomProgressDialog(context);
                    progressDialog.show();
                    requestReceipt(transaction.getTransactionId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void showReceipt(final ShowReceiptResponseModel receiptResponseModel) {
        // The dialog is dismissed first and then passed to downloadPdf, which shows it again until
        // the file is done.
        progressDialog.dismiss();
        lastReceiptUrl = receiptResponseModel.getReceiptUrl();
        try {
            openOrDownloadPdf(context, receiptResponseModel.getReceiptUrl(), progressDialog);
        } catch (Exception e) {
            progressDialog.dismiss();
            ensureStoragePermissionAndOpen(receiptResponseModel.getReceiptUrl());
        }
    }

    /**
     * Returns true after starting the download when write permission is already granted. Otherwise
     * it asks the activity for the permission with PermissionHelper's request code and returns
     * false without downloading.
     */
    public boolean ensureStoragePermissionAndOpen(final String url) {
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission error", "You have permission");
            openOrDownloadPdf(context, url, progressDialog);
            return true;
        } else {
            Log.e("Permission error", "You have asked for permission");
            ActivityCompat.requestPermissions(((PaymentHistoryActivity) context),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionHelper.writeStorageRequestCode);
            return false;
        }
    }

    @Override
    public void showMessage(String error) {
        progressDialog.dismiss();
        // These two exact messages send the activity back to home instead of showing an alert, and
        // an empty message shows nothing.
        if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDUtils.isNotEmpty(error)) {
                MGDUtils.showAlertNotCancelable(context, this,
                        "Error", error, true);
            }
        }
    }

    /**
     * Both dialog callbacks are empty, so closing the error alert has no further effect here.
     */
    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootview)
        LinearLayout rootViewWrapper;
        @BindView(R.id.transaction_amt)
        FontTextView transactionAmtTV;
        @BindView(R.id.transaction_date)
        FontTextView transactionDateTV;
        @BindView(R.id.payment_mode)
        FontTextView paymentModeTV;
        @BindView(R.id.posted_weight)
        FontTextView postedWeightTV;
        @BindView(R.id.total_amt)
        FontTextView totalAmtTV;
        @BindView(R.id.total_weight)
        FontTextView totalWeightTV;
        @BindView(R.id.ll_payment_status)
        LinearLayout llPaymentStatus;
        @BindView(R.id.payment_status)
        FontTextView paymentStatus;
        @BindView(R.id.payment_time)
        FontTextView paymentTime;
        @BindView(R.id.ll_payment_time)
        LinearLayout llPaymentTime;
        @BindView(R.id.weight_layout)
        LinearLayout weightLayout;
        @BindView(R.id.total_weight_layout)
        LinearLayout totalWeightLayout;
        @BindView(R.id.show_receipt)
        FontTextView showReceipt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
