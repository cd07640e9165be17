/*
 * Loads shayari records from the local database after a fixed two-second delay and hands them to a
 * DataLoaderListener. The saved category preference picks the query. An empty preference loads
 * every record, and any other value loads only that category's records. The database helper and
 * the preferences are singletons fetched once in the constructor and reused on each load.
 */
package com.eldarel.bestfriends.models;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.utils.MySharedPreference;

import java.util.ArrayList;
import java.util.Locale;

public class DataItemInteractor implements DataInteractor {
    private Context context;
    private ArrayList<String> dataList;
    private MySharedPreference preference;
    private DbHelper dbHelper;

    public DataItemInteractor(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
        preference = MySharedPreference.getInstance(context);
    }

    @Override
    public void loadItems(final DataLoaderListener loaderListener) {
        // new Handler() binds to the calling thread's Looper, so the caller needs one, and
        // onFinished then runs on that same thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(preference.getCategory())) {
                    loaderListener.onFinished(dbHelper.getShayariModels());
                } else {
                    loaderListener.onFinished(dbHelper.getShayariModelsByCat(preference.getCategory()));
                }
            }
        }, 2000);

    }


    private ArrayList<String> createCollectionPictures() {
        dataList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            dataList.add(String.format(Locale.getDefault(), "Data Item %d", i));
        }
        return dataList;
    }
}
