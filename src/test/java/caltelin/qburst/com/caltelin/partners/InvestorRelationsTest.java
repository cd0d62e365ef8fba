/*
 * Opens the Investor Relations pop-up from the My Account grid and follows its mail and call
 * buttons, reading the intents the app starts from Robolectric's application shadow.
 */
package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class InvestorRelationsTest extends PartnersTestBase {

    /** The contacts from the stand-in, an e-mail through the chooser and a confirmed dial. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mailsAndDialsInvestorRelations() {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Investor Relations");
        waitFor(() -> dialogTexts().contains("Investor Desk"));
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());

        worded(dialogView(R.id.close), R.id.close, "Close");
        tap(worded(dialogView(R.id.im_investor_mail), R.id.im_investor_mail, "Mail"));
        Intent chooser = system.getNextStartedActivity();
        // The mail opens through a chooser, which wraps the actual intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The mailto URI carries an empty subject and body, with the address given after to=.
        assertEquals("mailto:?subject=&body=&to=investors@store.example", mail.getDataString());

        tap(worded(dialogView(R.id.im_investor_dialler), R.id.im_investor_dialler, "Call"));
        // The call asks for confirmation before any intent is started.
        waitFor(() -> dialogTexts().contains("Do you want to call this number?"));
        View ok = dialogView(R.id.alert_ok);
        tap(ok);
        // ACTION_DIAL only opens the dialler with the number, so no call permission is needed.
        Intent dial = system.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919800000000", dial.getDataString());
    }
}
