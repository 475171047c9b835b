/*
 * Shows a two-column wallpaper grid with a banner ad, a back button and a POST request whose reply
 * and error go to listeners built with this activity. The layout is set first so the banner, list
 * and back views can be found. The request is queued last, after the adapter and layout manager
 * exist.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

import app.callbacks.ButtonClickListener;
import app.callbacks.WallpaperErrorListener;
import app.callbacks.WallpaperSpanSizeLookup;

import app.gallery.WallpaperAdapter;

import listeners.WallpaperResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Wallpaper4KActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    /**
     * Starts empty; onCreate itself never adds to it.
     */
    public List<String> wallpapers = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper4k);
        AdManager.getInstance(Wallpaper4KActivity.this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);
        recyclerView = findViewById(R.id.rv_4k_wallpaper);
        adapter = new WallpaperAdapter(this, 2);

        recyclerView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        // Column widths for each item come from a lookup given this activity, so an item can span
        // one or both of the two columns.
        gridLayoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(Wallpaper4KActivity.this));
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.back).setOnClickListener(new ButtonClickListener(Wallpaper4KActivity.this));

        JsonObjectRequest wallpaperRequest = new JsonObjectRequest(
                Request.Method.POST,
                "https://wallpapers.example/api/get_wallpaper.php",
                null,
                new WallpaperResponseListener(Wallpaper4KActivity.this),
                new WallpaperErrorListener(Wallpaper4KActivity.this)
        );

        // A new Volley queue is made and started each time the activity is created. Volley
        // delivers the reply on the main thread, where the listeners can touch views.
        Volley.newRequestQueue(Wallpaper4KActivity.this).add(wallpaperRequest);

    }
}
