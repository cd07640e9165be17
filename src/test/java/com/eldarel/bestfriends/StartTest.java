/*
 * Robolectric tests of the splash screen. With the default network it starts ShayariService and
 * then MainActivity, and with no active network it starts no service, finishes itself and still
 * opens MainActivity.
 */
package com.eldarel.bestfriends;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.eldarel.bestfriends.services.ShayariService;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void onlineStartsTheServiceAndOpensMain() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ShayariService.class.getName(), service.getComponent().getClassName());
        launchStarted(MainActivity.class);
    }

    @Test
    public void offlineStartsNoServiceAndStillOpensMain() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no active network makes the device look offline to the splash screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(Robolectric.buildActivity(SplashScreenActivity.class).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
        launchStarted(MainActivity.class);
    }
}
