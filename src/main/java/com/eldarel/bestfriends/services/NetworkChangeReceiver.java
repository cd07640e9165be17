/*
 * Listens for connectivity broadcasts and, when either the wifi or the mobile network reports
 * itself available, sends a local broadcast with a true refresh flag so in-app listeners can
 * reload their adapter. Nothing is sent when neither network is available.
 */
package com.eldarel.bestfriends.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import static com.eldarel.bestfriends.utils.IntentConstants.INTENT_REFRESH_ADAPTER;
import static com.eldarel.bestfriends.utils.IntentConstants.REFRESH;

/**
 * This Receiver is to check for network changes
 * If wifi or mobile network is available, a local broadcast asks to refresh the adapter
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean refreshAdapter = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either NetworkInfo can be null when the device lacks that network type, so each null
        // check comes before isAvailable, and one available network is enough.
        if((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())){
            refreshAdapter = true;
            Intent refreshIntent = new Intent(INTENT_REFRESH_ADAPTER);
            refreshIntent.putExtra(REFRESH, refreshAdapter);
            LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent);
        }

    }
}
