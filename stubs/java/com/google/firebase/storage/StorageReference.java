// Stand-in for a Firebase storage reference: a path in the local storage folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /**
     * Copies the local file at once; the task then reports the copy's success or failure.
     */
    public UploadTask putFile(Uri uri) {
        try {
            file.getParentFile().mkdirs();
            InputStream input = new FileInputStream(uri.getPath());
            OutputStream output = new FileOutputStream(file);
            byte[] data = new byte[8192];
            int count;
            long total = 0;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                total += count;
            }
            input.close();
            output.close();
            return new UploadTask(new UploadTask.TaskSnapshot(file.getPath(), total), null);
        } catch (Exception e) {
            return new UploadTask(null, e);
        }
    }
}
