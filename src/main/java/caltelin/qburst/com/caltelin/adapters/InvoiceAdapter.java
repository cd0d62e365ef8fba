/*
 * Lists invoices and fetches, downloads and opens their receipt PDFs. Tapping "show receipt"
 * creates a progress dialog and builds a ShowReceiptRequest from preferences and the values given
 * to setRequestParams. A ReceiptPresenter then reports back through showReceipt or showMessage.
 * showReceipt hands the receipt URL to DownloadManager, and a one-shot broadcast receiver opens
 * the finished file or shows a toast. When no PDF viewer is installed, the user is also offered an
 * online viewer. The progressDialog field is shared by the tap handler, the callbacks and the
 * download code.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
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
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.InvoiceListFragment;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.ShowReceiptRequest;
import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> implements ReceiptView, CustomDialog.DialogListener {

    /**
     * Static, so it holds the most recent receipt URL across all adapter instances.
     */
    public static String receiptUrl;
    private Context context;
    private final LayoutInflater inflater;
    private String userId;
    private BaseActivity activity;
    /**
     * Sent as the MGD customer id; it stays "" until setRequestParams is called.
     */
    private String requestFilter = "";
    /**
     * Replaced on every receipt tap. The presenter callbacks and the download receiver dismiss
     * whichever dialog is current.
     */
    private CustomProgressDialog progressDialog;
    private List<InvoiceResponseModel.InvoiceData> invoices;
    private InvoiceListFragment listener;

    public InvoiceAdapter(Context context, List<InvoiceResponseModel.InvoiceData> invoices
            , InvoiceListFragment listener) {
        this.inflater = LayoutInflater.from(context);
        this.invoices = invoices;
        this.context = context;
        this.listener = listener;
        // The context must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    /**
     * Sets the "Rating" preference to "true", then opens the URI in a PDF viewer.
     * FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the FileProvider content URI.
     */
    public static final void openPdf(Context context, Uri path) {
        PreferenceStore.getInstance(context).putString("Rating", "true");
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.setDataAndType(path, "application/pdf");
        context.startActivity(pdfIntent);
    }

    public static void openPdfInBrowser(Context context,String url){
        PreferenceStore.getInstance(context).putString("Rating", "true");

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The receipt URL is encoded into the query of an online document viewer address, so the
        // device's browser can render the PDF without a local viewer app.
        intent.setDataAndType(Uri.parse("https://drive.google.com/viewer?url=" + Uri.encode(url)), "text/html");

        context.startActivity(intent);
    }

    // Checks whether any installed app can display a PDF file
    public static boolean isPdfViewerAvailable(Context context) {
        // The file URI only serves to resolve which apps handle application/pdf; the file need not
        // exist. MATCH_DEFAULT_ONLY keeps the results to activities that startActivity could
        // actually launch.
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf")), "application/pdf");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static void downloadOrOpenPdf(Context context,String urlString,CustomProgressDialog progressDialog){
        // With a viewer installed, the receipt is downloaded and then opened. Without one, it is
        // downloaded with only a toast, and the user is asked whether to open it online.
        if (isPdfViewerAvailable(context)) {
            downloadPdf(context,urlString,progressDialog,false);
        } else {
            downloadPdf(context,urlString,progressDialog,true);
            askToOpenPdfOnline(context,urlString);
        }
    }

    public static void askToOpenPdfOnline(final Context context, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.do_want_open_pdf_online));
        // A null listener on "No" just dismisses the dialog.
        builder.setNegativeButton(context.getString(R.string.no), null);
        builder.setPositiveButton(context.getString(R.string.Yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPdfInBrowser(context,url);
            }
        });
        builder.show();
    }

    /**
     * The userId from setRequestParams goes into the country name code field. The customer id and
     * session token come from PreferenceStore. The result arrives asynchronously through
     * showReceipt or showMessage on this adapter.
     */
    private void requestReceipt(String invoiceNo){
        ShowReceiptRequest request = new ShowReceiptRequest();
        request.setCountryNameCode(userId);
        request.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        request.setMgdCustomerId(requestFilter);
        request.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
        request.setInvoiceNo(invoiceNo);
        ReceiptPresenter presenter = new ReceiptPresenter(context,this);
        presenter.loadReceiptDetails(request);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void downloadPdf(Context context,String urlString,final CustomProgressDialog progressDialog,
                                   final Boolean toastOnly) {
        // Shows the dialog; the completion receiver below dismisses it again.
        progressDialog.show();
        String path = null;
        try {
            path = new URL(urlString).getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

        // Takes the text after the last slash, so "/files/r1.pdf" gives "r1.pdf".
        String filename = path.substring(path.lastIndexOf('/') + 1);

        // Cuts the last four characters as the ".pdf" extension and adds a timestamp, giving a
        // name like "r1_yyyyMMdd_HHmmss.pdf". Repeated downloads therefore get distinct files.
        String filenameDate = filename.substring(0, filename.length() - 4) + "_" + sdf.format(new Date()) + ".pdf";

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlString));
        // Saves to the public Downloads folder under that name, with a notification shown while
        // running and after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filenameDate);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        downloadManager.enqueue(request);

        // The content URI points at the same Downloads path that DownloadManager writes to. Its
        // authority string must match a FileProvider declared for the app.
        final Uri path1 = FileProvider.getUriForFile(context, "caltelin.qburst.com.caltelin.provider",
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/" + filenameDate));

        // Handles the first completed download while the progress dialog is still shown
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters on the first broadcast, so each download call reacts to exactly one
                // completion event.
                context.unregisterReceiver(this);
                if(!progressDialog.isShowing())
                    return;
                progressDialog.dismiss();
                // The status is looked up for whatever download id the broadcast carries. The
                // default of -1 matches no row, so moveToFirst fails and nothing opens.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Only a successful download leads to a toast or an opened file. Any other
                    // status just leaves the dialog dismissed.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if (toastOnly) {
                            Toast.makeText(context, "Downloading", Toast.LENGTH_LONG).show();
                        } else {
                            openPdf(context, path1);
                        }
                    }
                }
                c.close();
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @NonNull
    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater created once from the constructor's context.
        return new InvoiceAdapter.ViewHolder(inflater.inflate(R.layout.item_opendue_request, parent, false));
    }

    /**
     * Both DialogListener callbacks do nothing, so closing the error alert only dismisses it.
     */
    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {

    }

    @Override
    public void showReceipt(ShowReceiptResponseModel response) {
        // Dismisses the request dialog. downloadPdf then shows the same dialog object again while
        // the file downloads.
        progressDialog.dismiss();
        receiptUrl = response.getReceiptUrl();
        try{
            downloadOrOpenPdf(context,response.getReceiptUrl(),progressDialog);
        }
        catch(Exception e){
            progressDialog.dismiss();
            downloadWithPermission(response.getReceiptUrl());
        }

    }

    /**
     * If WRITE_EXTERNAL_STORAGE is granted, the download starts and the method returns true.
     * Otherwise the activity requests the permission with PermissionHelper.writeStorageRequestCode
     * and the method returns false without downloading.
     */
    public boolean downloadWithPermission(String receiptUrl){
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission error", "You have permission");
            downloadOrOpenPdf(context, receiptUrl,progressDialog);
            return true;
        } else {
            ActivityCompat.requestPermissions((BaseActivity)context, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionHelper.writeStorageRequestCode);
            return false;
        }
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // The two exact session errors send the user home through the activity. Any other
        // non-empty message shows a non-cancelable "Error" alert. An empty message only closes the
        // progress dialog.
        if(message.equals("Invalid Session Token") || message.equals("Invalid User Id")){
            activity.resetToHome();
        }
        else{
            if(MGDUtils.isNotEmpty(message))
                MGDUtils.showAlertNotCancelable(context,this, "Error",message,true);
        }
    }

    /**
     * Must be called before a receipt tap; otherwise requestReceipt sends a null userId.
     */
    public void setRequestParams(String userId, String requestFilter){
        this.userId = userId;
        this.requestFilter = requestFilter;
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceAdapter.ViewHolder holder, int position) {
        final InvoiceResponseModel.InvoiceData invoice = invoices.get(position);
        // Shows name and invoice number joined by " - ". The amount is followed by the upper-cased
        // currency, so 150 and "usd" show as "150 USD".
        holder.nameAndIDTV.setText(invoice.getName()+ " - " +invoice.getInvoiceNo());
        holder.datePlaceTV.setText(invoice.getDate()+ " - " +invoice.getPlace());
        holder.amountTV.setText(invoice.getAmount() +" "+ invoice.getCurrency().toUpperCase());
        // The receipt link is visible only when the flag equals "true" in any case. A null or
        // other value hides it.
        if(invoice.getShowReceipt() != null && invoice.getShowReceipt().equalsIgnoreCase("true"))
            holder.showReceipt.setVisibility(View.VISIBLE);
        else
            holder.showReceipt.setVisibility(View.GONE);
        // Rebinding replaces the listener, so a recycled row always requests the receipt of the
        // invoice currently shown.
        holder.showReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created per tap and stored in the shared field used by the
                // callbacks.
                progressDialog = new CustomProgressDialog(context);
                progressDialog.show();
                requestReceipt(invoice.getInvoiceNo());
            }
        });
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_id)
        FontTextView nameAndIDTV;
        @BindView(R.id.date_place)
        FontTextView datePlaceTV;
        @BindView(R.id.scheme_name)
        FontTextView amountTV;
        @BindView(R.id.pay_now)
        ImageView mailToIV;
        @BindView(R.id.show_receipt)
        FontTextView showReceipt;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Adds 3 pixels of right padding to the pay_now image after binding, overriding its
            // right padding from the layout.
            mailToIV.setPadding(0, 0, 3, 0);
        }
    }
}
