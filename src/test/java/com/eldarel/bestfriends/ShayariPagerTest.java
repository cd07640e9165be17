/*
 * Robolectric tests for ShayariActivity, which pages through the shayaris of one category starting
 * at a given one. Before each test four rows are inserted, three in Love and one in Sad, and the
 * activity is opened at the second Love row by passing its id as a string extra. Helpers read the
 * text of the page the pager shows and click a view, each followed by a short idle so posted work
 * can run. The tests check paging order, the like toggle against DbHelper's favourites, text
 * sharing with its share counter, the editor intent and a page whose shayari is not found.
 */
package com.eldarel.bestfriends;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.eldarel.bestfriends.fragments.ShayariFragment;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.IntentConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShayariPagerTest extends AppTestCase {
    private DbHelper db;
    /**
     * This holds the row id of the shayari the activity opens at, used to check favourites and
     * share counts.
     */
    private int second;
    private ShayariActivity activity;

    @Before
    public void openOnSecondOfThree() {
        db = DbHelper.getInstance(app);
        insert("first", "Love");
        // This row is in another category, so it must not appear among the pages.
        insert("other", "Sad");
        second = insert("second", "Love");
        insert("third", "Love");
        activity = launch(ShayariActivity.class,
                new Intent(app, ShayariActivity.class).putExtra("shayariId", String.valueOf(second)));
        idleFor(100);
    }

    private int insert(String text, String category) {
        ShayariModel model = new ShayariModel();
        model.setShayariText(text);
        model.setShayariCategory(category);
        // insertShayari returns a long id, and the cast assumes it fits in an int.
        return (int) db.insertShayari(model);
    }

    private String shownText() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // instantiateItem at the current position hands back the fragment for that page, whose
        // text view holds the shown shayari.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.txtShayariView)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idleFor(100);
    }

    @Test
    public void pagesTheCategoryOpenedAtTheGivenShayari() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Only the three Love rows are paged, and the Sad row is left out.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("second", shownText());
        pager.setCurrentItem(0);
        idleFor(100);
        // Pages run in reverse order of insertion: position 0 holds third, 1 holds second and 2
        // holds first.
        assertEquals("third", shownText());
        pager.setCurrentItem(2);
        idleFor(100);
        assertEquals("first", shownText());
    }

    @Test
    public void likeTogglesTheShownShayariInFavourites() {
        Button like = activity.findViewById(R.id.btnLike);
        String before = like.getText().toString();
        click(R.id.btnLike);
        // The first click makes the shown shayari, id second, the only favourite and changes the
        // button label.
        assertEquals(1, db.getShayariModelsFav(-1).size());
        assertEquals(second, db.getShayariModelsFav(-1).get(0).getShayariId());
        assertNotEquals(before, like.getText().toString());
        // A second click removes it and restores the original label.
        click(R.id.btnLike);
        assertEquals(0, db.getShayariModelsFav(-1).size());
        assertEquals(before, like.getText().toString());
    }

    @Test
    public void shareSendsTheTextThroughAChooserAndCountsIt() {
        click(R.id.btnShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("second", send.getStringExtra(Intent.EXTRA_TEXT));
        // Each share adds one to the row's share count: 1 after the first click, 2 after the
        // second.
        assertEquals(1, db.getShayariModel(second).getShareCount());
        click(R.id.btnShare);
        assertEquals(2, db.getShayariModel(second).getShareCount());
    }

    @Test
    public void pictureOpensTheEditorWithTheText() {
        click(R.id.btnPicture);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ShayariImageActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the text of the shown page as its extra.
        assertEquals("second", editor.getStringExtra(IntentConstants.SHAYARI_TEXT));
    }

    @Test
    public void aPageWhoseShayariIsNotFoundStaysEmptyWhenTheScreenComesBack() {
        ActivityController<ShayariActivity> controller = Robolectric.buildActivity(ShayariActivity.class,
                new Intent(app, ShayariActivity.class).putExtra("shayariId", String.valueOf(second))).setup();
        // This page is built for a shayari that is not in the database, and it is added outside
        // the pager under a tag.
        ShayariFragment page = ShayariFragment.newInstance("gone");
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // The screen goes to the background and comes back, so the page passes through stop and
        // start again.
        controller.pause().stop().restart().start().resume();
        // After coming back, the page's text view is still empty.
        assertEquals("", ((TextView) page.getView().findViewById(R.id.txtShayariView)).getText().toString());
    }
}
