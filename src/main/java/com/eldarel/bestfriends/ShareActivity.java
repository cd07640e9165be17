package com.eldarel.bestfriends;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import static com.eldarel.bestfriends.utils.IntentConstants.IMAGE_PATH;

/**
 * Shows the saved picture at the imageUrl extra and shares it.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imageUrl = getIntent().getStringExtra(IMAGE_PATH);
        ((ImageView) findViewById(R.id.imgvShare)).setImageBitmap(BitmapFactory.decodeFile(imageUrl));
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                new File(imageUrl)));
        startActivity(Intent.createChooser(shareIntent, "Share.."));
    }
}
