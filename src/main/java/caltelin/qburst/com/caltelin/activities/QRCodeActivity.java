/*
 * Shows the signed-in customer's QR code image, name and global ID, with the code fetched through
 * a presenter. onCreate binds the views, sets up the toolbar and creates the progress dialog
 * before loadQrCode shows it. It then sends the request with the stored customer ID, fills in the
 * name from preferences and logs a view event. The presenter answers through the QrView callbacks
 * showQrCode, showMessage or hideLoading, and each of these dismisses the progress dialog.
 */
package caltelin.qburst.com.caltelin.activities;

import android.os.Bundle;
import android.view.MenuItem;

import app.image.AnalyticsHelper;
import app.presenter.QrPresenter;
import app.ui.callbacks.QrView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class QRCodeActivity extends CommonActivity implements QrView {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.imageView)
    CustomImageView mQrCode;

    @BindView(R.id.name)
    FontTextView customerName;

    @BindView(R.id.customer_id)
    FontTextView customerId;

    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        ButterKnife.bind(this);

        setupToolbar();
        // The dialog must exist before loadQrCode runs, because that method shows it at once and
        // the callbacks later dismiss it.
        progressDialog = new CustomProgressDialog(this);
        loadQrCode();
        showUserName();
        AnalyticsHelper.logEvent(this, "View_QRCode");
    }

    private void showUserName() {

        customerName.setText(PreferenceStore.getInstance(this).getString("User name"));
    }

    private void loadQrCode() {

        progressDialog.show();
        QrPresenter presenter = new QrPresenter(this, this);
        // The request carries whatever string PreferenceStore holds under "Customer ID", so the QR
        // code belongs to the currently stored customer.
        QrRequestModel request = new QrRequestModel(PreferenceStore.getInstance(this).getString("Customer ID"));
        presenter.generateQr(request);
    }

    public void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_activity_qr_code));
        toolbar.hideNotificationAndSearch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void showMessage(String message) {

        // A presenter message appears as an alert titled "QR CODE", and the wait ends with it.
        MGDUtils.showStoredAlert(this, "QR CODE", message);
        progressDialog.dismiss();
    }

    @Override
    public void showQrCode(QrResponseModel.QrData url) {

        mQrCode.loadImage(this, url.getQrCodeURL());
        // Builds the ID label. A global ID "A1" with region "QA" gives "A1( QA )", a region alone
        // gives "( QA )", and with no ID and an empty or null region the label keeps its layout
        // text.
        String gid = "";
        if (url.getGlobalId() != null) {

            gid += url.getGlobalId();
        }
        if (url.getRegion() != null && !url.getRegion().isEmpty()) {

            gid += "( " + url.getRegion() + " )";
        }
        if (!gid.isEmpty()) {

            customerId.setText(gid);
        }
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {

        // hideLoading is handled as a connectivity failure: the spinner closes and the no-internet
        // alert appears.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }
}
