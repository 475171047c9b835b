/*
 * Acts as the home menu: six tiles open the theme store, ringtone, wallpaper, settings, language
 * and fancy font screens, with a native ad on the page. One click handler maps the clicked tile to
 * an Intent, stores it in pendingIntent and asks AdManager to show an interstitial. The target
 * activity starts only when that ad's close callback runs. Pressing back opens an exit dialog
 * instead of closing the screen.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.dialogs.ExitDialog;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public ConstraintLayout themesItem;
    public ConstraintLayout ringtoneItem;
    public ConstraintLayout wallpaperItem;
    public LinearLayoutCompat languageItem;
    public LinearLayoutCompat fancyFontItem;
    public LinearLayoutCompat settingsItem;

    /**
     * Kept as a field so the ad close callback, which runs later, can read the Intent chosen by
     * the click; it keeps its last value between clicks.
     */
    public Intent pendingIntent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdManager.getInstance(this).loadNative(findViewById(R.id.adsNative), AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);

        themesItem = findViewById(R.id.am_cl_themes);
        ringtoneItem = findViewById(R.id.am_cl_ringtone);
        wallpaperItem = findViewById(R.id.am_cl_wallpaper);
        languageItem = findViewById(R.id.am_ll_language);
        fancyFontItem = findViewById(R.id.am_ll_fancy_font);
        settingsItem = findViewById(R.id.am_ll_settings);

        themesItem.setOnClickListener(this);
        ringtoneItem.setOnClickListener(this);
        wallpaperItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        fancyFontItem.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new ExitDialog(this);
        // Replaces the dialog window's default background with a transparent one, so only the
        // dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The checks are independent ifs; each tile matches exactly one, so only one Intent is
        // chosen per click.
        if (view == themesItem) {
            pendingIntent = new Intent(MainActivity.this, ThemeStoreActivity.class);
        }
        if (view == languageItem) {
            pendingIntent = new Intent(MainActivity.this, LanguageActivity.class);
        }
        if (view == wallpaperItem) {
            pendingIntent = new Intent(MainActivity.this, WallpaperMainActivity.class);
        }
        if (view == ringtoneItem) {
            pendingIntent = new Intent(MainActivity.this, RingtoneMainActivity.class);
        }
        if (view == settingsItem) {
            pendingIntent = new Intent(MainActivity.this, SettingsActivity.class);
        }
        if (view == fancyFontItem) {
            pendingIntent = new Intent(MainActivity.this, FancyFontActivity.class);
        }
        if (pendingIntent != null) {
            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCloseListener() {
                @Override
                public void onClosed() {
                    startActivity(pendingIntent);
                }
            }, false, AdManager.innerClickCntSwAd);
        }
    }
}
