package com.eldarel.bestfriends.parse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version that the store lists for this package and, when it differs from the running
 * version, offers to open the store listing on the given activity. When the store can't be read or
 * lists the same version nothing shows, and the activity is finished.
 */
public class ForceUpdateAsync extends AsyncTask<String, String, String> {
    /**
     * The store's page for a package; the setting bestfriends.store.url points it elsewhere.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)\\s*<");
    private String currentVersion;
    private Context context;

    public ForceUpdateAsync(String currentVersion, Context context) {
        this.currentVersion = currentVersion;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            URL url = new URL(System.getProperty("bestfriends.store.url", STORE_URL) + context.getPackageName() + "&hl=en");
            InputStream input = url.openStream();
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                page.write(data, 0, count);
            }
            input.close();
            Matcher matcher = VERSION.matcher(page.toString("UTF-8"));
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String onlineVersion) {
        super.onPostExecute(onlineVersion);
        if (onlineVersion != null && !onlineVersion.equals(currentVersion)) {
            new AlertDialog.Builder(context)
                    .setTitle("Update available")
                    .setMessage("A new version " + onlineVersion + " is available.")
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        }
                    })
                    .show();
        } else if (context instanceof Activity) {
            // Nothing to offer, so the screen that waited for the check is done.
            ((Activity) context).finish();
        }
    }
}
