package com.eldarel.bestfriends;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.crash.FirebaseCrash;
import com.eldarel.bestfriends.parse.ForceUpdateAsync;
import com.eldarel.bestfriends.services.ShayariService;
import com.eldarel.bestfriends.utils.Util;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPackageInfo can throw for an unknown package name. Any failure in this block is
        // logged and reported without stopping startup.
        try {
            // The background service and the force-update check both run only when online.
            // Offline, neither starts.
            if (Util.isOnline(this)){
                startService(new Intent(this, ShayariService.class));
            }
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (Util.isOnline(this)){
                new ForceUpdateAsync(versionName, this).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        // Sits outside the try, so MainActivity opens even if the service or update check failed.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The update check shows its dialog on this screen and closes it when there is nothing
        // to show; without a check, the screen is done, so back from MainActivity leaves the app.
        if (!Util.isOnline(this)) {
            finish();
        }
    }
}
