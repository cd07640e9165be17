/*
 * Drives the shayari editor, ShayariImageActivity, which opens with a text extra, through each of
 * its controls: dragging and pinching the text, a gallery picture, colours, fonts, alignment,
 * opacity and the text dialog. Helpers open the editor, reach its text view by position, tap a
 * control and then run the looper so a row it reveals lays out its items, and build raw touch
 * events. Dialogs are looked up through the fragment manager by their tags, "changeFont" and
 * "addShayari". Most asserts read the text view or the picture view after the taps.
 */
package com.eldarel.bestfriends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldarel.bestfriends.customs.ShayariTextView;
import com.eldarel.bestfriends.utils.IntentConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTestCase {
    private static final String TEXT = "Dosti ka rishta";

    private ShayariImageActivity open() {
        return launch(ShayariImageActivity.class,
                new Intent(app, ShayariImageActivity.class).putExtra("shayariText", TEXT));
    }

    private static ShayariTextView text(ShayariImageActivity activity) {
        // The text view is found by position: child 1 of relativeSave, the same layout that the
        // drag test sends its touches to.
        return (ShayariTextView) activity.relativeSave.getChildAt(1);
    }

    /** Clicks a control and lets the window lay out, so a row it shows has its items. */
    private void click(View control) {
        control.performClick();
        // Without the 100 ms idle a newly shown RecyclerView has no view holders yet, and item()
        // would find none.
        idleFor(100);
    }

    private static View item(RecyclerView list, int position) {
        // Only positions that are already bound and laid out have a holder; for any other position
        // the lookup returns null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x, float y) {
        // One pointer, with equal down and event times; x and y are in the coordinates of the view
        // the event is sent to.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void showsTheTextOnThePictureAndADragMovesIt() {
        ShayariImageActivity activity = open();
        ShayariTextView text = text(activity);
        assertEquals(TEXT, text.getText().toString());
        assertTrue(text.isShown() && text.getWidth() > 0);
        // fx, fy is the centre of the text in the picture's coordinates, so the down lands on the
        // text.
        float x = text.getX(), y = text.getY(), fx = x + text.getWidth() / 2f, fy = y + text.getHeight() / 2f;
        // Through the picture, as a finger's touches arrive.
        touch(activity.relativeSave, MotionEvent.ACTION_DOWN, fx, fy);
        touch(activity.relativeSave, MotionEvent.ACTION_MOVE, fx + 30, fy + 60);
        touch(activity.relativeSave, MotionEvent.ACTION_UP, fx + 30, fy + 60);
        // The text has to move by exactly the finger's offset of 30 and 60, within 0.01.
        assertEquals(x + 30, text.getX(), 0.01);
        assertEquals(y + 60, text.getY(), 0.01);
    }

    @Test
    public void aGalleryImageBecomesTheBackgroundAndIsOfferedNextTime() throws Exception {
        ShayariImageActivity activity = open();
        click(activity.layoutAddGallery);
        // Tapping the gallery control first asks for read-storage permission; the test grants it
        // and calls onRequestPermissionsResult itself, which must then start a content picker.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(IntentConstants.PERMISSION_REQUEST_READ_EXTERNAL_STORAGE, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 20 by 10 PNG is written to the cache dir, and its file URI is returned as the picker's
        // result.
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // idleUntil runs the looper and polls for up to ten seconds, so the image may arrive after
        // later work rather than at once.
        idleUntil(() -> activity.imgvShayari.getDrawable() instanceof BitmapDrawable);

        // A second editor must offer the picked image as the only entry of its background row, and
        // tapping that entry loads it; the pick therefore lasts beyond the first activity.
        ShayariImageActivity again = open();
        click(again.layoutAddBackground);
        assertEquals(View.VISIBLE, again.rowBackground.getVisibility());
        assertEquals(1, again.recyclerBackgrounds.getAdapter().getItemCount());
        item(again.recyclerBackgrounds, 0).performClick();
        idleUntil(() -> again.imgvShayari.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void coloursApplyToBackgroundAndTextAndLeadTheRow() {
        ShayariImageActivity activity = open();
        click(activity.layoutAddColor);
        assertEquals(View.VISIBLE, activity.rowTextColors.getVisibility());
        click(item(activity.recyclerColors, 2)); // red, in the palette's order
        assertEquals(Color.RED, color(activity.imgvShayari));
        click(activity.layoutTextColor);
        click(item(activity.recyclerColors, 5)); // blue
        assertEquals(Color.BLUE, text(activity).getCurrentTextColor());
        assertEquals(Color.RED, color(activity.imgvShayari));
        // The colours used most recently lead the row: blue, picked last, sits at 0 and red at 1.
        assertEquals(Color.BLUE, color((ImageView) item(activity.recyclerColors, 0)));
        assertEquals(Color.RED, color((ImageView) item(activity.recyclerColors, 1)));
    }

    private static int color(ImageView view) {
        // Holds only while the view's drawable is a ColorDrawable; a picture in the view would
        // make the cast throw.
        return ((ColorDrawable) view.getDrawable()).getColor();
    }

    @Test
    public void aFontFromTheListChangesTheTypeface() throws Exception {
        ShayariImageActivity activity = open();
        Typeface before = text(activity).getTypeface();
        click(activity.layoutTextFont);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("changeFont");
        RecyclerView fonts = dialog.getDialog().findViewById(R.id.recyclerTheme);
        // The dialog lists one font for each file in the assets' fonts folder; picking entry 1
        // must change the typeface and close the dialog.
        assertEquals(app.getAssets().list("fonts").length, fonts.getAdapter().getItemCount());
        click(item(fonts, 1));
        assertNotEquals(before, text(activity).getTypeface());
        assertFalse(dialog.isAdded());
    }

    /** Picks the second font in the font dialog shown on the editor. */
    private void pickFont(ShayariImageActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("changeFont");
        click(item((RecyclerView) dialog.getDialog().findViewById(R.id.recyclerTheme), 1));
    }

    @Test
    public void theFontDialogWorksOnARecreatedAndOnTheNextEditor() {
        // A controller is used so the editor can be recreated while its font dialog is open; the
        // restored dialog must still apply a pick to the new activity's text, and a separate,
        // later editor must work as well.
        ActivityController<ShayariImageActivity> controller = Robolectric.buildActivity(ShayariImageActivity.class,
                new Intent(app, ShayariImageActivity.class).putExtra("shayariText", TEXT)).setup();
        click(controller.get().layoutTextFont);
        controller.recreate();
        // Lets the recreated activity and its restored dialog lay out before their views are read.
        idleFor(100);
        Typeface before = text(controller.get()).getTypeface();
        pickFont(controller.get());
        assertNotEquals(before, text(controller.get()).getTypeface());

        ShayariImageActivity next = open();
        before = text(next).getTypeface();
        click(next.layoutTextFont);
        pickFont(next);
        assertNotEquals(before, text(next).getTypeface());
    }

    @Test
    public void aPinchScalesTheTextAtMostThreefoldEitherWay() {
        ShayariImageActivity activity = open();
        ShayariTextView text = text(activity);
        // The base size comes from a new ShayariTextView, so it reflects the default size and not
        // the shown view's current size.
        float start = new ShayariTextView(activity).getTextSize();
        // Spans from 100 to 1600 ask for a sixteen-fold growth, but the size must stop at three
        // times the start; from there, 12800 down to 400 asks for a 32-fold shrink that must stop
        // at one third of the start, within half a pixel.
        pinch(text, 100, 200, 400, 800, 1600);
        assertEquals(start * 3, text.getTextSize(), 0.5);
        pinch(text, 12800, 6400, 3200, 1600, 800, 400);
        assertEquals(start / 3, text.getTextSize(), 0.5);
    }

    /** Two fingers on the text, moved apart or together through the given spans. */
    private static void pinch(View view, float... spans) {
        // The gesture sends spans.length + 1 events: step 0 puts down one finger, step 1 adds the
        // second with pointer index 1 in the action, and each later step moves both.
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].y = 100;
        }
        for (int step = 0; step <= spans.length; step++) {
            // Math.max keeps steps 0 and 1 on spans[0], so the fingers start at the first span and
            // only move from step 2 onward.
            float span = spans[Math.max(0, step - 1)];
            coords[0].x = 8000 - span / 2;
            coords[1].x = 8000 + span / 2;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1
                    ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            int pointers = step == 0 ? 1 : 2;
            // Events are 20 ms apart and share one down time; the pointer count is 1 for the first
            // down and 2 for every event after it.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, action, pointers, properties, coords,
                    0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void alignmentButtonsAlignTheText() {
        ShayariImageActivity activity = open();
        click(activity.layoutTextFormat);
        assertEquals(View.VISIBLE, activity.rowTextFormat.getVisibility());
        // Each button sets the horizontal part of the text's gravity; the mask removes the
        // vertical bits before the compare.
        View[] buttons = {activity.imgbtnTexLeft, activity.imgbtnTextRight, activity.imgbtnTextCenter};
        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(gravities[i], text(activity).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void opacityAtHalfHalvesTheAlpha() {
        ShayariImageActivity activity = open();
        click(activity.layoutTextOpacity);
        assertEquals(View.VISIBLE, activity.rowTextOpacity.getVisibility());
        // A progress of 50 must give the text an alpha of 0.5.
        activity.sbOpacity.setProgress(50);
        assertEquals(0.5f, text(activity).getAlpha(), 0.001);
    }

    @Test
    public void theTextDialogChangesTheTextAndAnEmptyAddShowsASnackbar() {
        ShayariImageActivity activity = open();
        click(activity.layoutAddText);
        assertEquals(View.VISIBLE, activity.rowText.getVisibility());
        // While text is shown, the dialog opens filled with that text and its button reads the
        // Change label; Cancel closes it and leaves the text as it was.
        DialogFragment dialog = openTextDialog(activity, TEXT, R.string.btnChange);
        click(dialog.getDialog().findViewById(R.id.btnCancel));
        assertFalse(dialog.isAdded());
        assertEquals(TEXT, text(activity).getText().toString());

        dialog = openTextDialog(activity, TEXT, R.string.btnChange);
        // In change mode, input of spaces alone is accepted and leaves the text empty.
        addText(dialog, "  ");
        assertFalse(dialog.isAdded());
        assertEquals("", text(activity).getText().toString());

        // Once the text is empty the dialog opens blank with the Add label; an empty add keeps it
        // open and shows the snackbar inside the dialog, and a real text then closes it.
        dialog = openTextDialog(activity, "", R.string.btnAdd);
        addText(dialog, "");
        TextView snackbar = dialog.getDialog().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Kindly add text first and try again.!!", snackbar.getText().toString());
        assertTrue(dialog.isAdded());
        addText(dialog, "Naya sher");
        assertFalse(dialog.isAdded());
        assertEquals("Naya sher", text(activity).getText().toString());
    }

    private DialogFragment openTextDialog(ShayariImageActivity activity, String prefilled, int label) {
        // Each call taps layoutText again and checks the dialog's prefilled text and its button
        // label before handing the dialog back.
        click(activity.layoutText);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addShayari");
        assertEquals(prefilled, ((EditText) dialog.getDialog().findViewById(R.id.edtUserInput)).getText().toString());
        assertEquals(app.getString(label), ((TextView) dialog.getDialog().findViewById(R.id.btnAdd)).getText().toString());
        return dialog;
    }

    private void addText(DialogFragment dialog, String text) {
        ((EditText) dialog.getDialog().findViewById(R.id.edtUserInput)).setText(text);
        // click idles 100 ms after the tap, so the dialog has time to close or to show its
        // snackbar.
        click(dialog.getDialog().findViewById(R.id.btnAdd));
    }
}
