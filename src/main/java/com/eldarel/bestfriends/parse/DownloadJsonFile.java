/*
 * Background task that downloads the document at the first given URL and writes it to
 * categories.json in the folder from GetFolderPath.getJsonPath(). Because FileOutputStream does
 * not append, any earlier copy is overwritten. IO errors are printed and swallowed, and the result
 * is always null, so callers cannot tell success from failure.
 */
package com.eldarel.bestfriends.parse;

import android.os.AsyncTask;

import com.eldarel.bestfriends.utils.GetFolderPath;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadJsonFile extends AsyncTask<String, String, String> {
    @Override
    protected String doInBackground(String... url) {
        int count;
        try {
            URL url1 = new URL(url[0]);
            URLConnection conection = url1.openConnection();
            conection.connect();

            conection.getContentLength();

            // Both streams are closed when the copy ends, also when it fails.
            try (InputStream input = new BufferedInputStream(url1.openStream(), 8192);
                 OutputStream output = new FileOutputStream(new File(GetFolderPath.getJsonPath()+ File.separator+"categories.json"))) {
                byte[] data = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1. Writing only count bytes
                // handles a short final chunk: a 2500-byte body is written as 1024, 1024 and 452
                // bytes.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


}
