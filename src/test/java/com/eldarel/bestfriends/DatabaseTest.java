/*
 * Checks the app's SQLite helper on a fresh database in every test, since AppTestCase clears the
 * helper's static instance first. Each test gets the helper through DbHelper.getInstance, stores
 * rows through the small insert helper and asserts on the models read back. The tests cover the
 * default categories, a rebuild from a version-one schema, exact-text lookups, listings by
 * category and by favourite, and updates. Ids returned on insert are kept and compared with the
 * ids of listed models to check their order.
 */
package com.eldarel.bestfriends;

import android.database.sqlite.SQLiteDatabase;

import com.eldarel.bestfriends.helper.DbConstants;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.models.ShayariModel;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DatabaseTest extends AppTestCase {
    /**
     * The ten names the helper must create, in id order; assertDefaultCategories expects the name
     * at index i to carry id i + 1, so Birthday is 1 and Gujarati is 10.
     */
    private static final String[] DEFAULTS = {"Birthday", "Festival", "Flirt", "Friendship", "Funny",
            "Love", "Sad", "Sorry", "Valentine", "Gujarati"};

    /**
     * Fails on any extra category, such as one left in an old table, because the size must be
     * exactly ten and the ids must start at 1.
     */
    private void assertDefaultCategories(DbHelper db) {
        ArrayList<CategoryModel> categories = db.getCategoryModels();
        assertEquals(DEFAULTS.length, categories.size());
        for (int i = 0; i < DEFAULTS.length; i++) {
            assertEquals(DEFAULTS[i], categories.get(i).getCatName());
            assertEquals(i + 1, categories.get(i).getCatId());
        }
    }

    /**
     * Sets only text and category, so every other column takes the helper's defaults; the row id
     * is narrowed to int to match getShayariId.
     */
    private int insert(DbHelper db, String text, String category) {
        ShayariModel model = new ShayariModel();
        model.setShayariText(text);
        model.setShayariCategory(category);
        return (int) db.insertShayari(model);
    }

    @Test
    public void firstRunCreatesBothTablesAndTheDefaultCategories() {
        DbHelper db = DbHelper.getInstance(app);
        assertDefaultCategories(db);
        ShayariModel stored = db.getShayariModel(insert(db, "one", "Love"));
        // A row stored without a favourite state reads back as disliked, with a share count of
        // zero.
        assertEquals(DbConstants.SHAYARI_DISLIKE, stored.getShayariFav());
        assertEquals(0, stored.getShareCount());
    }

    @Test
    public void upgradeFromVersionOneRebuildsTheTables() {
        // Builds a version-one database by hand at the helper's own path, with one old row in each
        // table, so that opening the helper runs its upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DbConstants.DB_NAME), null);
        old.execSQL("CREATE TABLE " + DbConstants.TABLE_CATEGORY + " (categoryId INTEGER PRIMARY KEY, categoryName TEXT)");
        old.execSQL("INSERT INTO " + DbConstants.TABLE_CATEGORY + " (categoryName) VALUES ('Old')");
        old.execSQL("CREATE TABLE " + DbConstants.TABLE_SHAYARI + " (shayariId INTEGER PRIMARY KEY, shayariText TEXT)");
        old.execSQL("INSERT INTO " + DbConstants.TABLE_SHAYARI + " (shayariText) VALUES ('old text')");
        old.setVersion(1);
        old.close();

        DbHelper db = DbHelper.getInstance(app);
        // Only the ten defaults remain and the old shayari is gone, so the tables were dropped and
        // rebuilt, not migrated.
        assertDefaultCategories(db);
        assertTrue(db.getShayariModels().isEmpty());
        assertFalse(db.isExistsShayari("old text"));
    }

    @Test
    public void existsMatchesTheExactText() {
        DbHelper db = DbHelper.getInstance(app);
        insert(db, "Hello friend", "Love");
        assertTrue(db.isExistsShayari("Hello friend"));
        // Lookups are case-sensitive: text that differs only in case is not found.
        assertFalse(db.isExistsShayari("hello friend"));
        assertTrue(db.isExistsCategory("Birthday"));
        assertFalse(db.isExistsCategory("birthday"));
    }

    @Test
    public void categoryListHoldsOnlyItsShayarisNewestFirst() {
        DbHelper db = DbHelper.getInstance(app);
        int first = insert(db, "a", "Love");
        insert(db, "b", "Sad");
        int third = insert(db, "c", "Love");
        // "love" in lower case is a different category, so the Love list holds only the first and
        // third rows, highest id first; an empty name matches no row.
        insert(db, "d", "love");
        ArrayList<ShayariModel> love = db.getShayariModelsByCat("Love");
        assertEquals(2, love.size());
        assertEquals(third, love.get(0).getShayariId());
        assertEquals(first, love.get(1).getShayariId());
        assertTrue(db.getShayariModelsByCat("").isEmpty());
    }

    @Test
    public void updatesRewriteTheRowWithTheGivenId() {
        DbHelper db = DbHelper.getInstance(app);
        int id = insert(db, "old text", "Love");
        // updateMessage returns the count of rows it changed: 1 for an existing id.
        assertEquals(1, db.updateMessage(id, "new text"));
        assertEquals("new text", db.getShayariModel(id).getShayariText());
        // Index 1 is Festival, id 2; after the rename it keeps its place in the list.
        CategoryModel category = db.getCategoryModels().get(1);
        category.setCatName("Festivals");
        assertEquals(1, db.updateCategory(category));
        assertEquals("Festivals", db.getCategoryModels().get(1).getCatName());
    }

    @Test
    public void favouritesAreTheLikedOnesNewestFirstInPagesOfSeven() {
        DbHelper db = DbHelper.getInstance(app);
        // Ten rows with ids 1 to 10, all liked except the fifth, give nine favourites.
        for (int i = 1; i <= 10; i++) {
            int id = insert(db, "text " + i, "Love");
            if (i != 5) {
                db.updateShayariFav(id, DbConstants.SHAYARI_LIKE);
            }
        }
        // With -1 all nine come back, text 10 first; with 0 the first seven (10, 9, 8, 7, 6, 4,
        // 3); with 7 the remaining two, text 2 then text 1.
        ArrayList<ShayariModel> all = db.getShayariModelsFav(-1);
        assertEquals(9, all.size());
        assertEquals("text 10", all.get(0).getShayariText());
        assertEquals(7, db.getShayariModelsFav(0).size());
        ArrayList<ShayariModel> second = db.getShayariModelsFav(7);
        assertEquals(2, second.size());
        assertEquals("text 1", second.get(1).getShayariText());
    }
}
