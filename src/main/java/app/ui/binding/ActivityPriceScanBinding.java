/*
 * Binds the views of the price-scan layout to typed fields. inflate creates the view tree from
 * R.layout.activity_price_scan and passes its root to bind. bind looks up each required child by
 * ID in a fixed order and only then calls the private constructor with all of them. The first
 * missing ID stops the lookup and is reported by resource name in a NullPointerException, so bind
 * returns either a complete binding or none. The progress overlay is exposed as its own
 * ProgressOverlayBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomFontTextView;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once from a single inflated tree, so an instance always refers to
 * the views of that one tree.
 */
public final class ActivityPriceScanBinding {
    /**
     * Kept private and reached through getRoot. bind casts the passed root to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding built from the view with ID advance_progress_dialog, not a view itself. The
     * overlay's own views are reached through it.
     */
    @NonNull
    public final ProgressOverlayBinding progressLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Bound from ID bar_code_text_layout, whose spelling differs from the field name.
     */
    @NonNull
    public final ConstraintLayout barcodeTextLayout;

    @NonNull 
    public final ImageButton barcodeFlash;

    @NonNull
    public final RelativeLayout barcodeScanContainer;

    /**
     * Its ID is camel-case barcodeView, unlike most IDs here, which use underscores.
     */
    @NonNull
    public final CompoundBarcodeView barcodeView;

    @NonNull
    public final CustomImageView brandImage;

    @NonNull
    public final CardView brandImageLayout;

    @NonNull
    public final CustomButton btnBack;

    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CustomFontEditText etSku;

    /**
     * A Guideline is still looked up as a view, so its absence fails bind like any other.
     */
    @NonNull
    public final Guideline guide;

    /**
     * Bound from ID iv_bar_code.
     */
    @NonNull
    public final ImageView ivBarCode;

    @NonNull
    public final ImageView ivPromiseLogo;

    @NonNull
    public final ConstraintLayout manualSkuLayout;

    @NonNull
    public final CustomFontTextView priceCurrency;

    /**
     * Bound from camel-case ID priceSummary. priceSummaryContainer below comes from
     * price_summary_container.
     */
    @NonNull
    public final ScrollView priceSummary;

    @NonNull
    public final LinearLayoutCompat priceSummaryContainer;

    @NonNull
    public final CustomFontTextView priceSummaryNote;

    /**
     * Bound from ID scanBarcode. It is a LinearLayoutCompat, not a button.
     */
    @NonNull
    public final LinearLayoutCompat scanBarcode;

    @NonNull
    public final TextInputLayout skuLayout;

    @NonNull
    public final CustomFontTextView summaryPrice;

    @NonNull
    public final CustomFontTextView summaryTitle;

    /**
     * Bound from ID toolbar, with the custom toolbar type MGDToolBarLayout.
     */
    @NonNull
    public final MGDToolBarLayout toolbar;

    @NonNull
    public final FontTextView tvBarCodeText;

    @NonNull
    public final FontTextView tvEnterSku;

    @NonNull
    public final FontTextView tvOr;

    /**
     * Several parameters share a type: five CustomFontTextView, three FontTextView, and pairs of
     * CustomButton, CardView, ConstraintLayout, ImageView and LinearLayoutCompat. If arguments are
     * swapped in the call at the end of bind, it still compiles, so the order must be kept in step
     * by hand.
     */
    private ActivityPriceScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressOverlayBinding progressLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout barcodeTextLayout, @NonNull ImageButton barcodeFlash,
            @NonNull RelativeLayout barcodeScanContainer, @NonNull CompoundBarcodeView barcodeView,
            @NonNull CustomImageView brandImage, @NonNull CardView brandImageLayout,
            @NonNull CustomButton btnBack, @NonNull CustomButton btnSubmit,
            @NonNull CardView cardView2, @NonNull CustomFontEditText etSku, @NonNull Guideline guide,
            @NonNull ImageView ivBarCode, @NonNull ImageView ivPromiseLogo,
            @NonNull ConstraintLayout manualSkuLayout, @NonNull CustomFontTextView priceCurrency,
            @NonNull ScrollView priceSummary,
            @NonNull LinearLayoutCompat priceSummaryContainer,
            @NonNull CustomFontTextView priceSummaryNote,
            @NonNull LinearLayoutCompat scanBarcode, @NonNull TextInputLayout skuLayout,
            @NonNull CustomFontTextView summaryPrice, @NonNull CustomFontTextView summaryTitle,
            @NonNull MGDToolBarLayout toolbar, @NonNull FontTextView tvBarCodeText,
            @NonNull FontTextView tvEnterSku, @NonNull FontTextView tvOr) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.appBarLayout = appBarLayout;
        this.barcodeTextLayout = barcodeTextLayout;
        this.barcodeFlash = barcodeFlash;
        this.barcodeScanContainer = barcodeScanContainer;
        this.barcodeView = barcodeView;
        this.brandImage = brandImage;
        this.brandImageLayout = brandImageLayout;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.cardView2 = cardView2;
        this.etSku = etSku;
        this.guide = guide;
        this.ivBarCode = ivBarCode;
        this.ivPromiseLogo = ivPromiseLogo;
        this.manualSkuLayout = manualSkuLayout;
        this.priceCurrency = priceCurrency;
        this.priceSummary = priceSummary;
        this.priceSummaryContainer = priceSummaryContainer;
        this.priceSummaryNote = priceSummaryNote;
        this.scanBarcode = scanBarcode;
        this.skuLayout = skuLayout;
        this.summaryPrice = summaryPrice;
        this.summaryTitle = summaryTitle;
        this.toolbar = toolbar;
        this.tvBarCodeText = tvBarCodeText;
        this.tvEnterSku = tvEnterSku;
        this.tvOr = tvOr;
    }

    /**
     * Returns the layout's top-level view, suitable for passing to setContentView or returning
     * from a fragment.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view is never attached. The layout root's layout_ attributes then have
     * no parent to produce LayoutParams from.
     */
    public static @NonNull ActivityPriceScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityPriceScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false, so the layout's own root comes back instead of the
        // parent. bind needs that root to find its children.
        View root = inflater.inflate(R.layout.activity_price_scan, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a ConstraintLayout, or the final cast throws
     * ClassCastException.
     */
    public static @NonNull ActivityPriceScanBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error below can name the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried. Success returns from inside the block.
        missingId: {
            id = R.id.advance_progress_dialog;
            View progressDialog = ViewBindings.findChildViewById(rootView, id);
            if (progressDialog == null) {
                break missingId;
            }
            // The nested bind can throw its own NullPointerException, naming an ID inside the
            // overlay.
            ProgressOverlayBinding progressLayout = ProgressOverlayBinding.bind(progressDialog);

            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bar_code_text_layout;
            ConstraintLayout barcodeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (barcodeTextLayout == null) {
                break missingId;
            }

            id = R.id.barcode_flash;
            ImageButton barcodeFlash = ViewBindings.findChildViewById(rootView, id);
            if (barcodeFlash == null) {
                break missingId;
            }

            id = R.id.barcode_scan_container;
            RelativeLayout barcodeScanContainer = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanContainer == null) {
                break missingId;
            }

            id = R.id.barcodeView;
            // findChildViewById searches only below rootView. A view found under an ID but of
            // another type fails the implicit generic cast with ClassCastException, not with the
            // missing-view error.
            CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.brand_image;
            CustomImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_image_layout;
            CardView brandImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandImageLayout == null) {
                break missingId;
            }

            id = R.id.btn_back;
            CustomButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.et_sku;
            CustomFontEditText etSku = ViewBindings.findChildViewById(rootView, id);
            if (etSku == null) {
                break missingId;
            }

            id = R.id.guide;
            // Lookups run in field order, so when several views are missing, only the first in
            // this order is reported.
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.iv_bar_code;
            ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
            if (ivBarCode == null) {
                break missingId;
            }

            id = R.id.iv_promise_logo;
            ImageView ivPromiseLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPromiseLogo == null) {
                break missingId;
            }

            id = R.id.manual_sku_layout;
            ConstraintLayout manualSkuLayout = ViewBindings.findChildViewById(rootView, id);
            if (manualSkuLayout == null) {
                break missingId;
            }

            id = R.id.price_currency;
            CustomFontTextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrency == null) {
                break missingId;
            }

            id = R.id.priceSummary;
            ScrollView priceSummary = ViewBindings.findChildViewById(rootView, id);
            if (priceSummary == null) {
                break missingId;
            }

            id = R.id.price_summary_container;
            LinearLayoutCompat priceSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryContainer == null) {
                break missingId;
            }

            id = R.id.price_summary_note;
            CustomFontTextView priceSummaryNote = ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryNote == null) {
                break missingId;
            }

            id = R.id.scanBarcode;
            LinearLayoutCompat scanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (scanBarcode == null) {
                break missingId;
            }

            id = R.id.sku_layout;
            TextInputLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
            if (skuLayout == null) {
                break missingId;
            }

            id = R.id.summary_price;
            CustomFontTextView summaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (summaryPrice == null) {
                break missingId;
            }

            id = R.id.summary_title;
            CustomFontTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MGDToolBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_bar_code_text;
            FontTextView tvBarCodeText = ViewBindings.findChildViewById(rootView, id);
            if (tvBarCodeText == null) {
                break missingId;
            }

            id = R.id.tv_enter_sku;
            FontTextView tvEnterSku = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterSku == null) {
                break missingId;
            }

            id = R.id.tv_or;
            FontTextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            // Reached only after all 28 lookups and the nested bind succeed.
            return new ActivityPriceScanBinding((ConstraintLayout) rootView, progressLayout,
                    appBarLayout, barcodeTextLayout, barcodeFlash, barcodeScanContainer,
                    barcodeView, brandImage, brandImageLayout, btnBack, btnSubmit, cardView2,
                    etSku, guide, ivBarCode, ivPromiseLogo, manualSkuLayout, priceCurrency,
                    priceSummary, priceSummaryContainer, priceSummaryNote, scanBarcode,
                    skuLayout, summaryPrice, summaryTitle, toolbar, tvBarCodeText, tvEnterSku,
                    tvOr);
        }
        // id holds the ID of the lookup that failed, which turns into a readable name such as
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
