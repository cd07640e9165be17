/*
 * Holds app settings in one private SharedPreferences file behind a lazily created singleton.
 * Getters supply defaults, and setters write through a single shared editor. The color list and
 * the image path list are each stored as a count key plus one indexed key per element.
 */
package com.eldarel.bestfriends.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.eldarel.bestfriends.R;

import java.util.ArrayList;

public class MySharedPreference {

    private static MySharedPreference sInstance;
    private SharedPreferences preferences;
    private final String PREF_NAME = "mySharedPref";
    private SharedPreferences.Editor editor;
    private final String KEY_USERNAME = "userName";
    private final String KEY_NAME = "Name";
    private final String KEY_USERID = "userId";
    private final String KEY_BG_COLOR = "bgColor";
    private final String KEY_USER_IMAGE = "userImage";
    private final String KEY_TEXT_COLOR = "textColor";
    private final String KEY_CATEGORY = "categoryName";
    private Context context;

    private MySharedPreference( Context context ){
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
        editor.commit();
    }

    /**
     * The first caller's context is kept for the singleton's lifetime and later contexts are
     * ignored. Synchronized keeps two threads from both creating an instance.
     */
    public static synchronized MySharedPreference getInstance( Context context ){
        if( sInstance == null ){
            sInstance = new MySharedPreference(context);
        }
        return sInstance;
    }

    /**
     * Both the name and the user name read as USER until one is saved.
     */
    public String getName(){
        return preferences.getString(KEY_NAME,"USER");
    }
    public void setName( String n ){
        editor.putString(KEY_NAME, n);
        editor.commit();
        editor.apply();
    }
    public String getUserName(){
        return preferences.getString(KEY_USERNAME,"USER");
    }
    public void setUserName( String name ){
        editor.putString(KEY_USERNAME, name);
        editor.commit();
        editor.apply();
    }
    public String getCategory() {
        return  preferences.getString(KEY_CATEGORY,"");
    }
    public void setCategory( String cat ){
        editor.putString(KEY_CATEGORY, cat);
        editor.commit();
        editor.apply();
    }
    public String getUserImage(){
        return preferences.getString(KEY_USER_IMAGE,"");
    }
    public void setUserImage( String path ){
        editor.putString(KEY_USER_IMAGE, path);
        editor.commit();
        editor.apply();
    }
    /**
     * An unset user id reads as 0.
     */
    public int getUserId(){
        return preferences.getInt(KEY_USERID,0);
    }
    public void setUserId( int id ){
        editor.putInt(KEY_USERID, id);
        editor.commit();
        editor.apply();
    }
    public int getBgColor(){
        // Until a color is saved, the theme1 background resource color is returned.
        return preferences.getInt(KEY_BG_COLOR,context.getResources().getColor(R.color.theme1_bg));
    }
    public void setBgColor( int color ){
        editor.putInt(KEY_BG_COLOR, color);
        editor.commit();
        editor.apply();
    }
    public int getTextColor(){
        return preferences.getInt(KEY_TEXT_COLOR,context.getResources().getColor(R.color.theme1_txt));
    }
    public void setTextColor( int color ){
        editor.putInt(KEY_TEXT_COLOR, color);
        editor.commit();
        editor.apply();
    }
    public void setRecentColors(ArrayList<Integer> colors)
    {
        // Saving a shorter list only lowers the count. Keys past the new count stay stored but are
        // never read, because getRecentColors stops at the count. Example: saving 5 colors and
        // then 3 leaves Int_Colors_3 and Int_Colors_4 behind, and reads return 3.
        editor.putInt("Count_Colors", colors.size());
        for(int i=0;i<colors.size();i++){
            editor.putInt("Int_Colors_" + i, colors.get(i));
        }
        editor.commit();
    }
    public ArrayList<Integer> getRecentColors()
    {
        ArrayList<Integer> colors = new ArrayList<>();
        int size= preferences.getInt("Count_Colors", 0);
        for(int i=0;i<size;i++){
            // A missing indexed key falls back to Color.BLACK, so the list always has exactly the
            // stored count of entries.
            colors.add(preferences.getInt("Int_Colors_" + i, Color.BLACK));
        }
        return colors;
    }
    public void setBgImages(ArrayList<String> images)
    {
        // Uses the same layout as the colors, but under separate Count_Images and Int_Images_
        // keys, so the two lists never overwrite each other.
        editor.putInt("Count_Images", images.size());
        for(int i=0;i<images.size();i++){
            editor.putString("Int_Images_" + i, images.get(i));
        }
        editor.commit();
    }
    public ArrayList<String> getBgImages()
    {
        ArrayList<String> bgImages = new ArrayList<>();
        int size= preferences.getInt("Count_Images", 0);
        for(int i=0;i<size;i++){
            bgImages.add(preferences.getString("Int_Images_" + i, ""));
        }
        return bgImages;
    }
}
