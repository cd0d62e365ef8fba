/*
 * This test opens a promise from the home feed's promise pager and checks the promise detail
 * screen's list of texts and its tile layout. It then taps another promise in that screen's own
 * pager, which shows a web page in place of the list. tapPromise finds a pager page by an exact
 * text match and touches that page's layout.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AssuranceDetailActivity;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AssuranceTest extends CatalogueTestBase {

    /** Taps the promise page of a pager that shows this category. */
    static void tapPromise(ViewGroup pager, String category) {
        // Running the main looper forward two seconds lets the pager post its pages before its
        // children are scanned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only pages attached as children are searched, so a category on a page the pager has not
        // built fails with the AssertionError below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The match is exact and case-sensitive against every text on the page.
            if (texts(page).contains(category)) {
                touch(page.findViewById(R.id.layout));
                return;
            }
        }
        throw new AssertionError("no promise " + category + " in " + texts(pager));
    }

    @Test
    public void aPromiseOfTheHomeGridShowsItsDetailsAndAWebPromiseItsPage() {
        BaseActivity main = startAtHome();
        tapPromise((ViewGroup) homeRow(main, R.id.assurance_horizontal_view), "purity");
        AssuranceDetailActivity detail = startNext(AssuranceDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.assurance_detail_list);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList(
                "Purity", "Every piece is hallmarked for purity.")));
        // Each promise's word stands below its picture.
        View tile = ((ViewGroup) detail.findViewById(R.id.assurance_horizontal_view)).getChildAt(0);
        // The description's top at or below the logo's bottom means the text sits under the
        // picture.
        assertTrue(tile.findViewById(R.id.tv_promise_description).getTop() >= tile.findViewById(R.id.iv_promise_logo).getBottom());

        tapPromise(detail.findViewById(R.id.assurance_horizontal_view), "buyback");
        WebView page = detail.findViewById(R.id.assurance_web_view);
        // The web view becomes visible only after the tap, and the list is hidden at the same
        // time.
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(backend.root() + "web/assurance/3", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, list.getVisibility());
    }
}
