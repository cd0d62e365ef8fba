/*
 * These tests open the promotions list from the bottom offers key and from the drawer, and check
 * that both show the same three offers for the user's location. They also check that the
 * price-check key asks a guest to log in while offers are shown. The other test opens the first
 * offer and checks its detail screen. offersShown confirms that the container holds the offers
 * fragment and waits until its list has rows.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class OffersTest extends CatalogueTestBase {

    /**
     * The fragment check fails with the fragment it found, which makes a wrong screen easy to
     * spot.
     */
    static RecyclerView offersShown(BaseActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("promotions not shown: " + f, f instanceof OffersFragment);
        RecyclerView list = f.getView().findViewById(R.id.offers_list);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void offersKeyListsThePromotionsOfMyLocation() {
        BaseActivity main = startAtHome();
        tap(main.findViewById(R.id.offers_layout));
        // The offers of Dubai: the country's, the city's and those running everywhere.
        assertEquals(3, offersShown(main).getAdapter().getItemCount());
        // Nothing else opens over them (no login, no camera request).
        assertNull(shadowOf(main).getNextStartedActivity());
        // The price-check key still works here: a guest is asked to log in first.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera already allowed, price check for a guest starts the login screen for a
        // result with request code 11, and no permission request is made.
        tap(main.findViewById(R.id.price_check_layout));
        assertEquals(11, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Going home first means that the drawer, not the offers key, is what shows the list the
        // second time.
        tap(main.findViewById(R.id.home_layout));
        tapDrawerItem(main, "Promotions");
        assertEquals(3, offersShown(main).getAdapter().getItemCount());
    }

    @Test
    public void anOfferOpensWithItsDetails() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Promotions");
        // The first attached offer's image opens that offer's detail screen.
        tap(offersShown(main).getChildAt(0).findViewById(R.id.promotion_image));
        PromotionDetailActivity detail = startNext(PromotionDetailActivity.class);
        View description = detail.findViewById(R.id.offer_description);
        // The description is hidden until the details load, so its visibility is the wait signal.
        waitFor(() -> description.getVisibility() == View.VISIBLE);
        assertTrue(texts(description).contains("Buy gold coins at zero making charges this month."));
        assertTrue(texts(detail.findViewById(R.id.toolbar)).contains("Zero making charges on gold coins"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_image).getVisibility());
        // The detail screen lists two other promotions through its adapter.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.promotions_list)).getAdapter().getItemCount());
    }
}
