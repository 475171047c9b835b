package com.midavia.all_keyboard_theam.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.callbacks.ActionClickListener;
import app.callbacks.ThemeSpanSizeLookup;

import app.gallery.ThemeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeStoreActivity extends BaseActivity implements ThemeAdapter.ItemMarker {
    public ImageView backButton;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayoutCompat showProgress;
    public ThemeAdapter themeAdapter;
    public RecyclerView themeRecycler;
    public List<ThemeItem> themeItems = new ArrayList<>();
    /**
     * Names pair with asset files by index in the order getAssets().list returns them, so there
     * must be no more theme files than these 16 names.
     */
    public String[] themeNames = {"Light Black", "Light White", "Dark Black", "Dark White", "Light Sky", "Blue Gradient", "Green Gradient", "Pink Gradient", "Red Gradient", "Black Orange", "Black Wolf", "Fire Tiger", "Super Leather", "Pure Wooden", "Black Shader", "Fancy Piano"};
    public String[] themeFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themestore);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);
        this.backButton = findViewById(R.id.back);
        this.showProgress = findViewById(R.id.ll_progrss);
        this.themeRecycler = findViewById(R.id.rvTheme);
        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        this.backButton.setOnClickListener(new ActionClickListener(this));
        try {
            // list returns the entry names inside themes, not full paths.
            this.themeFiles = getAssets().list("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.themeItems = new ArrayList<>();
        for (int i = 0; i < this.themeFiles.length; i++) {
            ThemeItem themeItem = new ThemeItem();
            themeItem.themePath = "file:///android_asset/themes/" + this.themeFiles[i];
            themeItem.themeName = this.themeNames[i];
            this.themeItems.add(themeItem);
        }
        ThemeAdapter adapter = new ThemeAdapter(this, this.themeItems);
        this.themeAdapter = adapter;
        this.themeRecycler.setAdapter(adapter);
        // Two columns, vertical orientation, not reversed. ThemeSpanSizeLookup decides how
        // many of the two columns each item spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        this.themeRecycler.setLayoutManager(gridLayoutManager);
        // The adapter receives this activity after it is attached to the recycler.
        this.themeAdapter.activity = this;
    }

    /**
     * Takes a View so it can serve as a click handler; it only delegates to onBackPressed.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * One grid entry: the display name and the asset URL.
     */
    public static class ThemeItem {
        public String themeName;
        public String themePath;

        public ThemeItem() {
        }
    }
}
