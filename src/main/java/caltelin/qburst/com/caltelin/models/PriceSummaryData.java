/*
 * Holds a price summary for one barcoded item from JSON: descriptive strings plus a list of
 * PriceSummaryItems rows. It has value semantics: equals, hashCode and toString all cover the same
 * 18 fields in declaration order, including six that have no getter, so two instances differing
 * only in, say, clarity are unequal.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Final, so the instanceof check in equals cannot be fooled by a subclass and equality stays
 * symmetric.
 */
public final class PriceSummaryData {

    @SerializedName("barcode")
    private String barcode;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_status")
    private String productStatus;
    @SerializedName("description")
    private String description;
    @SerializedName("currency")
    private String currency;
    @SerializedName("brand_image")
    private String brandImage;
    @SerializedName("configuration")
    private String configuration;
    @SerializedName("notes")
    private String notes;
    @SerializedName("pricetype")
    private String priceType;
    /**
     * Kept as text, so any arithmetic or currency formatting must parse it first.
     */
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("skudesign")
    private String skuDesign;
    @SerializedName("brand")
    private String brand;
    @SerializedName("metal_rate")
    private String metalRate;
    @SerializedName("sub_brand")
    private String subBrand;
    @SerializedName("article")
    private String article;
    @SerializedName("clarity")
    private String clarity;
    @SerializedName("certificate")
    private String certificate;
    /**
     * Compared and hashed as a whole List, so both element order and each item's equals matter.
     */
    @SerializedName("summary_items")
    private List<PriceSummaryItems> summaryItems;



    /******** Getters *****************/


    public final String getBarcode() {
        // Getters return raw field values with no trimming or defaults, so a key missing from the
        // reply yields null.
        return barcode;
    }

    public final String getBrandImage() {
        return brandImage;
    }

    public final String getCertificate() {
        return certificate;
    }

    public final String getConfiguration() {
        return configuration;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDescription() {
        return description;
    }

    public final String getMetalRate() {
        return metalRate;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getSkuDesign() {
        return skuDesign;
    }

    public final String getSubBrand() {
        return subBrand;
    }

    /**
     * Returns the stored list itself; changing its contents changes what equals and hashCode see.
     */
    public final List<PriceSummaryItems> getSummaryItems() {
        return summaryItems;
    }

    public final String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns false at the first differing field; a null argument or one of another type fails the
     * instanceof test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceSummaryData)) {
            return false;
        }
        PriceSummaryData data = (PriceSummaryData) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields never throw here.
        if (!Intrinsics.areEqual(barcode, data.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(productType, data.productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(productStatus, data.productStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, data.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(currency, data.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(brandImage, data.brandImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(configuration, data.configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(notes, data.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceType, data.priceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalAmount, data.totalAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(skuDesign, data.skuDesign)) {
            return false;
        }
        if (!Intrinsics.areEqual(brand, data.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(metalRate, data.metalRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(subBrand, data.subBrand)) {
            return false;
        }
        if (!Intrinsics.areEqual(article, data.article)) {
            return false;
        }
        if (!Intrinsics.areEqual(clarity, data.clarity)) {
            return false;
        }
        if (!Intrinsics.areEqual(certificate, data.certificate)) {
            return false;
        }
        // List equality walks both lists pairwise with PriceSummaryItems.equals; lists of
        // different length are unequal.
        if (!Intrinsics.areEqual(summaryItems, data.summaryItems)) {
            return false;
        }
        return true;
    }

    /**
     * Uses exactly the fields equals compares, so equal objects always hash alike; with every
     * field null the result is 0.
     */
    @Override
    public int hashCode() {
        // Folds each field's hash left to right with multiply-by-31; a null field, summaryItems
        // included, contributes 0, and int overflow wraps
        // silently.
        return ((((((((((((((((Objects.hashCode(barcode) * 31 + Objects.hashCode(productType)) * 31
                + Objects.hashCode(productStatus)) * 31 + Objects.hashCode(description)) * 31
                + Objects.hashCode(currency)) * 31 + Objects.hashCode(brandImage)) * 31
                + Objects.hashCode(configuration)) * 31 + Objects.hashCode(notes)) * 31
                + Objects.hashCode(priceType)) * 31 + Objects.hashCode(totalAmount)) * 31
                + Objects.hashCode(skuDesign)) * 31 + Objects.hashCode(brand)) * 31
                + Objects.hashCode(metalRate)) * 31 + Objects.hashCode(subBrand)) * 31
                + Objects.hashCode(article)) * 31 + Objects.hashCode(clarity)) * 31
                + Objects.hashCode(certificate)) * 31 + Objects.hashCode(summaryItems);
    }

    /**
     * Prints all 18 fields, null ones as "null", and the item list through
     * PriceSummaryItems.toString.
     */
    @Override
    public String toString() {
        return "PriceSummaryData(barcode=" + barcode + ", productType=" + productType + ", productStatus="
                + productStatus + ", description=" + description + ", currency=" + currency + ", brandImage="
                + brandImage + ", configuration=" + configuration + ", notes=" + notes + ", priceType=" + priceType
                + ", totalAmount=" + totalAmount + ", skuDesign=" + skuDesign + ", brand=" + brand + ", metalRate="
                + metalRate + ", subBrand=" + subBrand + ", article=" + article + ", clarity=" + clarity
                + ", certificate=" + certificate + ", summaryItems=" + summaryItems + ")";
    }

}
