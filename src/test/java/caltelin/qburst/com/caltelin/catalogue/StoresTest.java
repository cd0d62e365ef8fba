/*
 * Robolectric tests of the store locator, whose map is a MapStandIn handed to onMapReady; the
 * tests read its markers and camera position. openStoreLocator is the common entry: it opens the
 * screen, checks that nothing is requested before the map arrives, then waits for markers. From
 * the popup of the shown store the tests confirm and dial its number, route to it in Google Maps
 * and list its offers. The search panel finds stores in another place, and tapWhere picks one by
 * touching its name. answerDialog and offersOf read the app's confirmation dialog and the
 * promotions list.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PromotionsActivity;
import caltelin.qburst.com.caltelin.fragments.LocationSelectorFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import preferences.PreferenceStore;

public class StoresTest extends CatalogueTestBase {

    /** Opens the store locator by its hot key and hands it the map, as the Maps SDK would. */
    static StoreLocatorFragment openStoreLocator(BaseActivity main, MapStandIn maps) {
        tap(main.findViewById(R.id.store_locator_layout));
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("store locator not shown: " + f, f instanceof StoreLocatorFragment);
        // Nothing is asked for before the map is ready.
        assertEquals(0, served("store/storeLocator"));
        ((StoreLocatorFragment) f).onMapReady(maps.map);
        waitFor(() -> !maps.markers.isEmpty());
        return (StoreLocatorFragment) f;
    }

    @Test
    public void storeLocatorMarksTheStoresNearestFirst() {
        BaseActivity main = startAtHome();
        MapStandIn maps = new MapStandIn();
        View screen = openStoreLocator(main, maps).getView();
        // All 16 stores are marked, ordered nearest first from the stored location; the first
        // three are checked by position.
        assertEquals(16, maps.markers.size());
        assertEquals(new LatLng(25.1968, 55.2798), maps.markers.get(0).getPosition()); // Dubai Mall
        assertEquals(new LatLng(25.2348, 55.3008), maps.markers.get(1).getPosition()); // Karama Centre
        assertEquals(new LatLng(25.2698, 55.3008), maps.markers.get(2).getPosition()); // Gold Souk
        // The camera starts on the nearest store.
        assertEquals(maps.markers.get(0).getPosition(), maps.camera);
        // The popup is read only after finishAnimation, so it shows the store the camera settled
        // on.
        maps.finishAnimation();
        View popup = screen.findViewById(R.id.store_locator_popup_wrapper);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertTrue(texts(popup).toString(), texts(popup).contains("Ground Floor, Downtown, Dubai"));

        // Tapping a marker moves the camera to it and refills the same popup, which is why the
        // earlier popup reference is read again.
        maps.tapMarker(maps.markers.get(2));
        assertEquals(maps.markers.get(2).getPosition(), maps.camera);
        assertTrue(texts(popup).toString(), texts(popup).contains("Gold Souk, Deira, Dubai"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStoreShownCanBeCalledReachedAndItsOffersSeen() {
        BaseActivity main = startAtHome();
        MapStandIn maps = new MapStandIn();
        View screen = openStoreLocator(main, maps).getView();
        maps.finishAnimation();

        // The call waits for the confirmation: a cancel dials nothing.
        tap(worded(screen, R.id.im_dialler, "Call"));
        answerDialog("+97142300202", R.id.alert_cancel);
        // The cancel started no activity at all, so nothing was dialled.
        assertNull(shadowOf(main.getApplication()).peekNextStartedActivity());
        tap(screen.findViewById(R.id.im_dialler));
        // Each tap on the dialler asks again; only OK lets the call through.
        answerDialog("+97142300202", R.id.alert_ok);
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialler with the number filled in and needs no call permission,
        // unlike ACTION_CALL.
        assertEquals("tel:+97142300202", dial.getDataString());

        tap(screen.findViewById(R.id.direction));
        Intent route = shadowOf(main.getApplication()).getNextStartedActivity();
        // The route is sent explicitly to the Google Maps app package.
        assertEquals("com.google.android.apps.maps", route.getPackage());
        PreferenceStore prefs = PreferenceStore.getInstance(main);
        // The origin is the stored Latitude and Longitude preferences, read back as strings; the
        // destination is the shown store, the Dubai Mall marker at 25.1968,55.2798.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=" + prefs.getString("Latitude") + ","
                + prefs.getString("Longitude") + "&destination=25.1968,55.2798&sensor=false&mode=driving", route.getDataString());

        tap(screen.findViewById(R.id.store_offers));
        assertEquals(3, offersOf(startNext(PromotionsActivity.class)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storesElsewhereAreFoundByPlaceAndCanBeShownOnTheMap() {
        BaseActivity main = startAtHome();
        MapStandIn maps = new MapStandIn();
        StoreLocatorFragment locator = openStoreLocator(main, maps);
        View screen = locator.getView();
        SearchView search = main.findViewById(R.id.searchView);
        // Pressing the SearchView's own search button opens the other-store panel inside the
        // locator.
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        View other = screen.findViewById(R.id.another_store_wrapper);
        assertEquals(View.VISIBLE, other.getVisibility());
        assertReadable(other.findViewById(R.id.country));
        pickPlace(other.findViewById(R.id.country), "Abu Dhabi");
        LocationSelectorFragment picker = (LocationSelectorFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.another_store_wrapper);
        // Submit is tapped only once the picker inside the panel has resolved coordinates for the
        // place.
        waitFor(() -> picker.getResolvedLatLng() != null);
        tap(other.findViewById(R.id.submit));
        RecyclerView results = screen.findViewById(R.id.search_result);
        waitFor(() -> results.getChildCount() > 0);
        // A result row reads in order: the store name, its address, the three action labels and
        // the phone number.
        assertEquals(Arrays.asList("Abu Dhabi Hamdan Street", "Hamdan Street, Abu Dhabi, United Arab Emirates", "Directions", "Call", "Offers",
                "+97122300204"), texts(results.getChildAt(0)));
        worded(results.getChildAt(0), R.id.direction, "Directions");

        // A store's offers: those running at its place.
        tap(results.getChildAt(0).findViewById(R.id.store_offers));
        // The Abu Dhabi store lists 2 offers against the nearest store's 3, so the offers follow
        // the store's place.
        assertEquals(2, offersOf(startNext(PromotionsActivity.class)));

        // A tap on the store's name chooses it: adds its marker, closes the search and shows the store.
        tapWhere(results.getChildAt(0), results.getChildAt(0).findViewById(R.id.showroom_name));
        // Choosing the store adds one marker to the 16 already placed.
        assertEquals(17, maps.markers.size());
        assertEquals(new LatLng(24.4939, 54.3873), maps.camera);
        assertEquals(View.GONE, other.getVisibility());
        assertTrue(texts(screen.findViewById(R.id.store_locator_popup_wrapper)).contains("Hamdan Street, Abu Dhabi"));
    }

    /** Touches the screen over the middle of a view, as a finger would: the row hands the touch to what lies there. */
    static void tapWhere(View row, View spot) {
        // Starts from the spot's own bounds, (0, 0) to its width and height, and shifts them into
        // the row's coordinates through every parent in between; offsetDescendantRectToMyCoords
        // throws IllegalArgumentException if spot is not inside row. For a 200×40 name placed at
        // (16, 8) in the row, the rectangle becomes 16..216 by 8..48 and the touch lands at (116,
        // 28).
        Rect r = new Rect(0, 0, spot.getWidth(), spot.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(spot, r);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart read as a tap, not a long press, so the row's
        // touch handling clicks whatever lies under that point.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Runs the click's posted work before the test reads the map and the panel.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirmation the app shows with the given message. */
    static void answerDialog(String message, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting the message guards against answering some older dialog.
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.alert_text)).getText().toString());
        dialog.findViewById(button).performClick();
        // Idles so the intent started by OK, or the dismissal on cancel, is recorded before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of offers the promotions screen lists once loaded. */
    static int offersOf(PromotionsActivity promotions) {
        RecyclerView list = promotions.findViewById(R.id.offers_list);
        // The adapter is set once the offers have loaded; its item count, not the child views,
        // gives the number, so offers outside the visible list are counted too.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }
}
