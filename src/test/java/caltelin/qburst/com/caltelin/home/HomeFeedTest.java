/*
 * Robolectric tests of the home feed for the stored location: what guests and signed-in users see,
 * the copy shown offline, and what a banner page or an in-app action opens. feedTexts reduces the
 * feed rows to one string that the tests compare and search. pullToRefresh calls the refresh
 * listener directly. slides finds the banner's ViewPager among the laid-out rows, and tapSlide
 * brings a page into view and presses it. Request codes and the "To screen" extra of started login
 * screens are compared for actions a guest may not use yet.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;
import caltelin.qburst.com.caltelin.fragments.GiftVoucherFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesFragment;
import caltelin.qburst.com.caltelin.fragments.SettingsFragment;
import caltelin.qburst.com.caltelin.widgets.OfferSlidingView;

/**
 * The localised home feed, and opening a banner or tile. The phone is a tall one,
 * so that the whole feed is laid out.
 */
@Config(qualifiers = "h4000dp")
public class HomeFeedTest extends HomeTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeFeedShowsTheLocationsContentToGuestsAndSignedInUsers() {
        BaseActivity main = startAtHome();
        String feed = feedTexts(main);
        assertTrue(feed, feed.contains("[Gold rate, protection") && feed.contains("[Bridal, Collection]"));
        assertTrue(text(main.findViewById(R.id.container), R.id.current_location).contains("Dubai"));
        // A guest sees the location's rows and its name, but no greeting.
        assertFalse(feed, feed.contains("Hello"));

        signIn(main, "anna@example.com", "Secret#123");
        pullToRefresh(main);
        waitFor(() -> feedTexts(main).contains("Hello Anna Thomas,"));
        worded(main.findViewById(R.id.home_screen_content_section), R.id.ic_profile_next, "Open");
    }

    @Test
    public void offlineTheAppShowsTheFeedItLoadedLast() {
        BaseActivity main = startAtHome();
        String feed = feedTexts(main);
        main.finish();
        goOffline();
        // The request count taken here marks where the offline requests start, so only those are
        // checked below.
        int served = backend.requests().size();

        // The app is launched again from LocationSelectionActivity, and startNext then collects
        // the home screen it leads to.
        Robolectric.buildActivity(LocationSelectionActivity.class).setup();
        BaseActivity again = startNext(BaseActivity.class);
        RecyclerView rows = again.findViewById(R.id.home_screen_content_section);
        waitFor(() -> rows.getChildCount() > 0);
        // Offline, the reopened home shows the same texts as the feed loaded online.
        assertEquals(feed, feedTexts(again));
        pullToRefresh(again);
        assertEquals(feed, feedTexts(again));
        // No landing-page request was made offline, neither at launch nor on the pull.
        assertFalse(backend.requests().subList(served, backend.requests().size()).contains("POST cms/landPageByLatLon"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannersOpenAPromotionAWebPageOrAnInAppAction() {
        BaseActivity main = startAtHome();
        ViewPager slides = slides(main);
        // The banner offers the next page; on its first page there is no previous one.
        View banner = (View) slides.getParent().getParent();
        slides.setCurrentItem(0, false);
        // On the first page the Previous control takes no width, while Next is shown.
        assertEquals(0, wordWidth(banner, R.id.prev, "Previous"));
        worded(banner, R.id.next, "Next");

        tapSlide(slides, 0);
        PromotionDetailActivity promotion = startNext(PromotionDetailActivity.class);
        // The promotion's detail text arrives after the screen opens, so the test waits for it.
        waitFor(() -> texts(promotion.getWindow().getDecorView()).contains("Buy gold coins at zero making charges this month."));

        tapSlide(slides, 2);
        Intent page = shadowOf(main).peekNextStartedActivity();
        assertEquals("Gold rate protection", page.getStringExtra("Screen title"));
        WebViewActivity web = startNext(WebViewActivity.class);
        // The page URL adds source=app and the stored location's coordinates to the backend's
        // root.
        assertEquals(backend.root() + "web/collections?source=app&latitude=25.2048&longitude=55.2708",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // "advance": a guest signs in first, and is then taken to the advance payments.
        tapSlide(slides, 1);
        // For a guest, the advance slide starts a screen for a result, with request code 6,
        // instead of opening the advance.
        assertEquals(6, shadowOf(main).getNextStartedActivityForResult().requestCode);
        signIn(main, "anna@example.com", "Secret#123");
        tapSlide(slides(main), 1);
        waitFor(() -> shown(main) instanceof AdvancePaymentsFragment);
    }

    @Test
    public void inAppActionsOpenTheirScreenOrAskAGuestToSignIn() {
        BaseActivity main = startAtHome();
        main.handleHomeAction("scheme");
        // While signed out, each of these actions starts a screen for a result, and each action
        // gets its own request code.
        assertEquals(3, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.handleHomeAction("gift_voucher");
        assertEquals(9, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.handleHomeAction("notification_config");
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(12, login.getIntExtra("To screen", 0));

        signIn(main, "anna@example.com", "Secret#123");
        main.handleHomeAction("scheme");
        idle();
        // Once signed in, the same actions show their screen in the container; idle lets the
        // fragment transaction run.
        assertTrue(shown(main) instanceof MySchemesFragment);
        main.handleHomeAction("gift_voucher");
        idle();
        assertTrue(shown(main) instanceof GiftVoucherFragment);
        // Gold-rate alerts need notifications on, which Settings offers first.
        main.handleHomeAction("notification_config");
        idle();
        assertTrue(shown(main) instanceof SettingsFragment);
    }

    static String feedTexts(BaseActivity main) {
        return rowTexts(main.findViewById(R.id.home_screen_content_section));
    }

    /** Pulls the home feed down, as a user does to reload it. */
    static void pullToRefresh(BaseActivity main) {
        try {
            View layout = main.findViewById(R.id.refreshLayout);
            // getDeclaredField looks only at the runtime class, so this works while the layout is
            // a plain SwipeRefreshLayout; with a subclass it throws NoSuchFieldException, which
            // becomes an AssertionError below.
            java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            // Calling onRefresh directly runs the app's reload without a drag gesture; if no
            // listener was set, the value read is null and the call throws NullPointerException.
            idle();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The pages of the feed's sliding banner. */
    static ViewPager slides(BaseActivity main) {
        RecyclerView feed = main.findViewById(R.id.home_screen_content_section);
        // Only the RecyclerView's attached children are searched, so the banner must be among the
        // rows laid out.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if (row instanceof OfferSlidingView) {
                return find((ViewGroup) row, ViewPager.class);
            }
        }
        throw new AssertionError("no sliding banner in the feed");
    }

    /** Taps a page of a sliding banner: it is brought into view and pressed briefly. */
    static void tapSlide(ViewPager slides, int position) {
        // Switching without smooth scrolling puts the page in place at once, and idle settles the
        // layout.
        slides.setCurrentItem(position, false);
        idle();
        View page = null;
        for (int i = 0; i < slides.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            // With pages 1080 px wide, position 2 scrolls to 2160, and the page laid out at left
            // 2160 is chosen. Children are not kept in page order, so all of them are checked; if
            // none matches, page stays null when pressed.
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) {
                page = slides.getChildAt(i);
            }
        }
        press(page);
    }
}
