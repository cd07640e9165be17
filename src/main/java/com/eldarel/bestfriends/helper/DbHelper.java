package com.eldarel.bestfriends.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.models.ShayariModel;

import java.util.ArrayList;

/*
* This class provides all the Database Helper actions like storing data into database,
* fetching the data, updating the data, etc..
* */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Kept only so that DefaultData can be built when the tables are created.
     */
    private Context context;
    // Declare instance for DBHelper class
    private static DbHelper sInstance;

    // Getting the instance for DBHelper class
    public static synchronized DbHelper getInstance(Context context) {
        // The first Context passed in is kept for the life of the helper. Later callers get this
        // same helper whatever context they pass.
        if (sInstance == null) {
            sInstance = new DbHelper(context);
        }
        return sInstance;
    }

    public DbHelper(Context context) {
        // A null cursor factory selects the default cursor. Raising DB_VERSION is what makes
        // existing installs run onUpgrade.
        super(context, DbConstants.DB_NAME, null, DbConstants.DB_VERSION);
        this.context = context;
    }

    /*
     * Will be called if a database is created, it's just the phase where a database is
     * available but no data in it. You can now use this method to create your database
     * tables and handle other startup stuff such as inserting basic data.
    */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure is printed and swallowed here. Because onCreate then returns normally, the
        // database is still marked as created at this version, possibly without all of its tables
        // or default rows.
        try {
            createTables(db);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /*
     * To create the schema of database within this method. It helps to create the structure
     * of tables with all named column, as well as constraints if necessary
    */
    private void createTables(SQLiteDatabase db) throws SQLiteException {

        // create category table structure
        String categoryTable = "CREATE TABLE IF NOT EXISTS " + DbConstants.TABLE_CATEGORY + " (" + DbConstants.CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbConstants.CATEGORY_NAME + " TEXT)";
        // IF NOT EXISTS lets createTables run again from deleteTables without failing on a table
        // that is still present.
        db.execSQL(categoryTable);
        // create messages table structure
        String shayariTable = "CREATE TABLE IF NOT EXISTS " + DbConstants.TABLE_SHAYARI + " (" + DbConstants.SHAYARI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbConstants.SHAYARI_TEXT + " TEXT," + DbConstants.SHAYARI_CATEGORY + " TEXT," + DbConstants.SHAYARI_FAV + " INTEGER DEFAULT " + " 0," + DbConstants.SHAYARI_SHARE_COUNT + " INTEGER DEFAULT " + " 0)";
        // shayariFav and shayariShareCount default to 0. A row inserted with only text and
        // category, as insertShayari does, therefore starts unliked with a zero share count.
        db.execSQL(shayariTable);

        // Initialize default values(messages) to tables
        defaultInsert(db);
    }

    /*
     * This method make store the default categories into categories table of database when
     * application launch the first time
     */
    private void defaultInsert(SQLiteDatabase db) {
        // Inserts go through the db passed into onCreate. getWritableDatabase() cannot be called
        // while onCreate is still running.
        DefaultData defaultData = new DefaultData(context);
        // Fetching the list of default categories
        ArrayList<CategoryModel> categoryModels = defaultData.defaultCategory();
        // Insert order sets categoryId. On a freshly created table, AUTOINCREMENT gives the ten
        // defaults ids 1 to 10 in list order.
        int catCount = categoryModels.size();
        for (int pos = 0; pos < catCount; pos++) {
            // Storing the default categories into SQLite categories table
            insertCategoryDefault(categoryModels.get(pos), db);
        }
    }

    /*
     * This method make store the default categories into categories table of database when
     * application launch the first time
     */
    private long insertCategoryDefault(CategoryModel model, SQLiteDatabase db) {
        // insertOrThrow lets a failure propagate through createTables up to onCreate, where it is
        // printed. Any remaining categories are then skipped.
        long insertId = -1;
        // Create new Values Object
        ContentValues categoryContentValues = new ContentValues();
        // Add their values into the Object
        categoryContentValues.put(DbConstants.CATEGORY_NAME, model.getCatName());
        // Insert into table and get the category id
        insertId = db.insertOrThrow(DbConstants.TABLE_CATEGORY, null, categoryContentValues);
        return insertId;
    }

    /*
     * insert new category into categories table of database when user add new category
     * from dialog box
     * */
    public long insertCategory(CategoryModel model) {
        // Stays -1 only when the insert throws. Otherwise it holds the new categoryId.
        long insertId = -1;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Create new Values Object
            ContentValues categoryContentValues = new ContentValues();
            // Add their values into the Object
            categoryContentValues.put(DbConstants.CATEGORY_NAME, model.getCatName());
            // Insert into table and get the category id
            insertId = db.insertOrThrow(DbConstants.TABLE_CATEGORY, null, categoryContentValues);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return insertId;
    }

    /*
     * check for existing category
     * if category is exists, the return true otherwise return false
     * */
    public boolean isExistsCategory(String catName) {
        // The SQL "=" comparison is case-sensitive, so only exact matches reach the loop. For
        // example, "birthday" returns false when only "Birthday" is stored. An empty cursor also
        // returns false.
        boolean isExists = false;
        // Creating Database Object
        SQLiteDatabase db = this.getReadableDatabase();
        // Defined the query
        String query = "SELECT " + DbConstants.TABLE_CATEGORY + "." + DbConstants.CATEGORY_NAME
                + " FROM " + DbConstants.TABLE_CATEGORY + " WHERE " + DbConstants.TABLE_CATEGORY
                + "." + DbConstants.CATEGORY_NAME + "=?";
        // Execute the query to get the categories details
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(catName)});
        if (cursor.moveToFirst()) {
            do {
                String category = cursor.getString(cursor.getColumnIndex(DbConstants.CATEGORY_NAME));
                if (category.equalsIgnoreCase(catName)) {
                    isExists = true;
                    break;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isExists;
    }

    /*
     * check for existing shayari
     * if shayari is exists, the return true otherwise return false
     * */
    public boolean isExistsShayari(String msg) {
        // As with categories, the SQL match is exact and case-sensitive, and the method returns
        // false when no row has this text.
        boolean isExists = false;
        // Creating Database Object
        SQLiteDatabase db = this.getReadableDatabase();
        // Defined the query
        String query = "SELECT " + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_TEXT + " FROM "
                + DbConstants.TABLE_SHAYARI + " WHERE " + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_TEXT + "=?";
        // Execute the query to get the messages details
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(msg)});
        if (cursor.moveToFirst()) {
            do {
                String message = cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_TEXT));
                if (message.equalsIgnoreCase(msg)) {
                    isExists = true;
                    break;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isExists;
    }

    /*
     * insert new shayari into shayari table of database
     */
    public long insertShayari(ShayariModel model) {
        // Plain insert returns -1 by itself when the row cannot be added. The catch block also
        // leaves -1.
        long insertId = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Create new Values Object
            ContentValues messageContentValues = new ContentValues();
            // Add their values into the Object
            messageContentValues.put(DbConstants.SHAYARI_TEXT, model.getShayariText());
            messageContentValues.put(DbConstants.SHAYARI_CATEGORY, model.getShayariCategory());
            // Insert into table and get the shayari id
            insertId = db.insert(DbConstants.TABLE_SHAYARI, null, messageContentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertId;
    }

    /*
     * Updates shayari fav in database by the shayari id
     */
    public int updateShayariFav(int shayariId, int fav) {
        SQLiteDatabase db = this.getWritableDatabase();
        // shayariId is an int, so joining it into the where clause needs no quoting. Returns 0
        // when no row has this id.
        String where = DbConstants.SHAYARI_ID + "=" + shayariId;
        ContentValues shayariFavValues = new ContentValues();
        shayariFavValues.put(DbConstants.SHAYARI_FAV, fav);
        return db.update(DbConstants.TABLE_SHAYARI, shayariFavValues, where, null);
    }

    /*
     * Updates shayari text in database by the shayari id
     */
    public int updateMessage(int shayariId, String shayariText) {
        // Returns 0 when no row has this id.
        int updateRow = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Defined the query
            String query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " WHERE "
                    + DbConstants.SHAYARI_ID + "=?";
            // Execute the query to get the messages details
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(shayariId)});
            if (cursor.moveToFirst()) {
                // Create a shayariId
                String whereClause = DbConstants.SHAYARI_ID + "=" + shayariId;
                // Create a CategoryName
                ContentValues cv = new ContentValues();
                cv.put(DbConstants.SHAYARI_TEXT, shayariText);
                updateRow = writableDatabase.update(DbConstants.TABLE_SHAYARI, cv, whereClause, null);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return updateRow;
    }

    /*
     * Fetching the total share count of all shayari
     * */
    public int getShareCount(int isType) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The alias matches the column constant so that getColumnIndex can find the summed value.
        String query = "SELECT SUM(" + DbConstants.SHAYARI_SHARE_COUNT + ") AS "
                + DbConstants.SHAYARI_SHARE_COUNT + " FROM "
                + DbConstants.TABLE_SHAYARI;
        Cursor cursor = db.rawQuery(query, null);
        int shareCount = 0;
        // SUM always yields exactly one row, so this branch runs even on an empty table, where the
        // value read is SQL NULL.
        if (cursor.moveToFirst()) {
            shareCount = cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_SHARE_COUNT));
        }
        cursor.close();
        return shareCount;
    }

    /*
     *  Updates share count in database by the shayari id
     */
    public int updateShareCount(int shareCount, int shayariId) throws SQLiteException {
        // shareCount replaces the stored value rather than adding to it, so the caller passes the
        // new total.
        SQLiteDatabase db = this.getWritableDatabase();
        String where = DbConstants.SHAYARI_ID + "=" + shayariId;
        ContentValues messageValues = new ContentValues();
        messageValues.put(DbConstants.SHAYARI_SHARE_COUNT, shareCount);
        return db.update(DbConstants.TABLE_SHAYARI, messageValues, where, null);
    }

    /*
     * fetching the categories from categories table and returns the list of categories
     */
    public ArrayList<CategoryModel> getCategoryModels() {
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        // Creating Database Object
        SQLiteDatabase db = this.getReadableDatabase();
        // Defined the query
        String query = "SELECT * FROM " + DbConstants.TABLE_CATEGORY;
        // Execute the query to get the whole categories details
        Cursor cursor = db.rawQuery(query, null);
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        if (cursor.moveToFirst()) {
            do {
                CategoryModel model = new CategoryModel();
                model.setCatId(cursor.getInt(cursor.getColumnIndex(DbConstants.CATEGORY_ID)));
                model.setCatName(cursor.getString(cursor.getColumnIndex(DbConstants.CATEGORY_NAME)));
                categoryModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoryModels;
    }

    /*
     * fetching the shayari from shayari table of database by the shayari id
     * returns the Shayari information
     * */
    public ShayariModel getShayariModel(int shayariId) {
        // Stays null when no row has this id, so callers must check for null. shayariId is the
        // primary key, so the loop sees at most one row.
        ShayariModel model = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " WHERE "
                + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_ID + "=" + shayariId;
        // Execute the query to get the messages details
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                model = new ShayariModel();
                model.setShayariId(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_ID)));
                model.setShareCount(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_SHARE_COUNT)));
                model.setShayariFav(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_FAV)));
                model.setShayariText(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_TEXT)));
                model.setShayariCategory(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_CATEGORY)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return model;
    }

    /*
     * fetching the shayari from shayari table of database and returns the list
     * of shayari
     * */
    public ArrayList<ShayariModel> getShayariModels() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ShayariModel> shayariModels = new ArrayList<>();
        // Highest id first. AUTOINCREMENT ids only grow, so this lists the newest entries first.
        String query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " ORDER BY "
                + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_ID + " DESC";
        // Execute the query to get the messages details
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ShayariModel shayariModel = new ShayariModel();
                shayariModel.setShayariId(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_ID)));
                shayariModel.setShareCount(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_SHARE_COUNT)));
                shayariModel.setShayariFav(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_FAV)));
                shayariModel.setShayariText(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_TEXT)));
                shayariModel.setShayariCategory(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_CATEGORY)));
                shayariModels.add(shayariModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shayariModels;
    }

    /*
     * fetching the favorite shayari from messages table of database and returns the list
     * of favorite shayari
     */
    public ArrayList<ShayariModel> getShayariModelsFav(int offset) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "";
        // -1 returns every favorite. Any other offset returns a page of up to 7 rows. For example,
        // offset 14 gives the third page, the 15th to 21st favorites by descending id.
        if (offset == -1) {
            query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " WHERE "
                    + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_FAV + "=1" + " ORDER BY "
                    + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_ID + " DESC";
        } else {
            query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " WHERE "
                    + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_FAV + "=1" + " ORDER BY "
                    + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_ID + " DESC" + " LIMIT 7 OFFSET " + offset;
        }

        ArrayList<ShayariModel> shayariModels = new ArrayList<>();
        // Execute the query to get the messages details
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ShayariModel model = new ShayariModel();
                model.setShayariId(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_ID)));
                model.setShareCount(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_SHARE_COUNT)));
                model.setShayariFav(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_FAV)));
                model.setShayariText(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_TEXT)));
                model.setShayariCategory(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_CATEGORY)));
                shayariModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shayariModels;
    }

    /*
     * fetching the shayari from shayari table of database by the category name and returns the list of
     * shayari with respect to the category
     * */
    public ArrayList<ShayariModel> getShayariModelsByCat(String catName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "";
        String[] args = null;
        // catName must not be null. A non-empty name matches shayariCategory exactly, including
        // case.
        if (!catName.equalsIgnoreCase("")) {
            query = "SELECT * FROM " + DbConstants.TABLE_SHAYARI + " WHERE " +
                    DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_CATEGORY + "=? "
                    + " ORDER BY " + DbConstants.TABLE_SHAYARI + "." + DbConstants.SHAYARI_ID
                    + " DESC";
            args = new String[]{catName};
        }
        ArrayList<ShayariModel> shayariModels = new ArrayList<>();
        // An empty name matches no category, so there is no query to run.
        if (query.isEmpty()) {
            return shayariModels;
        }
        // Execute the query to get the messages details
        Cursor cursor = db.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                ShayariModel model = new ShayariModel();
                model.setShayariId(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_ID)));
                model.setShareCount(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_SHARE_COUNT)));
                model.setShayariFav(cursor.getInt(cursor.getColumnIndex(DbConstants.SHAYARI_FAV)));
                model.setShayariText(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_TEXT)));
                model.setShayariCategory(cursor.getString(cursor.getColumnIndex(DbConstants.SHAYARI_CATEGORY)));
                shayariModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return shayariModels;
    }

    // Delete the all the tables of the database
    private void deleteTables(SQLiteDatabase db) {
        try {
            // Dropping both tables loses every stored row, including favorites and share counts.
            // createTables then recreates them and reinserts the default categories.
            db.execSQL("DROP TABLE IF EXISTS " + DbConstants.TABLE_SHAYARI);
            db.execSQL("DROP TABLE IF EXISTS " + DbConstants.TABLE_CATEGORY);
            createTables(db);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*
     * To perform function when Database version changes
     * */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only an upgrade from exactly DB_VERSION - 1, currently 1 to 2, rebuilds the tables.
        // Upgrades from any older version leave the database untouched.
        if (oldVersion == DbConstants.DB_VERSION - 1) {
            try {
                deleteTables(sqLiteDatabase);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Updates category name in database by the category id
     * */
    public int updateCategory(CategoryModel model) {
        int updateRow = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Defined the query
            String query = "SELECT * FROM " + DbConstants.TABLE_CATEGORY + " WHERE "
                    + DbConstants.CATEGORY_ID + "=?";
            // Execute the query to get the categories details
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(model.getCatId())});
            // Returns 0 when no category has this id.
            if (cursor.moveToFirst()) {
                int catId = cursor.getInt(cursor.getColumnIndex(DbConstants.CATEGORY_ID));
                // Create a catId
                String whereClause = DbConstants.CATEGORY_ID + "=" + catId;
                // Create a CategoryName
                ContentValues cv = new ContentValues();
                cv.put(DbConstants.CATEGORY_NAME, model.getCatName());
                updateRow = writableDatabase.update(DbConstants.TABLE_CATEGORY, cv, whereClause, null);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return updateRow;
    }
}
