/*
 * Fills a two-column grid from a fixed list of bundled drawable wallpapers, with a banner ad, a
 * back button and a tappable area for new wallpapers. onCreate builds the adapter's items itself:
 * each drawable becomes a wallpaper item, with one extra single-view entry mixed in. The span
 * lookup then decides how wide each entry is.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import java.util.ArrayList;

import ads.AdManager;

import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.WallpaperMainSpanSizeLookup;

import app.gallery.WallpaperAdapter;

import app.keyboard.ui.SingleViewType;

public class WallpaperMainActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public ConstraintLayout newWallpaperLayout;

    /**
     * The order here is the order shown. Adding a 21st wallpaper would bring a second extra entry
     * before it.
     */
    public int[] wallpaperIds = {
            R.drawable.wallpaper_01,
            R.drawable.wallpaper_02,
            R.drawable.wallpaper_03,
            R.drawable.wallpaper_04,
            R.drawable.wallpaper_05,
            R.drawable.wallpaper_06,
            R.drawable.wallpaper_07,
            R.drawable.wallpaper_08,
            R.drawable.wallpaper_09,
            R.drawable.wallpaper_10,
            R.drawable.wallpaper_11,
            R.drawable.wallpaper_12,
            R.drawable.wallpaper_13,
            R.drawable.wallpaper_14,
            R.drawable.wallpaper_15,
            R.drawable.wallpaper_16,
            R.drawable.wallpaper_17,
            R.drawable.wallpaper_18
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_main);
        AdManager.getInstance(WallpaperMainActivity.this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);

        recyclerView = findViewById(R.id.aw_rv_wallpaper);
        newWallpaperLayout = findViewById(R.id.aw_cl_new_wallpaper);

        adapter = new WallpaperAdapter(this, 1);
        recyclerView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new WallpaperMainSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter.items = new ArrayList<>();
        for (int i = 0; i < wallpaperIds.length; i++) {
            // an extra entry goes in before every tenth wallpaper
            if (i > 0 && i % 10 == 0) {
                adapter.items.add(new SingleViewType());
            }
            WallpaperAdapter.WallpaperItem item = adapter.new WallpaperItem();
            item.resId = wallpaperIds[i];
            // Each wallpaper item gets view type 2, which sets it apart from the inserted
            // single-view entry.
            item.viewType = 2;
            adapter.items.add(item);
        }


        findViewById(R.id.back).setOnClickListener(new ButtonClickListener(WallpaperMainActivity.this));
        // Taps on the new-wallpaper area and on back are handled by listeners given this activity.
        newWallpaperLayout.setOnClickListener(new ActionClickListener(WallpaperMainActivity.this));
    }
}
