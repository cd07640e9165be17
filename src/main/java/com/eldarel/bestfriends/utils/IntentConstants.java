/*
 * Shared constants: request and status codes, intent extra keys, and the local broadcast action
 * that NetworkChangeReceiver sends, with the key for its boolean refresh extra.
 */
package com.eldarel.bestfriends.utils;

public class IntentConstants {

    /**
     * The four status codes run consecutively from 2001 to 2004, so none equals another.
     */
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int PERMISSION_GRANTED = 2003;
    public static final int PERMISSION_DENIED = 2004;

    public static final String SHAYARI_ID = "shayariId";
    public static final String SHAYARI_TEXT = "shayariText";
    public static final String SHAYARI_CAT = "shayariCat";

    public static final String ACTIVITY_NAME = "activityName";
    public static final String ACTIVITY_SHAYARI = "activityShayari";
    public static final String ACTIVITY_SHAYARI_IMAGE = "activityShayariImage";
    public static final String IMAGE_PATH = "imageUrl";

    public static final int REQUEST_WRITE_EXTERNAL = 10;
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;

    public static final String INTENT_REFRESH_ADAPTER = "com.eldarel.bestfriends.REFRESH";
    public static final String REFRESH = "refreshAdapter";
}
