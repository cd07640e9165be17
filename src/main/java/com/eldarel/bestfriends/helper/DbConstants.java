package com.eldarel.bestfriends.helper;

/*
* This class provides us a set of constants that we use to store the data into
* SQLiteDatabase. Defines the names of columns in the SQLite tables
*/
public class DbConstants {

    // define the database name
    public static final String DB_NAME = "bestFriends.db";
    // define the version code of database
    public static final int DB_VERSION = 2;

    // category define section
    public static final String TABLE_CATEGORY = "categoryMaster";
    /**
     * These names are joined directly into SQL strings in DbHelper, so renaming one changes both
     * the schema and every query that uses it.
     */
    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_NAME = "categoryName";

    // messages define section
    public static final String TABLE_SHAYARI = "shayariMaster";
    public static final String SHAYARI_ID = "shayariId";
    public static final String SHAYARI_TEXT = "shayariText";
    public static final String SHAYARI_CATEGORY = "shayariCategory";
    public static final String SHAYARI_FAV = "shayariFav";
    public static final String SHAYARI_SHARE_COUNT = "shayariShareCount";
    /**
     * Values stored in SHAYARI_FAV. The favorites queries match the literal 1, which equals
     * SHAYARI_LIKE.
     */
    public static final int SHAYARI_DISLIKE = 0;
    public static final int SHAYARI_LIKE = 1;
}
