/*
 * Saves a bitmap as a PNG in the app's image folder on a background thread. Back on the UI thread
 * it registers the file with the media scanner and, if asked, opens a share chooser. When online
 * it uploads a copy to Firebase Storage under images/, and it then opens ShareActivity with the
 * file path. A non-cancelable progress dialog appears in onPreExecute and is dismissed in both
 * branches of onPostExecute. The file name is made in doInBackground and kept in a field so every
 * later step refers to the same file.
 */
package com.eldarel.bestfriends.parse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.ShareActivity;
import com.eldarel.bestfriends.utils.GetFolderPath;
import com.eldarel.bestfriends.utils.IntentConstants;
import com.eldarel.bestfriends.utils.MyMediaConnectorClient;
import com.eldarel.bestfriends.utils.Util;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveImageAsyn extends AsyncTask<Bitmap, Void, Boolean> {
    private static final String TAG = "SaveImageAsyn";
    /**
     * Set by the caller; true adds the share chooser step after a successful save.
     */
    private boolean isShare;
    private Context context;
    private AlertDialog progressDialog;
    /**
     * Assigned at the start of doInBackground, so it is always set before onPostExecute reads it.
     */
    private String imageFileName;
    private StorageReference storageReference;
    private UploadTask uploadTask;

    public SaveImageAsyn(Context context, boolean share) {
        this.context = context;
        this.isShare = share;
        storageReference = FirebaseStorage.getInstance().getReference();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new SpotsDialog.Builder().setContext(context).setTheme(R.style.Custom).build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Bitmap... bitmaps) {
        // The name is BestFriends_ plus the local time as yyyyMMdd_HHmmss, then a trailing
        // underscore before .png.
        imageFileName = "BestFriends" +
                "_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date()) +
                "_" +
                ".png";


        try {
            // Only the first bitmap is written. A failed write returns false, which sends
            // onPostExecute into its failure branch.
            Util.saveImage(bitmaps[0], GetFolderPath.getImagePath() + File.separator + imageFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    @Override
    protected void onPostExecute(Boolean isSave) {
        super.onPostExecute(isSave);

        // On false the dialog is only dismissed and a failure toast shown, with no scan, share,
        // upload or preview.
        if (isSave) {
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.

            MyMediaConnectorClient client = new MyMediaConnectorClient(GetFolderPath.getImagePath() + File.separator + imageFileName);
            // The scanner reports its connection events to the client. setScanner hands the client
            // this same connection before connect starts it.
            MediaScannerConnection scanner = new MediaScannerConnection(context, client);

            client.setScanner(scanner);
            scanner.connect();

            if (isShare) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A content Uri from the app's FileProvider, which lets the receiving app read the file.
                Uri imagePath = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(GetFolderPath.getImagePath() + File.separator + imageFileName));
                // This file Uri is used only when the FileProvider lookup returns null.
                Uri imgPath = Uri.fromFile(new File(GetFolderPath.getImagePath() + File.separator + imageFileName));
                if (imagePath != null) {
                    shareIntent.setData(imagePath);
                    shareIntent.setType("image/*");
                    // Grants the app picked in the chooser read access to the content Uri.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imagePath);
                    context.startActivity(Intent.createChooser(shareIntent, "Share.."));
                } else if (imgPath != null) {
                    shareIntent.setData(imgPath);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imagePath);

                    context.startActivity(Intent.createChooser(shareIntent, "Share.."));

                }
            }

            // Dismissed once the chooser is launched and before the upload begins, because the
            // upload finishes later on its own.
            progressDialog.dismiss();

            try {
                // The upload runs asynchronously and its outcome is only logged. An exception
                // thrown while starting it is caught, so the toast and the preview still follow.
                if (Util.isOnline(context)) {
                    storageReference.child("images/" + imageFileName).putFile(Uri.fromFile(new File(GetFolderPath.getImagePath() + File.separator + imageFileName)))
                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            Log.d(TAG, "onSuccess: " + taskSnapshot.toString());
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Shown once the local save has succeeded, whatever becomes of the upload.
            Util.showToast(context, "Save Image Successfully");


            // Started even when sharing, so the chooser and the preview are both launched. The
            // intent carries ACTIVITY_SHAYARI_IMAGE as ACTIVITY_NAME together with the saved path.
            Intent previewIntent = new Intent(context, ShareActivity.class);
            previewIntent.putExtra(IntentConstants.ACTIVITY_NAME, IntentConstants.ACTIVITY_SHAYARI_IMAGE);
            previewIntent.putExtra(IntentConstants.IMAGE_PATH, GetFolderPath.getImagePath() + File.separator + imageFileName);
            context.startActivity(previewIntent);
        } else {
            progressDialog.dismiss();
            Util.showToast(context, "Save failed");
        }
    }
}
