/*
 * Robolectric tests of the gold rate screen, which shows 22 KT and 24 KT rates with the currency
 * and place for a location. The tests open it from the home hot key, the drawer and the home
 * label. They count store/goldrate requests through served to tell a fresh answer from a kept one.
 * A place picked on the screen itself is fetched but not kept, while changing the stored location
 * forces a new request. rateScreen checks that the container fragment really is the rate screen
 * before its view is read.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentLinkAnAccountFragment;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;
import caltelin.qburst.com.caltelin.fragments.LocationSelectorFragment;

public class RatesTest extends CatalogueTestBase {

    static View rateScreen(BaseActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The failure message names whatever fragment is shown instead, which tells where
        // navigation went.
        assertTrue("gold rate screen not shown: " + f, f instanceof GoldRateFragment);
        return f.getView();
    }

    @Test
    public void centreKeyShowsTodaysRateAndLaterOpensUseTheCache() {
        BaseActivity main = startAtHome();
        tap(main.findViewById(R.id.gold_rate_layout));
        View screen = rateScreen(main);
        // The rates arrive after the screen opens, so the test waits for one known value before
        // reading the rest.
        waitFor(() -> texts(screen).contains("289.75"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList(
                "22 KT", "24 KT", "312.75", "AED", "Dubai, Dubai, United Arab Emirates")));
        // One request so far, made by the first open.
        assertEquals(1, served("store/goldrate"));

        // Within 15 minutes the drawer entry and the home label show the stored answer.
        tap(main.findViewById(R.id.home_layout));
        tapDrawerItem(main, "Gold Rate");
        assertTrue(texts(rateScreen(main)).contains("289.75"));
        tap(main.findViewById(R.id.home_layout));
        // The label is touched rather than tapped; it is the third way in, and the count below
        // covers all three.
        touch(main.findViewById(R.id.gold_rate_label_holder));
        assertTrue(texts(rateScreen(main)).contains("312.75"));
        // Still one request after three opens, so the drawer and the label were answered without
        // asking the backend.
        assertEquals(1, served("store/goldrate"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rateForAnotherPlacePickedOnTheScreenIsShownButNotCached() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Gold Rate");
        View screen = rateScreen(main);
        waitFor(() -> texts(screen).contains("289.75"));
        LocationSelectorFragment picker = (LocationSelectorFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.location_selector_container);
        // Submitting before a place is picked is refused.
        assertReadable(screen.findViewById(R.id.country));
        tap(screen.findViewById(R.id.submit));
        assertEquals("Nearest store required", ((TextView) screen.findViewById(R.id.country)).getError().toString());
        // The refused submit made no request, so the count is still the one from the first open.
        assertEquals(1, served("store/goldrate"));
        pickPlace(screen.findViewById(R.id.country), "Doha");
        // Submit is tapped only once the picker has resolved coordinates for the typed place.
        waitFor(() -> picker.getResolvedLatLng() != null);
        assertReadable(screen.findViewById(R.id.country));
        tap(screen.findViewById(R.id.submit));
        waitFor(() -> texts(screen).contains("286.00"));
        // Doha's answer comes with its own currency and place name, so the screen shows the
        // response for the picked place rather than for the stored one.
        assertTrue(texts(screen).containsAll(Arrays.asList("308.50", "QAR", "Doha, Doha, Qatar")));

        // The stored location's rate is still the cached one.
        tap(main.findViewById(R.id.home_layout));
        tapDrawerItem(main, "Gold Rate");
        assertTrue(texts(rateScreen(main)).contains("289.75"));
        // Two requests in all, the first open and the Doha submit; reopening afterwards made none
        // and showed the stored location's 289.75 again.
        assertEquals(2, served("store/goldrate"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAdvanceAsksAGuestToLogInThenStartsTheAdvance() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Gold Rate");
        View screen = rateScreen(main);
        waitFor(() -> texts(screen).contains("289.75"));
        // A guest's tap does not open the advance: a login screen is started for a result first.
        tap(screen.findViewById(R.id.btn_new_advance));
        assertEquals(7, shadowOf(main).peekNextStartedActivityForResult().intent.getIntExtra("To screen", 0));
        logInWhenAsked(main, "anna@example.com", "Secret#123");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdvancePaymentsFragment);
        // The advance screen replays the tap on its own "new advance" button: the account picker opens.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("") instanceof AdvancePaymentLinkAnAccountFragment);
        // The picker is a framework DialogFragment, so it is found through getFragmentManager, and
        // its Close control is looked for in its dialog's window.
        worded(((AdvancePaymentLinkAnAccountFragment) main.getFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView(),
                R.id.close, "Close");
    }

    @Test
    public void aNewLocationIsNotAnsweredFromTheCache() {
        BaseActivity main = startAtHome();
        tap(main.findViewById(R.id.gold_rate_layout));
        waitFor(() -> texts(rateScreen(main)).contains("289.75"));
        tap(main.findViewById(R.id.home_layout));
        // The stored location is changed through the home screen's location selector and its
        // manual option, not on the rate screen.
        touch(main.findViewById(R.id.location_wrapper));
        Dialog options = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LocationSelectionOptions")).getDialog();
        options.findViewById(R.id.manual_select_option).performClick();
        pickPlace(options.findViewById(R.id.store_location), "Abu Dhabi");
        // Submit is pressed again on each check until the dialog closes, so the wait covers the
        // time the picked place takes to be accepted.
        waitFor(() -> {
            options.findViewById(R.id.submit).performClick();
            return !options.isShowing();
        });
        tap(main.findViewById(R.id.gold_rate_layout));
        waitFor(() -> texts(rateScreen(main)).contains("289.50"));
        assertTrue(texts(rateScreen(main)).contains("Abu Dhabi, Abu Dhabi, United Arab Emirates"));
        // The second request is for Abu Dhabi: the kept answer belongs to the old location and is
        // not reused.
        assertEquals(2, served("store/goldrate"));
    }
}
