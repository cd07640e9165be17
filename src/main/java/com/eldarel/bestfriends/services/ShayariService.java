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
        // The fetch is started directly here and runs on its own.
        Util.getShayaris(getApplicationContext()); //Call to fetch shayaris
        // The superclass queues the intent for onHandleIntent, after which the service stops itself.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {


    }
}
