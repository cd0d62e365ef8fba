/*
 * Covers the investment tiles of the My Account grid for three signed-in users. The first test
 * walks the investments activity from the company list into each detail screen and back with
 * onBackPressed. pickYear switches financial years by touching the year on screen and clicking an
 * entry of the popup list that opens. The others check that a portfolio type 1 user lands on the
 * advance payments fragment with no new activity, and that a user who is neither investor nor
 * partner sees Investor Relations but neither of the other two tiles.
 */
package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;

public class InvestmentsTest extends PartnersTestBase {

    /**
     * The investor's tile opens her company list, whose details lead to the returns by
     * financial year, the company and investor profiles and the tax statement sent by e-mail.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensTheCompaniesAndMailsATaxStatement() {
        BaseActivity main = openAccountGrid();
        // The tile is only added once the grid knows the user is an investor, so it is awaited
        // before tapping.
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        InvestmentsMasterActivity inv = started(InvestmentsMasterActivity.class);
        View screen = inv.findViewById(R.id.investments_container);
        waitFor(() -> find(screen, "Retail Ventures") != null);
        need(screen, "Gold Holdings");
        assertReadable(inv.findViewById(R.id.tv_investor_name), inv.findViewById(R.id.tv_investor_country));
        tapRow(screen, "Retail Ventures");
        waitFor(() -> find(screen, "Tax Documents") != null);
        // The company's name becomes the title in the toolbar.
        need(inv.findViewById(R.id.toolbar), "Retail Ventures");
        tapRow(screen, "Return on Investment");
        waitFor(() -> find(screen, "4500") != null);
        // On the returns screen, 4500 is shown for 2023-2024 and 3900 for 2022-2023; the old
        // amount must be gone after the switch.
        pickYear(need(screen, "2023-2024"), "2022-2023");
        waitFor(() -> find(screen, "3900") != null);
        assertNull(find(screen, "4500"));
        // Each detail screen is left with Back, and the next row is awaited before it is tapped.
        inv.onBackPressed();
        waitFor(() -> find(screen, "Company Profile") != null);
        tapRow(screen, "Company Profile");
        waitFor(() -> find(screen, "Non-resident") != null);
        inv.onBackPressed();
        waitFor(() -> find(screen, "Investor Profile") != null);
        tapRow(screen, "Investor Profile");
        waitFor(() -> find(screen, "Engineer") != null);
        inv.onBackPressed();
        waitFor(() -> find(screen, "Tax Documents") != null);
        tapRow(screen, "Tax Documents");
        waitFor(() -> find(screen, "2023-2024") != null);
        pickYear(need(screen, "2023-2024"), "2022-2023");
        tap(inv.findViewById(R.id.btn_send_mail));
        waitFor(() -> dialogTexts().contains("The statement was sent to anna@example.com"));
        JsonObject statement = backend.recorded("statements").get(0);
        assertEquals("INV77", statement.get("inusercode").getAsString());
        // Picking the year 2022-2023 sends the code FY2023.
        assertEquals("FY2023", statement.get("fycode").getAsString());
        assertEquals("Retail Ventures", statement.get("company").getAsString());
    }

    /** Touches the shown year as a finger would, where it lies on screen, and picks a year from the list that opens. */
    private static void pickYear(View year, String entry) {
        // The year view's position in its window and half its size give the centre that a finger
        // would touch.
        int[] at = new int[2];
        year.getLocationInWindow(at);
        float x = at[0] + year.getWidth() / 2f;
        float y = at[1] + year.getHeight() / 2f;
        // Lets the same 1100 ms pass as tap() does before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long now = SystemClock.uptimeMillis();
        // The events go to the root view, so the touch reaches the year view by its position.
        year.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        year.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The year list opens as a PopupWindow, which Robolectric's application shadow keeps as
        // the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the year list is open", popup != null && popup.isShowing());
        View content = popup.getContentView();
        // The popup's content is either the ListView itself or a group whose first child is the
        // list.
        ListView years = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < years.getAdapter().getCount(); i++) {
            if (entry.equals(years.getAdapter().getItem(i))) {
                // The entry's own row view is passed, with its position as the id.
                years.performItemClick(years.getAdapter().getView(i, null, years), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry equals the wanted year.
        fail("no year " + entry + " in the list");
    }

    /** An investor of portfolio type 1 is taken to the advance payments, not the investments screen. */
    @Test
    public void opensAdvancePaymentsForPortfolioTypeOne() {
        BaseActivity main = openAccountGrid("lena@example.com", "Folio#2024");
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        // The advance payments open as a fragment in the same activity's container.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdvancePaymentsFragment);
        // No activity is waiting to be started, so the investments screen was not asked for.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The investment and partner tiles follow the stand-in's answers for the signed-in user. */
    @Test
    public void showsInvestmentAndPartnerTilesOnlyToInvestorsAndPartners() {
        BaseActivity main = openAccountGrid("ravi@example.com", "Gold#2024");
        // The tiles depend on the investor check, so its request must have been served first.
        waitFor(() -> backend.requests().contains("POST user/investorExistence"));
        // Waiting for Get Help means the grid is drawn, so a missing tile below means it is absent
        // and not just late.
        waitFor(() -> tile(main, "Get Help") != null);
        assertNull(tile(main, "My Investments"));
        assertNull(tile(main, "Partner Network"));
        assertNotNull(tile(main, "Investor Relations"));
    }
}
