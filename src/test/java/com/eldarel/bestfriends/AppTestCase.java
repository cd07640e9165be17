package com.eldarel.bestfriends;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.eldarel.bestfriends.fragments.ChangeFontFragment;
import com.eldarel.bestfriends.fragments.FavouriteFragment;
import com.eldarel.bestfriends.fragments.ThemeFragment;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.network.RetrofitClient;
import com.eldarel.bestfriends.utils.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stub.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh app: the app's singletons are cleared, and the stub server serves a
 * copy of stubs/server/data that a test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    protected File serverData;
    protected StubServer server;

    @Before
    public void setUpApp() throws Exception {
        for (Class<?> type : new Class<?>[]{DbHelper.class, MySharedPreference.class, RetrofitClient.class,
                ThemeFragment.class, FavouriteFragment.class, ChangeFontFragment.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        app = RuntimeEnvironment.getApplication();
        serverData = new File(app.getCacheDir(), "server");
        copy(new File("stubs/server/data"), serverData);
        server = new StubServer(serverData).pointApp();
    }

    @After
    public void tearDownApp() {
        server.stop();
    }

    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File file : from.listFiles()) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copy(file, target);
            } else {
                java.nio.file.Files.copy(file.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Runs the main looper, and waits for work on other threads, until the condition holds.
     */
    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Lets the list's delayed load finish.
     */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Does Android's part for an activity that the app started: creates, starts and resumes it.
     */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the activity that the app asked for last, checking its class.
     */
    protected <T extends Activity> T launchStarted(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }
}
