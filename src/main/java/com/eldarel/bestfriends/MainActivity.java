package com.eldarel.bestfriends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.eldarel.bestfriends.adapters.ShayariAdapter;
import com.eldarel.bestfriends.fragments.CategoryFragment;
import com.eldarel.bestfriends.fragments.FavouriteFragment;
import com.eldarel.bestfriends.fragments.ThemeFragment;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.presenter.DataPresenter;
import com.eldarel.bestfriends.services.NetworkChangeReceiver;
import com.eldarel.bestfriends.utils.MySharedPreference;
import com.eldarel.bestfriends.view.DataMvpView;

import java.util.ArrayList;

import static com.eldarel.bestfriends.utils.IntentConstants.INTENT_REFRESH_ADAPTER;
import static com.eldarel.bestfriends.utils.IntentConstants.SHAYARI_ID;

/**
 * Lists the shayaris of the saved category (all of them when none is saved), and opens the
 * category, theme and favourite dialogs.
 */
public class MainActivity extends AppCompatActivity implements DataMvpView,
        ShayariAdapter.OnShayariClickListener, View.OnClickListener {

    private DataPresenter presenter;
    private ShayariAdapter adapter;
    private ProgressBar progressBar;
    private NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.onResume();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBar);
        RecyclerView recyclerShayari = findViewById(R.id.recyclerShayari);
        recyclerShayari.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShayariAdapter(new ArrayList<ShayariModel>(), this);
        recyclerShayari.setAdapter(adapter);
        findViewById(R.id.btnCategory).setOnClickListener(this);
        findViewById(R.id.btnTheme).setOnClickListener(this);
        findViewById(R.id.btnFavourite).setOnClickListener(this);

        presenter = new DataPresenter(this);
        presenter.attachedView(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(INTENT_REFRESH_ADAPTER));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setData(ArrayList<ShayariModel> shayariModels) {
        adapter.swap(shayariModels);
    }

    @Override
    public void onShayariClick(View view, int position, ShayariModel shayari) {
        startActivity(new Intent(this, ShayariActivity.class).putExtra(SHAYARI_ID, String.valueOf(shayari.getShayariId())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCategory:
                CategoryFragment.getInstance().show(getSupportFragmentManager(), "category");
                break;
            case R.id.btnTheme:
                ThemeFragment.getInstance().show(getSupportFragmentManager(), "theme");
                break;
            case R.id.btnFavourite:
                FavouriteFragment.getInstance().show(getSupportFragmentManager(), "favourite");
                break;
        }
    }

    /**
     * Saves the picked category and reloads the list with it.
     */
    public void updateRecyclerView(String categoryName) {
        MySharedPreference.getInstance(this).setCategory(categoryName);
        presenter.onResume();
    }

    /**
     * Rebinds every row, which reads the saved colours again.
     */
    public void changeTheme() {
        adapter.notifyDataSetChanged();
    }
}
