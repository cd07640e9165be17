/*
 * Exercises MainActivity's shayari list and its category, theme and favourite dialogs on rows
 * written straight to the database. main() stores three rows and waits 2100 ms for the list's
 * delayed load; open taps a button and takes the RecyclerView out of the tagged dialog. row forces
 * a layout when the wanted child is missing, and texts collects the shown texts in order, skipping
 * ad rows. The tests assert on those texts, on the intents the app starts and on toasts.
 */
package com.eldarel.bestfriends;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldarel.bestfriends.adapters.FavouriteAdapter;
import com.eldarel.bestfriends.helper.DbConstants;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.ShayariModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

    private int add(String text, String category) {
        ShayariModel model = new ShayariModel();
        model.setShayariText(text);
        model.setShayariCategory(category);
        return (int) DbHelper.getInstance(app).insertShayari(model);
    }

    private MainActivity main() {
        // Stored in the order b1, f1, b2, so the full list shows b2, f1, b1.
        add("b1", "Birthday");
        add("f1", "Festival");
        add("b2", "Birthday");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // 2100 ms covers the list's delayed load; after it the progress bar is gone.
        idleFor(2100);
        return main;
    }

    /** Opens the dialog behind the button and returns the RecyclerView it shows. */
    private RecyclerView open(MainActivity main, int button, String tag, int recycler) {
        main.findViewById(button).performClick();
        idleFor(100);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().findViewById(recycler);
    }

    private static View row(RecyclerView recycler, int position) {
        // When the list has too few children it is laid out in a fixed 1080 by 4000 box so that
        // later positions get views; a child's index matches its adapter position only while the
        // list has not scrolled.
        if (recycler.getChildCount() <= position) {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 4000);
        }
        return recycler.getChildAt(position);
    }

    private static List<String> texts(RecyclerView recycler) {
        // Lays out up to the last adapter position first, so every row, ad rows included, exists
        // as a child before the texts are read.
        row(recycler, recycler.getAdapter().getItemCount() - 1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.txtShayari);
            if (text != null) { // an ad row has none
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerShayari);
    }

    @Test
    public void listShowsProgressThenEveryShayariNewestFirstAndOpensTheTappedOne() {
        int f1 = add("f1", "Festival");
        add("b1", "Birthday");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View progress = main.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        idleFor(2100);
        assertEquals(View.GONE, progress.getVisibility());
        // Newest first: b1 was stored after f1, so f1 is row 1, and tapping it passes f1's id as
        // the String extra "shayariId".
        assertEquals(Arrays.asList("b1", "f1"), texts(list(main)));
        row(list(main), 1).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShayariActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(f1), started.getStringExtra("shayariId"));
    }

    @Test
    public void pickingACategoryListsOnlyItsShayaris() {
        MainActivity main = main();
        // Category row 0 is Birthday, which holds b2 and b1.
        row(open(main, R.id.btnCategory, "category", R.id.recyclerCategories), 0).performClick();
        idleFor(2100);
        assertEquals(Arrays.asList("b2", "b1"), texts(list(main)));
    }

    @Test
    public void pickingAnEmptyCategoryToastsAndKeepsTheList() {
        MainActivity main = main();
        // Category row 2 is Flirt, which holds nothing, so a toast appears and the list keeps all
        // three rows.
        row(open(main, R.id.btnCategory, "category", R.id.recyclerCategories), 2).performClick();
        idleFor(2100);
        assertEquals("No Shayari available", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b2", "f1", "b1"), texts(list(main)));
    }

    @Test
    public void pickingTheThirdThemeRedrawsTheRowsInItsColours() {
        MainActivity main = main();
        row(open(main, R.id.btnTheme, "theme", R.id.recyclerTheme), 2).performClick();
        idleFor(100);
        int bg = app.getResources().getColor(R.color.theme3_bg);
        int txt = app.getResources().getColor(R.color.theme3_txt);
        RecyclerView list = list(main);
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            // Rows 0 to 2 are all three shayaris, and each must take the third theme's card and
            // text colours.
            assertEquals(bg, ((CardView) row.findViewById(R.id.cardBackground)).getCardBackgroundColor().getDefaultColor());
            assertEquals(txt, ((TextView) row.findViewById(R.id.txtShayari)).getCurrentTextColor());
        }
    }

    @Test
    public void aLikedShayariIsAFavouriteAndATapOpensThePagerOnIt() {
        int liked = add("liked", "Love");
        add("other", "Love");
        DbHelper.getInstance(app).updateShayariFav(liked, DbConstants.SHAYARI_LIKE);
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView favourites = open(main, R.id.btnFavourite, "favourite", R.id.recyclerFavShayari);
        // Only the liked row is listed, and tapping it must open ShayariActivity with the pager on
        // item 1.
        assertEquals(Arrays.asList("liked"), texts(favourites));
        row(favourites, 0).performClick();
        ShayariActivity pager = launchStarted(ShayariActivity.class);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void adRowsComeBetweenShayarisAndHideNone() {
        // The eleven texts are kept newest first; an item count of 12 means one ad row among them,
        // and texts() must still find all eleven in order.
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            add("s" + i, "Love");
            expected.add(0, "s" + i);
        }
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        idleFor(2100);
        assertEquals(12, list(main).getAdapter().getItemCount());
        assertEquals(expected, texts(list(main)));

        RecyclerView favourites = new RecyclerView(main);
        favourites.setLayoutManager(new LinearLayoutManager(main));
        // Built directly with null as the second argument; six added items give a count of seven,
        // one more for an ad row that hides no item.
        FavouriteAdapter adapter = new FavouriteAdapter(main, null);
        favourites.setAdapter(adapter);
        for (int i = 0; i < 6; i++) {
            ShayariModel model = new ShayariModel();
            model.setShayariText("s" + i);
            adapter.addData(String.valueOf(i), model, i);
        }
        assertEquals(7, adapter.getItemCount());
        assertEquals(Arrays.asList("s0", "s1", "s2", "s3", "s4", "s5"), texts(favourites));
    }

    @Test
    public void aConnectivityChangeReloadsTheListWithNewRows() {
        MainActivity main = main();
        add("new", "Flirt");
        // The connectivity broadcast reloads the list, so after the delay the new Flirt row shows
        // at the top.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(2100);
        assertEquals(Arrays.asList("new", "b2", "f1", "b1"), texts(list(main)));
    }
}
