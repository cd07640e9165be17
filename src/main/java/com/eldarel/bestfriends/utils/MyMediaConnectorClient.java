package com.eldarel.bestfriends.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MyMediaConnectorClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection MEDIA_SCANNER_CONNECTION;

    private String filePath;
    public MyMediaConnectorClient(String path) {
        this.filePath = path;
    }
    /**
     * setScanner must be called before the connection connects, or the field is still null here.
     */
    public void onMediaScannerConnected() {
        this.MEDIA_SCANNER_CONNECTION.scanFile(filePath, null);
    }
    public void setScanner(MediaScannerConnection conn) {
        this.MEDIA_SCANNER_CONNECTION = conn;
    }
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects only once the scan of its own path completes.
        if (path.equals(this.filePath)) {
            this.MEDIA_SCANNER_CONNECTION.disconnect();
        }
    }
}
