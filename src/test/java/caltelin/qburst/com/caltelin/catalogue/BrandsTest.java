/*
 * This test opens Brands from the drawer and checks the brands fragment and its logo list. The
 * layout check compares window coordinates to confirm that the page's menu button sits above the
 * list. It then taps the second logo and checks the brand detail screen's heading, paragraph and
 * collection, plus its list of other brands. Each list is counted through its adapter, so
 * off-screen items are counted too.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.BrandDetailsActivity;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;

public class BrandsTest extends CatalogueTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandsListTheLocationsBrandsAndOneOpensWithItsCollection() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Brands");
        // The drawer swaps the fragment held in the container, so the container's current fragment
        // shows what the drawer opened.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("brands not shown: " + f, f instanceof BrandsFragment);
        RecyclerView logos = f.getView().findViewById(R.id.assurance_horizontal_list);
        waitFor(() -> logos.getChildCount() > 0);
        // The page's own menu and notifications stand in one row above the brands.
        int[] menu = new int[2], list = new int[2];
        worded(f.getView(), R.id.tb_navigation_icon, "Menu").getLocationInWindow(menu);
        // The notifications button is only checked for its label; its position is not measured.
        worded(f.getView(), R.id.tb_notification_icon, "Notifications");
        logos.getLocationInWindow(list);
        assertTrue(menu[1] < list[1]);
        assertEquals(4, logos.getAdapter().getItemCount());
        // Index 1 is the second logo that is attached, which is the brand whose details follow.
        tap(logos.getChildAt(1).findViewById(R.id.brand_image));

        BrandDetailsActivity brand = startNext(BrandDetailsActivity.class);
        View heading = brand.findViewById(R.id.brand_details_header);
        waitFor(() -> heading.getVisibility() == View.VISIBLE);
        assertTrue(texts(brand.findViewById(R.id.toolbar)).contains("Solitaire Diamonds"));
        assertEquals("Certified diamonds", texts(heading).get(0));
        assertEquals("Certified solitaires set in 18K gold and platinum.", texts(brand.findViewById(R.id.brand_details_para)).get(0));
        RecyclerView collection = brand.findViewById(R.id.rv_brand_collections);
        assertEquals(3, collection.getAdapter().getItemCount());
        RecyclerView others = brand.findViewById(R.id.assurance_horizontal_list);
        // The other-brands list gets its adapter later than the screen shows, so the count waits
        // for a non-null adapter.
        waitFor(() -> others.getAdapter() != null);
        assertEquals(4, others.getAdapter().getItemCount());
    }
}
