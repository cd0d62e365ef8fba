package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import preferences.PreferenceStore;

public class LoginTest extends AppTestBase {

    @Test
    public void signsInASeededUser() {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        String token = PreferenceStore.getInstance(main).getString("Session Token");
        assertFalse(token.isEmpty());
        assertEquals("C1001", PreferenceStore.getInstance(main).getString("Customer ID"));
    }
}
