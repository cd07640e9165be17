package com.eldarel.bestfriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import com.eldarel.bestfriends.adapters.SectionsPagerAdapter;
import com.eldarel.bestfriends.fragments.ShayariFragment;
import com.eldarel.bestfriends.helper.DbConstants;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.ShayariModel;

import java.util.ArrayList;

import static com.eldarel.bestfriends.utils.IntentConstants.SHAYARI_ID;
import static com.eldarel.bestfriends.utils.IntentConstants.SHAYARI_TEXT;

/**
 * Pages through the shayaris of the given shayari's category, opened at that shayari, to like,
 * share or put one on a picture.
 */
public class ShayariActivity extends AppCompatActivity implements View.OnClickListener {

    private DbHelper dbHelper;
    private ArrayList<ShayariModel> shayariModels;
    private ViewPager viewPager;
    private Button btnLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);
        dbHelper = DbHelper.getInstance(this);
        int shayariId = Integer.parseInt(getIntent().getStringExtra(SHAYARI_ID));
        shayariModels = dbHelper.getShayariModelsByCat(dbHelper.getShayariModel(shayariId).getShayariCategory());
        SparseArray<ShayariFragment> fragments = new SparseArray<>();
        int current = 0;
        for (int pos = 0; pos < shayariModels.size(); pos++) {
            fragments.put(pos, ShayariFragment.newInstance(String.valueOf(shayariModels.get(pos).getShayariId())));
            if (shayariModels.get(pos).getShayariId() == shayariId) {
                current = pos;
            }
        }
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(current);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showLike();
            }
        });
        btnLike = findViewById(R.id.btnLike);
        btnLike.setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnPicture).setOnClickListener(this);
        showLike();
    }

    /**
     * The shown shayari as the database holds it now.
     */
    private ShayariModel shownShayari() {
        return dbHelper.getShayariModel(shayariModels.get(viewPager.getCurrentItem()).getShayariId());
    }

    private void showLike() {
        btnLike.setText(shownShayari().getShayariFav() == DbConstants.SHAYARI_LIKE ? "Liked" : "Like");
    }

    @Override
    public void onClick(View v) {
        ShayariModel model = shownShayari();
        switch (v.getId()) {
            case R.id.btnLike:
                dbHelper.updateShayariFav(model.getShayariId(), model.getShayariFav() == DbConstants.SHAYARI_LIKE
                        ? DbConstants.SHAYARI_DISLIKE : DbConstants.SHAYARI_LIKE);
                showLike();
                break;
            case R.id.btnShare:
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, model.getShayariText());
                startActivity(Intent.createChooser(shareIntent, "Share.."));
                dbHelper.updateShareCount(model.getShareCount() + 1, model.getShayariId());
                break;
            case R.id.btnPicture:
                startActivity(new Intent(this, ShayariImageActivity.class).putExtra(SHAYARI_TEXT, model.getShayariText()));
                break;
        }
    }
}
