/*
 * These tests drive the catalogue features reached from the home feed. The first opens the bridal
 * catalogue and follows buy-now to the shop web page. The second follows a guest who must log in
 * before sending a product enquiry, then picks a store through the store dialog's place search and
 * checks the enquiry the backend recorded. The third plays the home video tile. openCatalogue
 * scrolls the feed to the catalogue tile, taps it, and returns only once the item list has rows.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ProductCatalogEnquiryActivity;
import caltelin.qburst.com.caltelin.activities.ProductCatalogueDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.activities.YouTubeActivity;

public class CatalogueTest extends CatalogueTestBase {

    /** Opens the first product tile of the home feed (the bridal collection). */
    static ProductCatalogueDetailActivity openCatalogue(BaseActivity main) {
        // homeRow returns the first matching view, so this opens the first catalogue tile in the
        // feed.
        tap(homeRow(main, R.id.product_catalogue_image));
        ProductCatalogueDetailActivity catalogue = startNext(ProductCatalogueDetailActivity.class);
        RecyclerView items = catalogue.findViewById(R.id.rv_product_catalogue);
        waitFor(() -> items.getChildCount() > 0);
        return catalogue;
    }

    @Test
    public void catalogueFromTheHomeTileAndBuyNowOpensTheShop() {
        BaseActivity main = startAtHome();
        ProductCatalogueDetailActivity catalogue = openCatalogue(main);
        assertTrue(texts(catalogue.findViewById(R.id.toolbar)).contains("Bridal Collection"));
        assertEquals(3, ((RecyclerView) catalogue.findViewById(R.id.rv_product_catalogue)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.ll_bottom_layout).getVisibility());
        tap(catalogue.findViewById(R.id.bt_buy_now));
        WebViewActivity shop = startNext(WebViewActivity.class);
        String url = shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the start of the URL is fixed; the latitude and anything after it depend on the
        // device's location.
        assertTrue(url, url.startsWith(backend.root() + "web/shop/bridal?source=app&latitude="));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestLogsInToSendAProductEnquiryToAStore() {
        BaseActivity main = startAtHome();
        ProductCatalogueDetailActivity catalogue = openCatalogue(main);
        View item = ((RecyclerView) catalogue.findViewById(R.id.rv_product_catalogue)).getChildAt(0);
        // the enquiry is set up once the item's picture has loaded
        waitFor(() -> {
            // Each poll moves the system clock forward 250 ms, so clock-driven work can finish
            // before the separator is checked again.
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            return item.findViewById(R.id.separator).isShown();
        });
        tap(item.findViewById(R.id.enquiry_button));
        // Request code 10 shows that the enquiry tap started the login screen for a result instead
        // of the enquiry form.
        assertEquals(10, shadowOf(catalogue).peekNextStartedActivityForResult().requestCode);
        logInWhenAsked(catalogue, "anna@example.com", "Secret#123");
        // After login the enquiry form opens with the account's email already filled in; the test
        // then edits that email so it can check which one is sent.
        ProductCatalogEnquiryActivity enquiry = startNext(ProductCatalogEnquiryActivity.class);
        assertEquals("anna@example.com", ((TextView) enquiry.findViewById(R.id.email)).getText().toString());
        ((TextView) enquiry.findViewById(R.id.email)).setText("anna.thomas@example.com");

        // A store and a query are required.
        tap(enquiry.findViewById(R.id.btn_next));
        assertEquals(enquiry.getString(R.string.preferred_store_is_required),
                ((TextView) enquiry.findViewById(R.id.atv_store)).getError().toString());
        touch(enquiry.findViewById(R.id.atv_store));
        // The store picker is another dialog fragment under the empty tag, on the platform
        // fragment manager.
        DialogFragment stores = (DialogFragment) enquiry.getFragmentManager().findFragmentByTag("");
        View picker = stores.getDialog().findViewById(R.id.root_view);
        worded(stores.getDialog().getWindow().getDecorView(), R.id.close, "Close");
        assertReadable(picker.findViewById(R.id.country));
        pickPlace(picker.findViewById(R.id.country), "Abu Dhabi");
        // Submit is tapped again on each poll until search results arrive, since the first tap may
        // run before the picked place has resolved.
        waitFor(() -> {
            tap(picker.findViewById(R.id.submit));
            return ((RecyclerView) picker.findViewById(R.id.search_result)).getChildCount() > 0;
        });
        // Text typed over the picked place has to be picked too before a search.
        TextView place = picker.findViewById(R.id.country);
        place.setText("Dubai");
        tap(picker.findViewById(R.id.submit));
        // Typing over a picked place clears that pick, so submitting gives the nearest-store
        // error.
        assertEquals(enquiry.getString(R.string.neares_store_required), place.getError().toString());
        pickPlace(picker.findViewById(R.id.country), "Dubai");
        waitFor(() -> {
            tap(picker.findViewById(R.id.submit));
            // The search is repeated until the first result is the expected store.
            return texts(((RecyclerView) picker.findViewById(R.id.search_result)).getChildAt(0)).get(0).equals("Dubai Mall");
        });
        View nearest = ((RecyclerView) picker.findViewById(R.id.search_result)).getChildAt(0);
        // The row is clicked directly rather than through tap, then the looper is drained so the
        // form shows the chosen store.
        nearest.findViewById(R.id.store_data_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dubai Mall", ((TextView) enquiry.findViewById(R.id.atv_store)).getText().toString());
        tap(enquiry.findViewById(R.id.btn_next));
        assertEquals(enquiry.getString(R.string.enter_your_query), ((TextView) enquiry.findViewById(R.id.query)).getError().toString());

        ((TextView) enquiry.findViewById(R.id.query)).setText("Is this necklace available in 18K?");
        tap(enquiry.findViewById(R.id.btn_next));
        // A third dialog under the same empty tag asks for agreement, and its next button sends
        // the enquiry.
        DialogFragment agreement = (DialogFragment) enquiry.getFragmentManager().findFragmentByTag("");
        tap(agreement.getDialog().findViewById(R.id.btn_next));
        waitFor(() -> !backend.recorded("product_enquiries").isEmpty());
        List<JsonObject> sent = backend.recorded("product_enquiries");
        JsonObject e = sent.get(sent.size() - 1);
        // The payload carries the logged-in customer's id, the chosen store's id, the item's
        // reference, the typed query and the edited email, not the prefilled one.
        assertEquals("C1001", e.get("customer_id").getAsString());
        assertEquals("202", e.get("preferred_store").getAsString());
        assertEquals("BR-001", e.get("reference_id").getAsString());
        assertEquals("Is this necklace available in 18K?", e.get("query").getAsString());
        assertEquals("anna.thomas@example.com", e.get("email").getAsString());
        // Once sending finishes, a new dialog fragment replaces the agreement dialog under the
        // empty tag.
        waitFor(() -> enquiry.getFragmentManager().findFragmentByTag("") instanceof DialogFragment
                && enquiry.getFragmentManager().findFragmentByTag("") != agreement);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeVideoTilePlaysItsVideo() {
        BaseActivity main = startAtHome();
        tap(homeRow(main, R.id.video_image_view));
        YouTubeActivity player = startNext(YouTubeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The player screen is handed the video id of the home tile.
        assertEquals("vid0001", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getVideoId());
        worded(player.getWindow().getDecorView(), R.id.im_youtube_close, "Close");
    }
}
