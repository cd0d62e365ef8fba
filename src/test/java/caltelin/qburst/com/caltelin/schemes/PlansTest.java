/*
 * Opens Plans from the drawer and checks that the page's toolbar, with menu and notifications,
 * sits above the plan tiles and that two plans are listed. Tapping the second tile starts the
 * in-app web view. Its intent carries the page URL, with the location appended to the plan's own
 * query, and the plan's title as the screen title.
 */
package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;

public class PlansTest extends SchemesTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanTileOpensThePlanPage() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Plans");
        RecyclerView tiles = main.findViewById(R.id.schemes_list);
        waitFor(() -> tiles.getChildCount() > 0);
        // The page's own menu and notifications stand in one row above the plans.
        int[] menu = new int[2], list = new int[2];
        worded((View) tiles.getParent(), R.id.tb_navigation_icon, "Menu").getLocationInWindow(menu);
        worded((View) tiles.getParent(), R.id.tb_notification_icon, "Notifications");
        tiles.getLocationInWindow(list);
        // The menu icon's top must lie above the list's top in window coordinates.
        assertTrue(menu[1] < list[1]);
        assertEquals(2, tiles.getAdapter().getItemCount());
        // Index 1 is the second plan. Its intent is read from the application's queue of started
        // activities rather than launched.
        click(tiles.getChildAt(1));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The location joins the page's own query.
        assertEquals("https://customerapp.example/scheme/?scheme_id=102&latitude=25.2048&longitude=55.2708",
                page.getStringExtra("Web url"));
        assertEquals("Weight Accumulation Plan", page.getStringExtra("Screen title"));
    }
}
