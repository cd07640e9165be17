package com.eldarel.bestfriends.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.eldarel.bestfriends.utils.Util;

public class ShayariService extends IntentService {

    private static final String TAG = "ShayariService";
    public ShayariService(){
        super(ShayariService.class.getName());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // super.onStartCommand is not called, so onHandleIntent never runs. The fetch is started
        // directly here.
        Util.getShayaris(getApplicationContext()); //Call to fetch shayaris
        // START_STICKY asks the system to restart the service after it is killed. The intent may
        // then be null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {


    }
}
