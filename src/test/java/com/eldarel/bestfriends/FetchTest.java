/*
 * Runs the app's fetch service against the stub server's copy of the data and checks what ends up
 * in the database. Each fetch starts ShayariService directly. The tests know a fetch is done
 * either by counting INTENT_REFRESH_ADAPTER local broadcasts or, when no broadcast is expected, by
 * waiting until the OkHttp client has no running calls. Between fetches the server's JSON is
 * edited in place to add a message.
 */
package com.eldarel.bestfriends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.network.RetrofitClient;
import com.eldarel.bestfriends.services.ShayariService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

import static com.eldarel.bestfriends.utils.IntentConstants.INTENT_REFRESH_ADAPTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FetchTest extends AppTestCase {
    /**
     * Counts the refresh broadcasts the receiver has seen; a fetch that stores nothing sends none.
     */
    private int refreshes;

    private void fetch() {
        Robolectric.buildService(ShayariService.class).create().startCommand(0, 1);
    }

    /**
     * Waits until the fetch's call, and its callback, have finished.
     */
    private void awaitFetch() throws Exception {
        // Retrofit's call factory is cast to OkHttpClient to reach its dispatcher; a running-call
        // count of zero means the request and its callback are over.
        final OkHttpClient client = (OkHttpClient) RetrofitClient.getClient(null).callFactory();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void fetchInsertsNewRowsAndSkipsStoredOnes() throws Exception {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes++;
            }
        }, new IntentFilter(INTENT_REFRESH_ADAPTER));
        DbHelper db = DbHelper.getInstance(app);
        fetch();
        idleUntil(() -> refreshes == 1);
        ArrayList<CategoryModel> categories = db.getCategoryModels();
        // The stub data adds one category, Motivation, after the ten defaults, and ten shayaris.
        assertEquals(11, categories.size());
        assertEquals("Motivation", categories.get(10).getCatName());
        assertEquals(10, db.getShayariModels().size());
        ArrayList<ShayariModel> funny = db.getShayariModelsByCat("Funny");
        assertEquals("You are the reason I have no secrets and no dignity left.", funny.get(0).getShayariText());

        File json = new File(serverData, "categories.json");
        String text = new String(Files.readAllBytes(json.toPath()), "UTF-8");
        // Puts a message with id 11 ahead of id 10 in the served JSON; the next fetch must add
        // only that row, which lists first and is filed under Motivation.
        Files.write(json.toPath(), text.replace("\"messageid\": 10,",
                "\"messageid\": 11, \"messagetext\": \"A new one.\"}, {\"messageid\": 10,").getBytes("UTF-8"));
        fetch();
        idleUntil(() -> refreshes == 2);
        assertEquals(11, db.getCategoryModels().size());
        assertEquals(11, db.getShayariModels().size());
        assertEquals("A new one.", db.getShayariModels().get(0).getShayariText());
        assertEquals("Motivation", db.getShayariModels().get(0).getShayariCategory());

        // With nothing new on the server, this fetch sends no broadcast, so the test waits on the
        // dispatcher and the count stays at 2.
        fetch();
        awaitFetch();
        assertEquals(11, db.getShayariModels().size());
        assertEquals(2, refreshes);
    }

    @Test
    public void serverErrorsChangeNothing() throws Exception {
        DbHelper db = DbHelper.getInstance(app);
        // A missing JSON file and then a stopped server: neither fetch may add categories or
        // shayaris.
        new File(serverData, "categories.json").delete();
        fetch();
        awaitFetch();
        server.stop();
        fetch();
        awaitFetch();
        assertEquals(10, db.getCategoryModels().size());
        assertTrue(db.getShayariModels().isEmpty());
    }
}
