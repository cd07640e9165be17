/*
 * Remote addresses of the categories JSON and the key names used inside it. The TAG values match
 * the @SerializedName keys in ResponseModel, so a renamed key has to change in both places.
 */
package com.eldarel.bestfriends.parse;

public class JsonConstants {
    public static final String JSON_URL = "https://www.dropbox.com/s/examplefile01/categories.json?raw=1";
    public static final String CATEGORY_URL = "https://dl.dropboxusercontent.com/s/examplefile01/categories.json?dl=0";

    public static final String TAG_CATEGORIES = "categories";
    public static final String TAG_CAT_ID = "categoryid";
    public static final String TAG_CAT_NAME = "categoryname";
    public static final String TAG_CAT_ICON = "categoryicon";
    public static final String TAG_MESSAGES = "messages";
    public static final String TAG_MESSAGE_ID = "messageid";
    public static final String TAG_MESSAGE_TEXT = "messagetext";

}
