/*
 * Scans one file into the media store. setScanner must be given the connection before it connects,
 * because onMediaScannerConnected uses it to scan the path, and the connection is closed once that
 * path's scan completes.
 */
package com.eldarel.bestfriends.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MyMediaConnectorClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scannerConnection;

    private String filePath;
    public MyMediaConnectorClient(String path) {
        this.filePath = path;
    }
    public void onMediaScannerConnected() {
        this.scannerConnection.scanFile(filePath, null);
    }
    public void setScanner(MediaScannerConnection conn) {
        this.scannerConnection = conn;
    }
    public void onScanCompleted(String path, Uri uri) {
        if (path.equals(this.filePath)) {
            this.scannerConnection.disconnect();
        }
    }
}
