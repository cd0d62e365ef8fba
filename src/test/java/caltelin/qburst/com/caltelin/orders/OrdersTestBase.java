package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Shared steps of the orders, invoices, receipts, vouchers and estimates jobs. */
public abstract class OrdersTestBase extends AppTestBase {

    /** Starts the app, signs in and opens the My Account grid from the drawer. */
    protected static BaseActivity signedInAccount(String email, String password) {
        BaseActivity main = startAtHome();
        signIn(main, email, password);
        tapDrawerItem(main, "My Account");
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        waitFor(() -> grid != null && grid.getChildCount() > 0);
        return main;
    }

    /** Taps the tile of the My Account grid that shows the given title. */
    protected static void tapTile(BaseActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = find(grid.getChildAt(i), title);
            if (tile != null) {
                click(tile);
                return;
            }
        }
        fail("no tile " + title + " in " + texts(grid));
    }

    /** A tap a user makes: the app drops taps that follow another within a second. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given text. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the invoice or order list of the shown screen to fill, and lays it out. */
    protected static RecyclerView listShown(BaseActivity main) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_invoices_orders);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        settle();
        return main.findViewById(R.id.rv_invoices_orders);
    }

    /**
     * Row i of a list, bound as the list binds it when the row scrolls into view (the lists sit in
     * scroll views, so only the first rows are laid out on the small host screen).
     */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The texts of every row of a list. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    /** Lets the main looper run its due work, frames included. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static Fragment shown(BaseActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
