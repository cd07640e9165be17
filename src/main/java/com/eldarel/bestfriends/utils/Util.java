package com.eldarel.bestfriends.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.models.ResponseModel;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.network.ApiUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.eldarel.bestfriends.utils.IntentConstants.INTENT_REFRESH_ADAPTER;
import static com.eldarel.bestfriends.utils.IntentConstants.REFRESH;

public class Util {

    private Util() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Writes the bitmap as a PNG at path. Throws when the file cannot be written.
     */
    public static void saveImage(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Fetches the categories from the server and stores every category and shayari not yet in the
     * database. When rows were added, the main list is asked to refresh. A failed call changes
     * nothing.
     */
    public static void getShayaris(final Context context) {
        ApiUtils.getAPIService().getMessage().enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                ResponseModel body = response.body();
                if (body == null || body.getCategories() == null) {
                    return;
                }
                DbHelper dbHelper = DbHelper.getInstance(context);
                boolean added = false;
                for (ResponseModel.Category category : body.getCategories()) {
                    if (!dbHelper.isExistsCategory(category.getCategoryname())) {
                        CategoryModel model = new CategoryModel();
                        model.setCatName(category.getCategoryname());
                        added |= dbHelper.insertCategory(model) != -1;
                    }
                    if (category.getMessages() == null) {
                        continue;
                    }
                    for (ResponseModel.MessageModel message : category.getMessages()) {
                        if (!dbHelper.isExistsShayari(message.getMessagetext())) {
                            ShayariModel model = new ShayariModel();
                            model.setShayariText(message.getMessagetext());
                            model.setShayariCategory(category.getCategoryname());
                            added |= dbHelper.insertShayari(model) != -1;
                        }
                    }
                }
                if (added) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                            new Intent(INTENT_REFRESH_ADAPTER).putExtra(REFRESH, true));
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
