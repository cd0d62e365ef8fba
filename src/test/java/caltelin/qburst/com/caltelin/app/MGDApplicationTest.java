/*
 * This test checks under Robolectric that the application built from the manifest is the same
 * object that MGDApplication returns as its instance and as its app context. It also checks that
 * isOnline follows the connectivity manager's active network: it is true for a connected Wi-Fi
 * network and false when there is no active network.
 */
package caltelin.qburst.com.caltelin.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MGDApplicationTest {

    @Test
    public void startsFromTheManifestAndAnswersConnectivity() {
        MGDApplication app = (MGDApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MGDApplication.getInstance());
        assertSame(app, MGDApplication.getAppContext());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(MGDApplication.isOnline());
        // A null active network stands for no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(MGDApplication.isOnline());
    }
}
