package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Shared steps of the scheme and advance jobs. */
public abstract class SchemesTestBase extends AppTestBase {

    @After
    public void settleStandIns() {
        backend.setPaid(false);
        WebviewActivity.setPaidForTests(false);
    }

    /** Signs in as anna and opens the "My Schemes" tile of My Account; returns the schemes list once shown. */
    protected static RecyclerView openMySchemes(BaseActivity main) {
        return openTile(main, "My Schemes", R.id.rv_schemes_list);
    }

    /** Signs in as anna, taps a tile of My Account and returns the screen's list once it shows rows. */
    protected static RecyclerView openTile(BaseActivity main, String tile, int listId) {
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "My Account");
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        waitFor(() -> grid.getChildCount() > 0);
        click(findText(grid, tile));
        RecyclerView list = main.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The shown row of a list whose texts mention the given text, scrolled into view. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && String.join(" ", texts(row.itemView)).contains(text)) {
                return row.itemView;
            }
        }
        fail("no row " + text + " in the list");
        return null;
    }

    /** A tap a user makes: the app drops taps that follow another within a second. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view that listens to touches instead of clicks. */
    protected static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text (failing when there is none). */
    protected static TextView findText(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            fail("no text " + text + " in " + texts(root));
        }
        return found;
    }
}
