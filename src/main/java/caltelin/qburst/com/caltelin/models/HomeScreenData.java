/*
 * Home screen payload: lists of catalogues, layouts and offers, and single brand, assurance and
 * profile progress objects, each read from a JSON key of the same name. Any key missing from the
 * response makes its getter return null, so screens built from it must handle each section being
 * absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeScreenData {

    @SerializedName("catalogues")
    List<ProductCatalogueModel> catalogues;

    @SerializedName("brands")
    BrandModel brands;

    @SerializedName("layouts")
    List<LayoutsModel> layouts;

    @SerializedName("assurance")
    AssuranceModel assurance;

    @SerializedName("offers")
    List<OfferModel> offers;

    @SerializedName("profileProgress")
    ProfileProgressModel profileProgress;


    public AssuranceModel getAssurance() {
        return assurance;
    }

    public BrandModel getBrands() {
        return brands;
    }

    public List<ProductCatalogueModel> getCatalogues() {
        return catalogues;
    }

    public List<LayoutsModel> getLayouts() {
        return layouts;
    }

    public List<OfferModel> getOffers() {
        return offers;
    }

    public ProfileProgressModel getProfileProgress() {
        return profileProgress;
    }
}
