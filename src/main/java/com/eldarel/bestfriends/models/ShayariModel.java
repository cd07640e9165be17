/*
 * Mutable record for one shayari row, holding an id, the text, a category name, a favourite value
 * and a share count, each with a plain getter and setter. DbHelper returns lists of these, and
 * DataItemInteractor passes those lists unchanged to DataLoaderListener.onFinished.
 */
package com.eldarel.bestfriends.models;

public class ShayariModel {
    private int shayariId;
    private int shayariFav;
    private int shareCount;
    private String shayariText;
    private String shayariCategory;

    public int getShayariId() {
        return shayariId;
    }

    public void setShayariId(int shayariId) {
        this.shayariId = shayariId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getShayariFav() {
        return shayariFav;
    }

    public void setShayariFav(int shayariFav) {
        this.shayariFav = shayariFav;
    }

    public String getShayariText() {
        return shayariText;
    }

    public void setShayariText(String shayariText) {
        this.shayariText = shayariText;
    }

    public String getShayariCategory() {
        return shayariCategory;
    }

    public void setShayariCategory(String shayariCategory) {
        this.shayariCategory = shayariCategory;
    }
}
