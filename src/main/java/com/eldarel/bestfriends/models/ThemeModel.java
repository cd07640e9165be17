package com.eldarel.bestfriends.models;

/**
 * A theme: a background colour paired with a shayari text colour, both packed ARGB ints.
 */
public class ThemeModel {
    private int backgroundColor;
    private int shayariColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getShayariColor() {
        return shayariColor;
    }

    public void setShayariColor(int shayariColor) {
        this.shayariColor = shayariColor;
    }
}
