/*
 * Drives the location flow against the backend: a place is searched in the options dialog, a
 * suggestion is picked and submitted, and the tests then read the success alert, the topics the
 * backend recorded, the home label and the drawer menu. Two tests reach the options dialog from
 * different places, the home label and the settings row. One checks on the first screen that the
 * dialog's texts fit, and one checks that submit refuses any place not picked from the
 * suggestions. Each test starts its own screen, so no state passes between them.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;
import preferences.PreferenceStore;

/** Set the location by place search, and location topics. */
public class LocationTest extends HomeTestBase {

    @Test
    public void placeSearchedFromTheHomeLabelBecomesTheLocationOfFeedMenuAndTopics() {
        BaseActivity main = startAtHome();
        assertTrue(drawerEntries(main).contains("Plans"));

        // The location label acts on touch rather than on click, so touch is used; it opens the
        // options dialog that locationOptions then finds.
        touch(main.findViewById(R.id.location_wrapper));
        searchLocation(locationOptions(main), "London");
        assertTrue(latestDialogTexts().contains("Location changed successfully"));
        tapAlertOk();

        // The topics are read only once the recorded request carries the new city, and the country
        // and state topics below come from that same first recorded request.
        waitFor(() -> backend.recorded("topics").get(0).get("city_topic").getAsString().equals("android_London"));
        JsonObject topics = backend.recorded("topics").get(0);
        assertEquals("android_UnitedKingdom", topics.get("country_topic").getAsString());
        assertEquals("android_England", topics.get("state_topic").getAsString());
        assertTrue(text(main.findViewById(R.id.container), R.id.current_location).contains("London"));
        // The plans are not offered in the United Kingdom.
        waitFor(() -> !drawerEntries(main).contains("Plans"));
    }

    @Test
    public void placeChosenInSettingsReloadsTheHomeFeedForIt() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Settings");
        tapSettingsRow(main, "Change Location");
        searchLocation(locationOptions(main), "Kochi");
        assertTrue(latestDialogTexts().contains("Location changed successfully"));
        tapAlertOk();

        // Back leaves settings for the home feed, which must then show the full place name of the
        // picked suggestion.
        main.onBackPressed();
        waitFor(() -> texts(main.findViewById(R.id.container)).contains("Kochi, Kerala, India"));
        waitFor(() -> backend.recorded("topics").get(0).get("city_topic").getAsString().equals("android_Kochi"));
    }

    /**
     * Native graphics mode measures text for real, so the readability and one-line checks work
     * with true widths.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstScreenAsksForALocation() {
        LocationSelectionActivity first = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        assertReadable(find(first.getWindow().getDecorView(), first.getString(R.string.title_activity_default_user_location)));
        // Its options popup shows each choice, then the place field's hint and Submit, whole.
        Dialog options = locationOptions(first);
        assertOneLine(options.findViewById(R.id.auto_detect_option), options.findViewById(R.id.manual_select_option));
        worded(options.getWindow().getDecorView(), R.id.close, "Close");
        // The manual choice is pressed with real touch events, as it acts on the release, before
        // the place field and Submit are checked.
        press(options.findViewById(R.id.manual_select_option));
        assertOneLine(options.findViewById(R.id.store_location), options.findViewById(R.id.submit));
    }

    @Test
    public void aPlaceMustBePickedFromTheSuggestions() {
        BaseActivity main = startAtHome();
        touch(main.findViewById(R.id.location_wrapper));
        Dialog options = locationOptions(main);
        options.findViewById(R.id.manual_select_option).performClick();
        AutoCompleteTextView field = options.findViewById(R.id.store_location);
        options.findViewById(R.id.submit).performClick();
        assertEquals("Location required", String.valueOf(field.getError()));

        // Typed text that no suggestion was picked for is refused too.
        field.setText("Somewhere");
        // The error left by the first submit is cleared, so the next check sees an error that the
        // second submit set.
        field.setError(null);
        options.findViewById(R.id.submit).performClick();
        assertEquals("Location required", String.valueOf(field.getError()));

        // So is a picked place that the user then types another place over.
        field.requestFocus();
        field.setText("London");
        waitFor(() -> field.getAdapter().getCount() > 0);
        // Geocode requests are counted before the pick, so the wait below ends only once the
        // pick's own lookup has been made.
        long geocoded = backend.requests().stream().filter("GET maps:geocode/json"::equals).count();
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> backend.requests().stream().filter("GET maps:geocode/json"::equals).count() > geocoded);
        // This wait lets more than a second of System.currentTimeMillis time pass between the pick
        // and the text typed over it.
        long later = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > later);
        field.setText("Kochi");
        field.setError(null);
        options.findViewById(R.id.submit).performClick();
        assertEquals("Location required", String.valueOf(field.getError()));
        assertTrue(options.isShowing());
        assertEquals("25.2048", PreferenceStore.getInstance(main).getString("Latitude"));
    }
}
