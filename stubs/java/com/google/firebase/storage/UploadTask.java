// Stand-in for a Firebase upload task that has already finished: listeners added to it are called
// at once with its result.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    private final TaskSnapshot snapshot;
    private final Exception failure;

    UploadTask(TaskSnapshot snapshot, Exception failure) {
        this.snapshot = snapshot;
        this.failure = failure;
    }

    /**
     * This calls the listener at once, inside this call, if the copy succeeded. Firebase's
     * UploadTask instead calls listeners later on the main thread.
     */
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) {
            listener.onSuccess(snapshot);
        }
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public static class TaskSnapshot {
        private final String path;
        private final long bytes;

        TaskSnapshot(String path, long bytes) {
            this.path = path;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return "uploaded " + bytes + " bytes to " + path;
        }
    }
}
