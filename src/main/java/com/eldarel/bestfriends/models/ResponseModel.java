/*
 * Gson mapping for the remote categories document. It holds a top-level categories array, and each
 * entry has an id, a name, an icon string and a messages array of id and text pairs. Gson fills
 * the package-private fields by reflection, so the classes have getters only. A key missing from
 * the JSON leaves its field at null or 0, so getCategories and getMessages can return null rather
 * than an empty list.
 */
package com.eldarel.bestfriends.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseModel {

    public ArrayList<Category> getCategories() {
        return categories;
    }

    @SerializedName("categories")
    ArrayList<Category> categories;

    public class Category {

        @SerializedName("categoryid")
        int categoryid;

        @SerializedName("categoryname")
        String categoryname;

        @SerializedName("categoryicon")
        String categoryicon;

        @SerializedName("messages")
        ArrayList<MessageModel> messages;

        public int getCategoryid() {
            return categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getCategoryicon() {
            return categoryicon;
        }

        public ArrayList<MessageModel> getMessages() {
            return messages;
        }
    }

    public class MessageModel {
        public int getMessageid() {
            return messageid;
        }

        public String getMessagetext() {
            return messagetext;
        }

        @SerializedName("messageid")
        int messageid;

        @SerializedName("messagetext")
        String messagetext;

    }
}
