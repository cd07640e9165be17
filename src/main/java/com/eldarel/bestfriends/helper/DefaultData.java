/*
 * Builds the fixed list of category names that the database helper inserts when it first creates
 * its tables, with each model carrying only a name.
 */
package com.eldarel.bestfriends.helper;

import android.content.Context;

import com.eldarel.bestfriends.models.CategoryModel;

import java.util.ArrayList;

/*
*  This class make ready some data which is stored into SQLiteDatabase when application launch
*  the first time
* */
public class DefaultData {
    private Context context;
    /**
     * The list lives in the instance, so a second defaultCategory call on the same object appends
     * the ten names again, giving twenty; the helper creates a fresh object for each insert, so it
     * sees ten.
     */
    private ArrayList<CategoryModel> categoryModels = new ArrayList<>();

    public DefaultData(Context context) {
        this.context = context;
    }

    /*
     * Initializes the default categories
     * */
    public ArrayList<CategoryModel> defaultCategory() {
        // No id is set here; the category table assigns one on insert through its autoincrement
        // key.
        CategoryModel model = new CategoryModel();
        model.setCatName("Birthday");

        CategoryModel model1 = new CategoryModel();
        model1.setCatName("Festival");

        CategoryModel model2 = new CategoryModel();
        model2.setCatName("Flirt");

        CategoryModel model3 = new CategoryModel();
        model3.setCatName("Friendship");

        CategoryModel model4 = new CategoryModel();
        model4.setCatName("Funny");

        CategoryModel model5 = new CategoryModel();
        model5.setCatName("Love");

        CategoryModel model6 = new CategoryModel();
        model6.setCatName("Sad");

        CategoryModel model7 = new CategoryModel();
        model7.setCatName("Sorry");

        CategoryModel model8 = new CategoryModel();
        model8.setCatName("Valentine");

        CategoryModel model9 = new CategoryModel();
        model9.setCatName("Gujarati");

        // The order of these adds fixes the insert order and so the ids the table hands out, with
        // Birthday first.
        categoryModels.add(model);
        categoryModels.add(model1);
        categoryModels.add(model2);
        categoryModels.add(model3);
        categoryModels.add(model4);
        categoryModels.add(model5);
        categoryModels.add(model6);
        categoryModels.add(model7);
        categoryModels.add(model8);
        categoryModels.add(model9);
        return categoryModels;
    }
}
