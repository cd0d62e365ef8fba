/*
 * Checks the My Schemes screen for the first linked account: its header and tabs, the first scheme
 * row with its buttons, and the details dialog opened from that row. Expected dates are read from
 * the scheme the test backend recorded, so the assertions hold whatever dates the fixture holds.
 * The test then opens the account picker popup and chooses the third account. It waits until the
 * list reloads with that account's single scheme and the header shows its name and city.
 */
package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class MySchemesTest extends SchemesTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheSchemesOfEachLinkedAccountAndTheirDetails() {
        BaseActivity main = startAtHome();
        RecyclerView list = openMySchemes(main);
        // the in-store tab is open; the online tab is shown but off
        assertEquals(Arrays.asList("Anna", "Dubai", "In-store", "Online"), texts(main.findViewById(R.id.container)).subList(0, 4));
        assertFalse(main.findViewById(R.id.online_schemes).isEnabled());
        assertReadable(main.findViewById(R.id.instore_schemes), main.findViewById(R.id.online_schemes));
        // The recorded scheme is looked up by its id so that start and mature dates are read
        // rather than fixed. get throws NoSuchElementException if no scheme with that id was
        // recorded.
        JsonObject scheme = backend.recorded("my_schemes").stream().filter(s -> s.get("scheme_id").getAsString().equals("SC-AE-5001")).findFirst().get();
        assertEquals(Arrays.asList("Anna Thomas - SC-AE-5001", scheme.get("start_date").getAsString() + " - Dubai Mall",
                "Gold Saving Plan", " Active", "Pay now", "Payment history"), texts(list.getChildAt(0)));
        // An active scheme's pay button shows whole; only a redeemed one's is dimmed.
        assertEquals(255, ((ImageView) worded(list.getChildAt(0), R.id.pay_now, "Pay now")).getImageAlpha());
        worded(list.getChildAt(0), R.id.payment_history, "Payment history");

        // The row's detail wrapper opens the dialog, which is then read as the latest dialog.
        touch(list.getChildAt(0).findViewById(R.id.scheme_detail_wrapper));
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("Details of SC-AE-5001", "+971501234567",
                "Anna Thomas", scheme.get("start_date").getAsString(), "Ground Floor, Downtown, Dubai",
                "Maturity date", scheme.get("mature_date").getAsString(), "Store location", "Dubai Mall", "Pay installment")));
        click(worded(details.getWindow().getDecorView(), R.id.close, "Close"));

        touch(main.findViewById(R.id.scheme_holder_wrapper));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is either the ListView itself or a container whose first child is
        // that ListView; both layouts are accepted.
        ListView accounts = picker.getContentView() instanceof ListView ? (ListView) picker.getContentView()
                : (ListView) ((ViewGroup) picker.getContentView()).getChildAt(0);
        // Texts come in name and city pairs, one pair per linked account, so three accounts are
        // listed.
        assertEquals(Arrays.asList("Anna", "Dubai", "Omar", "Dubai", "Mary", "Kochi"), texts(accounts));
        // Position 2 is the third account; the same index is passed as the view, the position and
        // the id.
        accounts.performItemClick(accounts.getChildAt(2), 2, 2);
        // The account switch reloads the list asynchronously, so the test waits for the new
        // account's scheme row before counting items.
        waitFor(() -> texts(list).contains("Mary Thomas - SC-IN-7001"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Mary", "Kochi"), texts(main.findViewById(R.id.container)).subList(0, 2));
        assertEquals("View All Schemes", texts(main.findViewById(R.id.tv_view_all_schemes)).get(0));
    }
}
