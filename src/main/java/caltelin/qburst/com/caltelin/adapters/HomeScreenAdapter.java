/*
 * Feeds the home screen's RecyclerView from a map of position to model object, with one row per
 * key up to the highest key. getItemViewType maps the model class, and for a LayoutsModel its
 * style and first detail, to an int. onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder dispatches on the holder's type to a bind method that sizes images from the
 * screen width, splits headings into two parts and attaches click handlers. Clicks start
 * activities through the stored context, call the HomeScreenListener, or, for the profile row,
 * replace the activity's fragment or navigate home. Keys absent from the map become empty rows.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.SafeClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import preferences.PreferenceStore;
import navigation.HomeNavigator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.fragments.ViewAccountFragment;
import caltelin.qburst.com.caltelin.models.AssuranceModel;
import caltelin.qburst.com.caltelin.models.BrandModel;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.OfferModel;
import caltelin.qburst.com.caltelin.models.ProductCatalogueModel;
import caltelin.qburst.com.caltelin.models.ProfileProgressModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.AssuranceGridView;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HorizontalRecyclerView;
import caltelin.qburst.com.caltelin.widgets.OfferSlidingView;
import caltelin.qburst.com.caltelin.widgets.OffersRecyclerView;

public class HomeScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows keyed by adapter position. The map passed to the constructor is stored as is, so its
     * keys may skip positions, and each gap renders as an empty row.
     */
    private Map<Integer, Object> items;
    /**
     * Used for screen metrics, resources and starting activities, and by the profile row for its
     * preference store.
     */
    private Context context;
    /**
     * May be null; the product and video click handlers check for null before calling it.
     */
    private HomeScreenListener listener;
    /**
     * Written only by the profile row's click handler. selfAccountCount holds the number of linked
     * accounts whose relationship is self, stopping at 2, and selfAccountIndex holds that
     * account's position when the count is 1.
     */
    private int selfAccountCount = 0;
    private int selfAccountIndex;

    /**
     * Keeps the three arguments as given; nothing is read until the RecyclerView asks for rows.
     */
    public HomeScreenAdapter(Map<Integer, Object> itemsData, HomeScreenListener homeScreenListener, Context context) {
        this.context = context;
        this.items = itemsData;
        this.listener = homeScreenListener;
    }

    /**
     * Passes the row's BrandModel to the brands widget; a row holding any other object is left
     * unchanged.
     */
    private void bindBrands(BrandsViewHolder holder, int position) {
        if (items.get(position) instanceof BrandModel) {
            holder.brandsRV.setRVForBrands((BrandModel) items.get(position));
        }
    }

    /**
     * Opens the in-app web screen: the raw link is first passed through MGDUtils.buildWebViewUrl,
     * then sent with the title under the extras Web url and Screen title.
     */
    private void openWebUrl(String webUrl, String heading) {

        final String url = MGDUtils.buildWebViewUrl(context, webUrl);
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Web url", url);
        intent.putExtra("Screen title", heading);
        context.startActivity(intent);
    }

    /**
     * Fills a column-style row: the whole LayoutsModel goes to the OffersRecyclerView, then the
     * heading is either split into two parts or hidden.
     */
    private void bindLayoutColumn(LayoutColumnViewHolder holder, int position) {
        if (items.get(position) instanceof LayoutsModel) {
            LayoutsModel layoutsModelData = (LayoutsModel) items.get(position);
            holder.offersRV.setRVForOffers(layoutsModelData);
            if (layoutsModelData.getDisplayHeading()) {

                String heading = layoutsModelData.getHeading();
                // The heading's last word becomes the second part and everything before the last
                // space becomes the first. For example, Best Deals Today gives Best Deals and
                // Today, and a one-word heading such as Offers gives an empty first part. split
                // drops trailing empty strings, so Offers followed by a space also takes the else
                // branch and keeps the space in the second part.
                String[] arrOffer = heading.split(" ");
                if (arrOffer.length > 1) {
                    int a = arrOffer.length - 1;
                    holder.offersRV.setOfferHeadingSecond(arrOffer[a]);
                    holder.offersRV.setOfferHeadingFirst(heading.substring(0, heading.lastIndexOf(" ")));
                } else {
                    holder.offersRV.setOfferHeadingSecond(heading);
                    holder.offersRV.setOfferHeadingFirst("");
                }
            } else {
                holder.offersRV.hideHeading();
            }
        }
    }

    /**
     * Sizes and loads a full-width offer banner, and makes a tap open that offer's promotion
     * detail.
     */
    private void bindOffer(OffersViewHolder holder, int position) {
        if (items.get(position) instanceof OfferModel) {
            final OfferModel offerModel = (OfferModel) items.get(position);
            int width = MGDUtils.getScreenWidth(context);
            // 10 dp converted to pixels for the current display density; for example, it is 30 px
            // at density 3.0.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            // height is half of the full screen width, taken before the margins are removed
            int height = width / 2;
            // Removes one margin from each side: a 1080 px screen with a 30 px margin gives a 1020
            // x 540 image request.
            width = width - margin * 2;
            holder.offerImage.loadImageResized(context, offerModel.getImageUrl(), width, height);
            // The offer id is captured when the row is bound and used when onSafeClick runs.
            holder.offerImage.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    openPromotionDetail(offerModel.getId());
                }
            });
        }
    }

    /**
     * Sends the catalogue model to the listener on tap, and does nothing while no listener is set.
     */
    private void bindProductCatalogueClick(CustomImageView pimage, final ProductCatalogueModel productCatalogueModel, final int position) {
        pimage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onProductSelected(productCatalogueModel);
                }
            }
        });
    }

    private void bindLayoutClick(CustomImageView pimage, final LayoutsModel layoutsModel, final int position) {
        // The tap action depends on the first entry of getDetails(). That entry must exist,
        // because get(0) is read here when the row is bound, not only when it is tapped.
        final int targetType = layoutsModel.getDetails().get(0).getTargetType();
        pimage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // target types: 1 promotion, 2 web link, 4 in-app screen
                if (targetType == 1) {
                    openPromotionDetail(layoutsModel.getDetails().get(0).getId());
                } else if (targetType == 2) {
                    // With target type 2, a browser flag of 0 builds the link and passes it to
                    // MGDUtils.openUrl. Any other flag value opens it in WebViewActivity through
                    // openWebUrl, with the layout heading as title. Both branches build the URL
                    // with MGDUtils.buildWebViewUrl.
                    if (layoutsModel.getDetails().get(0).getTargetBrowser() == 0) {

                        String webUrl = layoutsModel.getDetails().get(0).getTargetImageUrl();
                        String url = MGDUtils.buildWebViewUrl(context, webUrl);
                        MGDUtils.openUrl(context, url);
                    } else {

                        String heading = layoutsModel.getHeading();
                        openWebUrl(layoutsModel.getDetails().get(0).getTargetImageUrl(), heading);
                    }
                } else if (targetType == 4) {
                    // Target type 4 hands the first entry's in-app screen value to
                    // MGDUtils.sendToBaseActivity. Any type other than 1, 2 or 4 makes the tap do
                    // nothing.
                    MGDUtils.sendToBaseActivity(context, layoutsModel.getDetails().get(0).getInAppScreen());
                }
            }
        });
    }

    private void bindProductCatalogue(ProductCatalogueViewHolder holder, int position) {
        // The cast has no instanceof check because this method runs only for view type 7, which
        // getItemViewType returns only for a ProductCatalogueModel.
        final ProductCatalogueModel productCatalogueModel = (ProductCatalogueModel) items.get(position);
        // The cast requires the image's parent in item_home_product_catalogue to be a
        // LinearLayout; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.productCatalogueImage.getLayoutParams();
        int width = MGDUtils.getScreenWidth(context);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int height;
        // A non-empty size ratio is the height-to-width factor and must parse as a float: width
        // 1020 with ratio 0.5 gives height 510. A null or empty ratio uses the offer_height
        // dimension instead. In both cases the width is the screen width minus two margins.
        if (productCatalogueModel.getCatalogueSizeRatio() != null && !productCatalogueModel.getCatalogueSizeRatio().isEmpty()) {
            width = width - margin * 2;
            params.width = width;
            float heightf = width * Float.parseFloat(productCatalogueModel.getCatalogueSizeRatio());
            height = (int) heightf;
        } else {
            width = width - margin * 2;
            params.width = width;
            height = (int) context.getResources().getDimension(R.dimen.offer_height);
        }
        params.height = height;
        // The top margin is 0; left, right and bottom get the 10 dp margin.
        params.setMargins(margin, 0, margin, margin);
        holder.productCatalogueImage.setLayoutParams(params);
        holder.productCatalogueImage.loadRoundedImage(context, productCatalogueModel.getCatalogueImageUrl());
        // Uses the same two-part heading split as bindLayoutColumn, written into the two title
        // views. The heading row is hidden with GONE, so it takes no space.
        if (productCatalogueModel.getDisplayHeading()) {
            String heading = productCatalogueModel.getCatalogueName();
            String[] arrOffer = heading.split(" ");
            if (arrOffer.length > 1) {
                int a = arrOffer.length - 1;
                holder.productCatalogueTitleSecond.setText(arrOffer[a]);
                holder.productCatalogueTitleFirst.setText(heading.substring(0, heading.lastIndexOf(" ")));
            } else {
                holder.productCatalogueTitleSecond.setText(heading);
                holder.productCatalogueTitleFirst.setText("");
            }
            holder.llHeading.setVisibility(View.VISIBLE);
        } else {
            holder.llHeading.setVisibility(View.GONE);
        }
        bindProductCatalogueClick(holder.productCatalogueImage, productCatalogueModel, position);
    }

    /**
     * Shows profile completion from the preference key 1 and greets the user by the stored name.
     */
    private void bindProfileUpdate(ProfileUpdateViewHolder holder, int position) {
        if (items.get(position) instanceof ProfileProgressModel) {
            String per = PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("1");
            // The bar and text update only when the stored value is non-empty, and that value must
            // parse as a float. For example, 75 sets the bar to 75 and shows the text 75
            // unchanged. Otherwise a reused holder keeps whatever it showed last.
            if (per != null && !per.isEmpty()) {
                Float progress = Float.parseFloat(PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("1"));
                holder.progressBar.setProgress(progress);
                holder.progressPercentage.setText(PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("1"));
            }

            String name = PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("User name");
            holder.profileName.setText("Hello " + name + ",");
        }
    }

    /**
     * Lays out a single-image row the same way as bindProductCatalogue, except that the ratio and
     * image URL come from the first details entry and the heading comes from the LayoutsModel.
     * bindLayoutClick then sets the tap action.
     */
    private void bindLayoutSingle(LayoutSingleViewHolder holder, int position) {
        LayoutsModel layoutsModel = (LayoutsModel) items.get(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.offerImage.getLayoutParams();
        int width = MGDUtils.getScreenWidth(context);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int height;
        // For example, width 1020 with ratio 0.75 gives height 765; an empty or null ratio falls
        // back to offer_height.
        if (layoutsModel.getDetails().get(0).getLayoutImageRatio() != null && !layoutsModel.getDetails().get(0).getLayoutImageRatio().isEmpty()) {
            width = width - margin * 2;
            params.width = width;
            float heightf = width * Float.parseFloat(layoutsModel.getDetails().get(0).getLayoutImageRatio());
            height = (int) heightf;
        } else {
            width = width - margin * 2;
            params.width = width;
            height = (int) context.getResources().getDimension(R.dimen.offer_height);
        }
        params.height = height;
        params.setMargins(margin, 0, margin, margin);
        holder.offerImage.setLayoutParams(params);
        holder.offerImage.loadRoundedImage(context, layoutsModel.getDetails().get(0).getImageUrl());
        if (layoutsModel.getDisplayHeading()) {
            String heading = layoutsModel.getHeading();
            String[] arrOffer = heading.split(" ");
            if (arrOffer.length > 1) {
                int a = arrOffer.length - 1;
                holder.offerTitleSecond.setText(arrOffer[a]);
                holder.offerTitleFirst.setText(heading.substring(0, heading.lastIndexOf(" ")));
            } else {
                holder.offerTitleSecond.setText(heading);
                holder.offerTitleFirst.setText("");
            }
            holder.llHeading.setVisibility(View.VISIBLE);
        } else {
            holder.llHeading.setVisibility(View.GONE);
        }
        bindLayoutClick(holder.offerImage, layoutsModel, position);
    }

    /**
     * Passes the detail count to showArrowsForCount, sets or hides the heading like the other
     * layouts, and hands the full details list plus the raw heading to setOffers.
     */
    private void bindLayoutSliding(LayoutSlidingViewHolder holder, int position) {
        LayoutsModel layoutsModel = (LayoutsModel) items.get(position);
        holder.offersSliding.showArrowsForCount(layoutsModel.getDetails().size());
        if (layoutsModel.getDisplayHeading()) {
            String heading = layoutsModel.getHeading();
            String[] arrOffer = heading.split(" ");
            if (arrOffer.length > 1) {
                int a = arrOffer.length - 1;
                holder.offersSliding.setOfferHeadingSecond(arrOffer[a]);
                holder.offersSliding.setOfferHeadingFirst(heading.substring(0, heading.lastIndexOf(" ")));
            } else {
                holder.offersSliding.setOfferHeadingSecond(heading);
                holder.offersSliding.setOfferHeadingFirst("");
            }
        } else {
            holder.offersSliding.hideHeading();
        }
        holder.offersSliding.setOffers(layoutsModel.getDetails(), layoutsModel.getHeading());
    }

    /**
     * Starts PromotionDetailActivity with the offer id under the extra key Offer Id.
     */
    private void openPromotionDetail(int id) {
        final Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra("Offer Id", id);
        context.startActivity(intent);
    }

    private void bindAssurance(AssuranceViewHolder holder, int position) {
        // The cast has no check because view type 2 is returned only for an AssuranceModel.
        holder.assuranceGridView.setAdapter((AssuranceModel) items.get(position));
    }

    /**
     * Returns true only when the first detail's type is video, in any letter case. A null type
     * gives false, so the row falls back to the plain single layout. The first detail must exist.
     */
    private boolean isVideoLayout(LayoutsModel model) {
        return (model.getDetails().get(0).getType() != null && model.getDetails().get(0).getType().equalsIgnoreCase("video"));
    }

    /**
     * Binds a single-video row: the heading, a preview image sized like the single layout, a video
     * marker row shown only when a video id exists, and a tap that hands the video id to the
     * listener.
     */
    private void bindLayoutSingleVideo(LayoutSingleVideoViewHolder holder, int position) {
        final LayoutsModel layoutsModel = (LayoutsModel) items.get(position);
        if (layoutsModel.getDisplayHeading()) {
            String heading = layoutsModel.getHeading();
            String[] arrOffer = heading.split(" ");
            if (arrOffer.length > 1) {
                int a = arrOffer.length - 1;
                holder.offerTitleSecond.setText(arrOffer[a]);
                holder.offerTitleFirst.setText(heading.substring(0, heading.lastIndexOf(" ")));
            } else {
                holder.offerTitleSecond.setText(heading);
                holder.offerTitleFirst.setText("");
            }
            holder.llHeading.setVisibility(View.VISIBLE);
        } else {
            holder.llHeading.setVisibility(View.GONE);
        }
        String videoImageUrl = layoutsModel.getDetails().get(0).getImageUrl();
        // Here the image sits in a RelativeLayout, so its params are cast to
        // RelativeLayout.LayoutParams, unlike in the single and catalogue rows.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.videoImageView.getLayoutParams();
        int width = MGDUtils.getScreenWidth(context);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int height;
        if (layoutsModel.getDetails().get(0).getLayoutImageRatio() != null && !layoutsModel.getDetails().get(0).getLayoutImageRatio().isEmpty()) {
            width = width - margin * 2;
            params.width = width;
            float heightf = width * Float.parseFloat(layoutsModel.getDetails().get(0).getLayoutImageRatio());
            height = (int) heightf;
        } else {
            width = width - margin * 2;
            params.width = width;
            height = (int) context.getResources().getDimension(R.dimen.offer_height);
        }
        params.height = height;
        params.setMargins(margin, 0, margin, margin);
        holder.videoImageView.setLayoutParams(params);
        holder.videoImageView.loadRoundedImage(context, videoImageUrl);

        // llVideoRoot is shown for a non-empty video id and removed with GONE otherwise.
        if (MGDUtils.isNotEmpty(layoutsModel.getDetails().get(0).getVideoId())) {
            holder.llVideoRoot.setVisibility(View.VISIBLE);
            holder.videoImageView.loadRoundedImage(context, videoImageUrl);
        } else {
            holder.llVideoRoot.setVisibility(View.GONE);
        }
        // The tap handler is attached in both cases, so a row without a video id still calls
        // onVideoSelected with that id.
        holder.videoImageView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onVideoSelected(layoutsModel.getDetails().get(0).getVideoId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty items map yields zero rows; otherwise rows run up to the highest key.
        if (items != null && !items.isEmpty()) {
            // The count is the highest key plus one, not the number of entries: keys 0, 1 and 4
            // give 5 rows, with rows 2 and 3 empty.
            return Collections.max(items.keySet()) + 1;
        } else {
            return 0;
        }
    }

    // view types: 0 offer, 1 brands, 2 assurance, 3 single layout, 4 sliding layout,
    // 5 column layout, 6 single video layout, 7 product catalogue, 8 profile progress
    @Override
    public int getItemViewType(int position) {
        // The checks test the row object's class. A null from a missing key fails every instanceof
        // and returns -1, which onCreateViewHolder turns into an empty row.
        if (items.get(position) instanceof OfferModel) {
            return 0;
        } else if (items.get(position) instanceof BrandModel) {
            return 1;
        } else if (items.get(position) instanceof ProductCatalogueModel) {
            return 7;
        } else if (items.get(position) instanceof AssuranceModel) {
            return 2;
        } else if (items.get(position) instanceof ProfileProgressModel) {
            return 8;
        } else if (items.get(position) instanceof LayoutsModel) {
            LayoutsModel layoutsModel = (LayoutsModel) items.get(position);
            // A null style throws NullPointerException in this String switch; any style other than
            // single or sliding is treated as a column layout.
            switch (layoutsModel.getStyle()) {
                case "single":
                    if (isVideoLayout(layoutsModel)) {
                        return 6;
                    }
                    return 3;
                case "sliding":
                    return 4;
                default:
                    return 5;
            }
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which RecyclerView set from getItemViewType
        // when it created the holder. Type -1 matches no case, so empty rows are never bound.
        switch (holder.getItemViewType()) {
            case 0:
                final OffersViewHolder offersHolder = (OffersViewHolder) holder;
                bindOffer(offersHolder, position);
                break;
            case 1:
                final BrandsViewHolder brandsHolder = (BrandsViewHolder) holder;
                bindBrands(brandsHolder, position);
                break;
            case 7:
                final ProductCatalogueViewHolder productCatalogueViewHolder = (ProductCatalogueViewHolder) holder;
                bindProductCatalogue(productCatalogueViewHolder, position);
                break;
            case 2:
                final AssuranceViewHolder assuranceViewHolder = (AssuranceViewHolder) holder;
                bindAssurance(assuranceViewHolder, position);
                break;
            case 8:
                final ProfileUpdateViewHolder profileUpdate = (ProfileUpdateViewHolder) holder;
                bindProfileUpdate(profileUpdate, position);
                break;
            case 3:
                final LayoutSingleViewHolder layoutHolder = (LayoutSingleViewHolder) holder;
                bindLayoutSingle(layoutHolder, position);
                break;
            case 6:
                final LayoutSingleVideoViewHolder singleVideoHolder = (LayoutSingleVideoViewHolder) holder;
                bindLayoutSingleVideo(singleVideoHolder, position);
                break;

            case 4:
                final LayoutSlidingViewHolder layoutSlidingHolder = (LayoutSlidingViewHolder) holder;
                bindLayoutSliding(layoutSlidingHolder, position);
                break;
            case 5:
                final LayoutColumnViewHolder layoutColumnViewHolder = (LayoutColumnViewHolder) holder;
                bindLayoutColumn(layoutColumnViewHolder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflating with a null parent means each layout root's layout_ attributes are not
        // applied. Only case 3 sets explicit params, using the screen width and a wrapped height.
        LayoutInflater vi = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                view = vi.inflate(R.layout.landpage_offers, null);
                return new OffersViewHolder(view);
            case 1:
                view = vi.inflate(R.layout.brands_home_container, null);
                return new BrandsViewHolder(view);
            case 7:
                view = vi.inflate(R.layout.item_home_product_catalogue, null);
                return new ProductCatalogueViewHolder(view);
            case 2:
                view = vi.inflate(R.layout.assurance_home_container, null);
                return new AssuranceViewHolder(view);
            case 8:
                view = vi.inflate(R.layout.profile_update_layout, null);
                return new ProfileUpdateViewHolder(view);
            case 5:
                view = vi.inflate(R.layout.layout_home_container, null);
                return new LayoutColumnViewHolder(view);
            case 3:
                view = vi.inflate(R.layout.layout_single_item, null);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(MGDUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                return new LayoutSingleViewHolder(view);
            case 6:
                view = vi.inflate(R.layout.layout_single_video_item, null);
                return new LayoutSingleVideoViewHolder(view);
            case 4:
                view = vi.inflate(R.layout.sliding_home_container, null);
                return new LayoutSlidingViewHolder(view);
            // Any type without a case, including -1 from getItemViewType, gets the empty layout
            // with no bound views.
            default:
                view = vi.inflate(R.layout.empty_layout, null);
                return new EmptyViewHolder(view);
        }
    }

    /**
     * Each time a brands, column or sliding row is attached, its pager position flips between 0
     * and a second value (pageStep, itemsPerPage or 1), and the inner pager is moved there. For
     * example, a brands row at 0 with pageStep 3 moves to 3, and on its next attach moves back to
     * 0.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BrandsViewHolder) {
            final BrandsViewHolder brandsHolderAttached = (BrandsViewHolder) holder;
            brandsHolderAttached.brandsRV.currentPage = brandsHolderAttached.brandsRV.currentPage == 0 ? brandsHolderAttached.brandsRV.pageStep : 0;
            brandsHolderAttached.brandsRV.brandsHorizontalRV.setCurrentItem(brandsHolderAttached.brandsRV.currentPage);
        } else if (holder instanceof LayoutColumnViewHolder) {
            final LayoutColumnViewHolder layoutColumnViewHolder = (LayoutColumnViewHolder) holder;
            layoutColumnViewHolder.offersRV.currentPosition = layoutColumnViewHolder.offersRV.currentPosition == 0 ? layoutColumnViewHolder.offersRV.itemsPerPage : 0;
            layoutColumnViewHolder.offersRV.offersHorizontalRV.setCurrentItem(layoutColumnViewHolder.offersRV.currentPosition);
        } else if (holder instanceof LayoutSlidingViewHolder) {
            final LayoutSlidingViewHolder layoutSlidingViewHolder = (LayoutSlidingViewHolder) holder;
            layoutSlidingViewHolder.offersSliding.currentPosition = layoutSlidingViewHolder.offersSliding.currentPosition == 0 ? 1 : 0;
            layoutSlidingViewHolder.offersSliding.slidingOffers.setCurrentItem(layoutSlidingViewHolder.offersSliding.currentPosition);
        }
        super.onViewAttachedToWindow(holder);
    }


    /**
     * Holder for a plain offer banner; ButterKnife.bind fills offerImage from the inflated view
     * before any bind call.
     */
    public class OffersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_image)
        CustomImageView offerImage;

        public OffersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns an empty string in place of the default ViewHolder description.
         */
        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Holder whose brandsRV field is read by bindBrands and by the attach handler that toggles its
     * page.
     */
    public class BrandsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brands_recycle_view)
        HorizontalRecyclerView brandsRV;

        public BrandsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Holder for a catalogue row; the two title views receive the two parts of the catalogue name.
     */
    public class ProductCatalogueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_catalogue_image)
        CustomImageView productCatalogueImage;
        @BindView(R.id.product_catalogue_title1)
        FontTextView productCatalogueTitleFirst;
        @BindView(R.id.product_catalogue_title2)
        FontTextView productCatalogueTitleSecond;
        @BindView(R.id.ll_heading)
        LinearLayout llHeading;

        public ProductCatalogueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the assurance row; bindAssurance passes the row's AssuranceModel to its grid.
     */
    public class AssuranceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.assurance_home_view)
        AssuranceGridView assuranceGridView;

        public AssuranceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Profile completion row; a tap on the whole row or on the arrow button runs
     * openAccountOrHome.
     */
    public class ProfileUpdateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_bar)
        CircularProgressBar progressBar;
        @BindView(R.id.progress_percentage)
        FontTextView progressPercentage;
        @BindView(R.id.tvProfileName)
        FontTextView profileName;
        @BindView(R.id.ic_profile_next)
        ImageButton imageButton;

        public ProfileUpdateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAccountOrHome(v);
                }
            });
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAccountOrHome(v);
                }
            });
        }

        /**
         * Decides where a profile tap leads, using the linked accounts saved under
         * linked_accounts. Exactly one account with relationship self opens ViewAccountFragment
         * for that account; zero, or more than one, hands over to HomeNavigator.
         */
        private void openAccountOrHome(View view) {
            // The navigation marker is reset to no_data_set before either route is taken.
            PreferenceStore.getInstance(context).putString("homescreen_navigation", "no_data_set");
            // The clicked view's context must be an AppCompatActivity, since both its support
            // fragment manager and the navigator use it.
            final AppCompatActivity activity = (AppCompatActivity) view.getContext();
            List<LinkedAccountsModel> linkedAccountsModelList;
            linkedAccountsModelList = PreferenceStore.getInstance(context).getAccountList("linked_accounts");

            // The count restarts on each tap and stops at 2, after which the outcome cannot
            // change. For example, self, child, self counts to 2 and breaks.
            selfAccountCount = 0;
            for (int i = 0; i < linkedAccountsModelList.size(); i++) {
                String relationship = linkedAccountsModelList.get(i).getRelationship();

                if (relationship.equalsIgnoreCase("self")) {
                    selfAccountCount++;
                    if (selfAccountCount > 1) {
                        break;
                    }
                }
            }

            // With a single self account, the second loop finds its index; it keeps the last
            // match, which is that one account.
            if (selfAccountCount == 1) {
                for (int i = 0; i < linkedAccountsModelList.size(); i++) {
                    String relationship = linkedAccountsModelList.get(i).getRelationship();
                    if (relationship.equalsIgnoreCase("self")) {
                        selfAccountIndex = i;
                    }
                }

                // Arguments for the account screen come from the self account plus the stored
                // session token; relationship and showProfileScreen are both set to true.
                final Fragment fragment = new ViewAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putString("customerId", linkedAccountsModelList.get(selfAccountIndex).getCustomerId());
                bundle.putString("sessionToken", PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("Session Token"));
                bundle.putString("id", linkedAccountsModelList.get(selfAccountIndex).getLinkId());
                bundle.putString("countryNameCode", linkedAccountsModelList.get(selfAccountIndex).getCountryNameCode());
                bundle.putBoolean("relationship", true);
                bundle.putBoolean("showProfileScreen", true);
                fragment.setArguments(bundle);
                // Replaces whatever is in R.id.container and adds the change to the back stack, so
                // Back pops back to the fragment it replaced.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            } else {
                // With no self account, or several, a HomeNavigator built from the activity takes
                // over.
                HomeNavigator.from(activity).navigate();

            }
        }
    }

    /**
     * Holder for a sliding row; bindLayoutSliding and the attach handler both drive offersSliding.
     */
    public class LayoutSlidingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sliding_recycle_view)
        OfferSlidingView offersSliding;

        public LayoutSlidingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a column row; offersRV receives the whole LayoutsModel and its heading.
     */
    public class LayoutColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_recycle_view)
        OffersRecyclerView offersRV;

        public LayoutColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a single-image row; its image is resized and given a tap action by
     * bindLayoutSingle.
     */
    public class LayoutSingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_image)
        CustomImageView offerImage;
        @BindView(R.id.offer_title1)
        FontTextView offerTitleFirst;
        @BindView(R.id.offer_title2)
        FontTextView offerTitleSecond;
        @BindView(R.id.ll_heading)
        LinearLayout llHeading;

        public LayoutSingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for a single-video row; llVideoRoot is toggled by whether a video id exists.
     */
    public class LayoutSingleVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_title1)
        FontTextView offerTitleFirst;
        @BindView(R.id.offer_title2)
        FontTextView offerTitleSecond;
        @BindView(R.id.ll_video_root)
        LinearLayout llVideoRoot;
        @BindView(R.id.ll_heading)
        LinearLayout llHeading;
        @BindView(R.id.video_image_view)
        CustomImageView videoImageView;

        public LayoutSingleVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for rows with no known model; it has no bound fields, and onBindViewHolder skips it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks to the code hosting the list, for taps the adapter does not handle itself: a
     * catalogue tile and a video preview.
     */
    public interface HomeScreenListener {
        void onProductSelected(ProductCatalogueModel catalogueModel);

        void onVideoSelected(String videoId);
    }
}
