/*
 * Binds the detail views, sets up the toolbar with an up arrow, then reads the GiftCardData parcel
 * from the intent and copies its fields into the views in a single pass in onCreate.
 */
package caltelin.qburst.com.caltelin.activities;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GiftCardData;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Shows the gift card passed as the "Gift card detail" extra: its image, amount, expiry and
 * barcode number.
 */
public class GiftVoucherDetailActivity extends CommonActivity {

    /**
     * Package-private so GiftVoucherDetailActivity_ViewBinding can assign this field and the ones
     * below.
     */
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.gift_voucher_image)
    CustomImageView giftVoucherImage;
    @BindView(R.id.tv_amount)
    FontTextView tvAmount;
    @BindView(R.id.tv_expiry)
    FontTextView tvExpiry;
    @BindView(R.id.tv_barcode)
    FontTextView tvBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_voucher_detail);
        // Binding must come before setSupportActionBar(toolbar), which reads the bound field.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.title_gift_vouchers));
        toolbar.hideNotificationAndSearch();

        // Without the extra, the views keep whatever the layout gives them and no error is shown.
        GiftCardData giftCard = getIntent().getParcelableExtra("Gift card detail");
        if (giftCard != null) {
            giftVoucherImage.loadImage(this, giftCard.getImageUrl());
            // Currency first, as in the other amount rows, for example "AED 500".
            tvAmount.setText(giftCard.getCurrency() + " " + giftCard.getAmount());
            tvExpiry.setText(giftCard.getExpiry());
            tvBarcode.setText(giftCard.getBarcode());
        }
    }

    /**
     * The up arrow is routed to onBackPressed; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
