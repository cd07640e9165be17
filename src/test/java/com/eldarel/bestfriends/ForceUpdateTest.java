/*
 * Checks the splash screen's update check, which reads a version from a store page that the stub
 * server serves from store/details. list() writes that page before the splash starts, and
 * startSplash launches the splash and waits for its background task and the result it posts back.
 * A newer version keeps the splash open with a dialog whose positive button opens the store; the
 * same version or a stopped server shows no dialog.
 */
package com.eldarel.bestfriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForceUpdateTest extends AppTestCase {

    private void list(String version) throws Exception {
        // The version goes inside a softwareVersion element, padded with spaces.
        Files.write(new File(serverData, "store/details").toPath(),
                ("<html><body><div itemprop=\"softwareVersion\"> " + version + " </div></body></html>").getBytes("UTF-8"));
    }

    /**
     * Starts the app's splash and waits until its background check has finished and posted back.
     */
    private SplashScreenActivity startSplash() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits until at least one task has been submitted and every submitted task has finished,
        // then runs the looper 100 ms more for the posted result.
        idleUntil(() -> pool.getTaskCount() > 0 && pool.getCompletedTaskCount() == pool.getTaskCount());
        idleFor(100);
        return splash;
    }

    @Test
    public void newerListingShowsTheDialogThatOpensTheStore() throws Exception {
        list("1.1");
        // The splash stays open while the dialog is up; in sameVersionShowsNothing it finishes
        // itself instead.
        assertFalse(startSplash().isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The latest start; the splash's MainActivity comes before it.
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        list("1.0");
        assertTrue(startSplash().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storeDownShowsNothing() throws Exception {
        server.stop();
        startSplash();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
