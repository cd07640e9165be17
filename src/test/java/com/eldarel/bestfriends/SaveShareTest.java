package com.eldarel.bestfriends;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.eldarel.bestfriends.utils.GetFolderPath;
import com.eldarel.bestfriends.utils.IntentConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveShareTest extends AppTestCase {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private File storage;

    @Before
    public void useStorageFolder() {
        storage = new File(app.getCacheDir(), "storage");
        // The path is passed through a system property, which FirebaseStorage.getReference reads
        // each time it builds a reference.
        System.setProperty("bestfriends.storage.dir", storage.getPath());
    }

    @After
    public void clearStorageFolder() {
        // Without the property, later references fall back to the default folder under
        // java.io.tmpdir.
        System.clearProperty("bestfriends.storage.dir");
    }

    private ShayariImageActivity open() {
        ShayariImageActivity activity = launch(ShayariImageActivity.class,
                new Intent(app, ShayariImageActivity.class).putExtra("shayariText", "Yaari hai imaan mera"));
        // The saved bitmap is later compared against this view's size, so the layout must already
        // have a non-zero size.
        assertTrue(activity.relativeSave.getWidth() > 0 && activity.relativeSave.getHeight() > 0);
        return activity;
    }

    @Test
    public void saveWritesThePictureUploadsACopyAndOpensTheShareScreen() throws Exception {
        ShayariImageActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        // Without the write permission, choosing save asks for it instead of saving, so the
        // request code and the single permission are checked before granting.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(IntentConstants.REQUEST_WRITE_EXTERNAL, request.requestCode);
        assertEquals(WRITE, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(WRITE);
        // Robolectric only records the request, so the test grants the permission and delivers the
        // result to the activity itself, letting the save go on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The toast marks the end of the save, so the file checks wait for it.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());

        File[] saved = new File(GetFolderPath.getImagePath()).listFiles();
        assertEquals(1, saved.length);
        File file = saved[0];
        // The expected name is BestFriends_, eight digits, an underscore, six digits and a
        // trailing underscore before .png. The actual name is the assertion message.
        assertTrue(file.getName(), file.getName().matches("BestFriends_\\d{8}_\\d{6}_\\.png"));
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // The picture is rendered at exactly the size of relativeSave.
        assertEquals(activity.relativeSave.getWidth(), bitmap.getWidth());
        assertEquals(activity.relativeSave.getHeight(), bitmap.getHeight());
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                Files.readAllBytes(new File(storage, "images/" + file.getName()).toPath()));

        // After the save, the share screen is started with the path of the written file.
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(file.getPath(), preview.getStringExtra(IntentConstants.IMAGE_PATH));
    }

    @Test
    public void theShareScreenShowsTheImageAndSharesIt() throws Exception {
        // Granting first skips the permission request, so share goes straight to saving.
        shadowOf(app).grantPermissions(WRITE);
        ShayariImageActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.actionShare);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The last started comes first: the share screen, then the chooser under it.
        ShareActivity share = launchStarted(ShareActivity.class);
        assertChooserOfImage(shadowOf(app).getNextStartedActivity());
        // The share screen shows the saved picture, whose width matches the editor's view.
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgvShare)).getDrawable()).getBitmap();
        assertEquals(activity.relativeSave.getWidth(), shown.getWidth());
        // Pressing the share button starts a fresh chooser for the same picture.
        share.findViewById(R.id.btnShare).performClick();
        assertChooserOfImage(shadowOf(app).getNextStartedActivity());
    }

    /** The chooser sends the saved picture as a content Uri that the receiving app may read. */
    private void assertChooserOfImage(Intent chooser) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Without the read grant flag, the receiving app could not open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        File[] saved = new File(GetFolderPath.getImagePath()).listFiles();
        // Reading the Uri through the content resolver must give the same bytes as the saved file.
        // saved[0] assumes the image folder holds only that one file.
        assertArrayEquals(Files.readAllBytes(saved[0].toPath()),
                app.getContentResolver().openInputStream(stream).readAllBytes());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNothing() throws Exception {
        // A plain file takes the name BestFriends in external storage, and the test expects this
        // to make the save fail. createNewFile returns false if the name already existed, so the
        // assert also checks that it was free.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BestFriends").createNewFile());
        shadowOf(app).grantPermissions(WRITE);
        ShayariImageActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        // After a failed save, no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
