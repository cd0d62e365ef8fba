package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.util.Arrays;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;

public class RatesTest extends CatalogueTestBase {

    static View rateScreen(BaseActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("gold rate screen not shown: " + f, f instanceof GoldRateFragment);
        return f.getView();
    }

    @Test
    public void centreKeyShowsTodaysRateAndLaterOpensUseTheCache() {
        BaseActivity main = startAtHome();
        tap(main.findViewById(R.id.gold_rate_layout));
        View screen = rateScreen(main);
        waitFor(() -> texts(screen).contains("289.75"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList(
                "22 KT", "24 KT", "312.75", "AED", "Dubai, Dubai, United Arab Emirates")));
        assertEquals(1, served("store/goldrate"));

        // Within 15 minutes the drawer entry and the home label show the stored answer.
        tap(main.findViewById(R.id.home_layout));
        tapDrawerItem(main, "Gold Rate");
        assertTrue(texts(rateScreen(main)).contains("289.75"));
        tap(main.findViewById(R.id.home_layout));
        touch(main.findViewById(R.id.gold_rate_label_holder));
        assertTrue(texts(rateScreen(main)).contains("312.75"));
        assertEquals(1, served("store/goldrate"));
    }
}
