package com.eldarel.bestfriends;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (the test command does not run it): starts the stub server, points
 * the app's settings at it, and launches the app's launcher activity from the manifest. It then
 * does Android's part: it starts the services and activities that the app asks for and runs the
 * main looper, and at the end writes each screen it reached as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StubServer server = new StubServer(new File("stubs/server/data")).pointApp();
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Activity> screens = new ArrayList<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long end = 0;
        while (next != null || System.currentTimeMillis() < end) {
            if (next != null) {
                // Each new screen gets a few seconds to load and fetch before the run ends.
                end = System.currentTimeMillis() + 6000;
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screens.add(Robolectric.buildActivity(type, next).setup().get());
                System.out.println("started " + type.getSimpleName());
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                System.out.println("started " + type.getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        File folder = new File("target/screens");
        folder.mkdirs();
        for (int i = 0; i < screens.size(); i++) {
            View decor = screens.get(i).getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(folder, i + "-" + screens.get(i).getClass().getSimpleName() + ".png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("screen: " + png.getAbsolutePath());
        }
        server.stop();
    }
}
