/*
 * Opens drawer pages from the home screen and reads the last URL loaded into the WebView of the
 * shown fragment. For a visitor, About Us and Terms carry a source parameter and a fixed location,
 * and Contact Us carries no query. Once signed in, About Us also carries account fields and the
 * session token stored in preferences. When offline, tapping About Us must raise the no-connection
 * dialog and leave the home fragment shown.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import preferences.PreferenceStore;

/** About Us, Contact Us and Terms from the drawer, in the web view. */
public class WebPagesTest extends HomeTestBase {

    /**
     * The visitor's query suffix; Contact Us is expected without it.
     */
    private static final String HERE = "?source=app&latitude=25.2048&longitude=55.2708";

    @Test
    public void drawerPagesShowTheirWebPages() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "About Us");
        assertEquals("https://www.store.example/media/wysiwyg/app/about-us/about-us.html" + HERE, shownUrl(main));
        tapDrawerItem(main, "Contact Us");
        assertEquals("https://customerapp.example/contactus/", shownUrl(main));
        tapDrawerItem(main, "Terms and conditions");
        assertEquals("https://customerapp.example/privacy/" + HERE, shownUrl(main));
    }

    @Test
    public void aSignedInUsersPagesKnowTheUserAndOfflineThePageIsNotOpened() {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "About Us");
        // Read after sign-in, since the URL must carry the token stored under this key at that
        // point.
        String token = PreferenceStore.getInstance(main).getString("Session Token");
        // The value between ulkey= and &uccode is left unchecked; the message argument prints the
        // actual URL when a check fails.
        assertTrue(shownUrl(main), shownUrl(main).startsWith("https://www.store.example/media/wysiwyg/app/about-us/about-us.html"
                + "?source=app&ukey=anna@example.com&umkey=C1001&ulkey="));
        assertTrue(shownUrl(main), shownUrl(main).endsWith("&uccode=AE&tkey=" + token + "&latitude=25.2048&longitude=55.2708"));

        // Terms is opened and then left with back, so the offline tap starts from the home
        // fragment that the last assertion expects.
        tapDrawerItem(main, "Terms and conditions");
        main.onBackPressed();
        idle();
        goOffline();
        tapDrawerItem(main, "About Us");
        assertTrue(latestDialogTexts().contains("Not connected to internet"));
        assertTrue(shown(main) instanceof HomeScreenFragment);
    }

    private static String shownUrl(BaseActivity main) {
        WebView page = find((android.view.ViewGroup) shown(main).getView(), WebView.class);
        // This is the URL the shadow last recorded as loaded, not anything rendered.
        return shadowOf(page).getLastLoadedUrl();
    }
}
