/*
 * Checks the notification categories, their unread counts and the stored total, for a signed-in
 * user and for a guest. Each category row reads as the list form of its texts, name then count, so
 * "[Offers, 1]" is Offers with one unread and "[Plans]" is Plans with none. The signed-in test
 * opens a category, then a notification and its picture, and comes back through the drawer to see
 * which counts fell.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.NotificationCategoryFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationFragment;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import preferences.PreferenceStore;

/** Browsing the notifications by category. */
public class NotificationsTest extends HomeTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openingACategoryShowsItsNotificationsAndLowersTheUnreadCount() {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        // Signing in raises the stored count to 3, the sum of the three categories' ones listed
        // below.
        waitFor(() -> "3".equals(PreferenceStore.getInstance(main).getString("Notification count")));

        View bell = control(main, R.id.notification_count_holder, "Notifications");
        assertReadable(find(bell, "Notifications"));
        press(bell);
        RecyclerView categories = categories(main);
        assertEquals("[Offers, 1] [Gold Rate, 1] [Plans, 1] ", rowTexts(categories));
        assertOneLine(categories.getChildAt(1).findViewById(R.id.category));

        // Opening Offers takes its one unread off the stored count: 3 becomes 2.
        press(categories.getChildAt(0));
        assertTrue(shown(main) instanceof NotificationFragment);
        assertEquals("2", PreferenceStore.getInstance(main).getString("Notification count"));
        RecyclerView offers = shown(main).getView().findViewById(R.id.notifications_container);
        waitFor(() -> offers.getChildCount() == 1);
        assertTrue(rowTexts(offers), rowTexts(offers).contains("New offers in Dubai"));
        assertReadable(rowLabels(offers.getChildAt(0)));

        // Opened, the notification shows its picture, which leads to the promotions.
        offers.getChildAt(0).findViewById(R.id.notification_view).performClick();
        idle();
        View picture = offers.getChildAt(0).findViewById(R.id.notification_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertReadable(rowLabels(offers.getChildAt(0)));
        press(picture);
        assertTrue(shown(main) instanceof OffersFragment);

        tapDrawerItem(main, "Notifications");
        // Back on the list, only Offers has lost its count, and opening the notification and its
        // picture left the total at 2.
        assertEquals("[Offers] [Gold Rate, 1] [Plans, 1] ", rowTexts(categories(main)));
        assertEquals("2", PreferenceStore.getInstance(main).getString("Notification count"));
    }

    @Test
    public void aGuestSeesTheNotificationsOfTheLocation() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Notifications");
        // As a guest, Plans shows no count, so the stored total is 2, not the signed-in 3.
        assertEquals("[Offers, 1] [Gold Rate, 1] [Plans] ", rowTexts(categories(main)));
        assertEquals("2", PreferenceStore.getInstance(main).getString("Notification count"));
    }

    private static TextView[] rowLabels(View row) {
        return new TextView[] {row.findViewById(R.id.notification_title), row.findViewById(R.id.notification_body),
                row.findViewById(R.id.time_label), row.findViewById(R.id.date_label)};
    }

    /**
     * Waits first for the category screen and then for its rows, as the list fills after the
     * fragment is shown.
     */
    private static RecyclerView categories(BaseActivity main) {
        waitFor(() -> shown(main) instanceof NotificationCategoryFragment);
        RecyclerView list = shown(main).getView().findViewById(R.id.notifications_category_container);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}
