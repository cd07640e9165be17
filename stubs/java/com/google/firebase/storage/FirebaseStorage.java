// Stand-in for Firebase cloud storage, which no registry serves: the storage is a local folder,
// named by the setting bestfriends.storage.dir (default: "storage" under the temporary folder).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("bestfriends.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "storage").getPath())));
    }
}
