/*
 * Resolves two folders on external storage, one for images and a dot-prefixed one for JSON. Each
 * is created when missing, and its absolute path is cached in a static field that the getter
 * returns.
 */
package com.eldarel.bestfriends.utils;

import android.os.Environment;

import java.io.File;

/**
 * This Class used to create Folder,
 * if the folder does not exists in the SDCARD
 */
public class GetFolderPath {

    static String imagePath;
    static String jsonPath;

    /*CREATE AND GET FOLDER PATH IN SDCARD*/
    public static String getImagePath(){
        try {
            File dir = new File(Environment.getExternalStorageDirectory()+"/BestFriends/");
            boolean isDirectoryExists= dir.exists();
            // The path is stored whether or not mkdirs succeeds, so a returned path does not prove
            // that the folder exists.
            if(isDirectoryExists==false) {
                dir.mkdirs();
                imagePath = dir.getAbsolutePath();
            }
            else if(isDirectoryExists ==true){
                imagePath = dir.getAbsolutePath();
            }

        }catch(Exception e){
            // If anything throws, the field keeps its previous value, which stays null until some
            // call has succeeded.
            e.printStackTrace();
        }
        return imagePath;
    }

    public static String getJsonPath(){
        try {
            File dir = new File(Environment.getExternalStorageDirectory()+"/.BestFriends/");
            boolean isDirectoryExists= dir.exists();
            if(isDirectoryExists==false) {
                dir.mkdirs();
                jsonPath = dir.getAbsolutePath();
            }
            else if(isDirectoryExists==true){
                jsonPath = dir.getAbsolutePath();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return jsonPath;
    }

    /*CHECK FOR SDCARD AVAIBILITY*/
    public static boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
