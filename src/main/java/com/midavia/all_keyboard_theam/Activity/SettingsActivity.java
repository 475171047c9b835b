/*
 * Shows five keyboard toggles and a link to the key height screen. Each checkbox starts from the
 * static AppSettings values. Tapping a row flips its box, writes the new state into the default
 * SharedPreferences under that toggle's own key, and copies it back into AppSettings, so both hold
 * the same value without a reload. The key height row opens KeyBoardHeightActivity only after an
 * interstitial closes. Banner and native ads load when the screen is created.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.callbacks.ActionClickListener;

import app.keyboard.ui.AppSettings;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public CheckBox autoCapitalCheck;
    public ConstraintLayout autoCapitalLayout;
    public CheckBox popupCheck;
    public ConstraintLayout popupLayout;
    /**
     * One editor from the default preferences, reused by every toggle; each branch calls apply(),
     * which writes asynchronously.
     */
    public SharedPreferences.Editor prefsEditor;
    public CheckBox soundCheck;
    public ConstraintLayout soundLayout;
    public ConstraintLayout keyHeightLayout;
    public CheckBox suggestionCheck;
    public ConstraintLayout suggestionLayout;
    public CheckBox vibrateCheck;
    public ConstraintLayout vibrateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);
        AdManager.getInstance(this).loadNative(findViewById(R.id.adsNative), AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);

        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        this.autoCapitalLayout = findViewById(R.id.as_cl_auto_capital);
        this.popupLayout = findViewById(R.id.as_cl_popup);
        this.vibrateLayout = findViewById(R.id.as_cl_vibrate);
        this.soundLayout = findViewById(R.id.as_cl_sound);
        this.suggestionLayout = findViewById(R.id.as_cl_suggestion);
        this.keyHeightLayout = findViewById(R.id.as_cl_key_height);
        this.autoCapitalCheck = findViewById(R.id.iv_check_auto_capital);
        this.popupCheck = findViewById(R.id.iv_check_popup);
        this.vibrateCheck = findViewById(R.id.iv_check_vibrate);
        this.soundCheck = findViewById(R.id.iv_check_sound);
        this.suggestionCheck = findViewById(R.id.iv_check_suggestion);
        // Initial states come from AppSettings, not from preferences, so the boxes show whatever
        // the static fields held when the screen opened.
        this.autoCapitalCheck.setChecked(AppSettings.capsEnabled);
        this.suggestionCheck.setChecked(AppSettings.suggestionEnabled);
        this.popupCheck.setChecked(AppSettings.previewEnabled);
        this.vibrateCheck.setChecked(AppSettings.vibrationEnabled);
        this.soundCheck.setChecked(AppSettings.soundEnabled);
        // Clicks are taken on the whole row; onClick compares the clicked view with these fields
        // to find which toggle was hit.
        this.autoCapitalLayout.setOnClickListener(this);
        this.popupLayout.setOnClickListener(this);
        this.vibrateLayout.setOnClickListener(this);
        this.soundLayout.setOnClickListener(this);
        this.suggestionLayout.setOnClickListener(this);
        this.keyHeightLayout.setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Each toggle branch keeps one order: flip the box first, so the isChecked calls after it
        // read the new state for both the stored key and the static field. Example: caps on, tap
        // the row, the box becomes unchecked, capsEnable is stored as false and capsEnabled
        // becomes false.
        if (view == this.autoCapitalLayout) {
            this.autoCapitalCheck.setChecked(!this.autoCapitalCheck.isChecked());
            this.prefsEditor.putBoolean("capsEnable", this.autoCapitalCheck.isChecked());
            this.prefsEditor.apply();
            AppSettings.capsEnabled = this.autoCapitalCheck.isChecked();
        }
        if (view == this.suggestionLayout) {
            this.suggestionCheck.setChecked(!this.suggestionCheck.isChecked());
            this.prefsEditor.putBoolean("suggestionEnable", this.suggestionCheck.isChecked());
            this.prefsEditor.apply();
            AppSettings.suggestionEnabled = this.suggestionCheck.isChecked();
        }
        if (view == this.keyHeightLayout) {
            // The height screen is started only from onClosed, so it opens once the interstitial
            // step finishes and not directly from the tap.
            AdManager.getInstance(SettingsActivity.this).showInterstitialAd(SettingsActivity.this, new AdManager.AdCloseListener() {
                @Override
                public void onClosed() {
                    Intent intent = new Intent(SettingsActivity.this, KeyBoardHeightActivity.class);
                    startActivity(intent);
                }
            }, false, AdManager.innerClickCntSwAd);
        }
        // The popup row stores under prevEnable and drives AppSettings.previewEnabled.
        if (view == this.popupLayout) {
            this.popupCheck.setChecked(!this.popupCheck.isChecked());
            this.prefsEditor.putBoolean("prevEnable", this.popupCheck.isChecked());
            this.prefsEditor.apply();
            AppSettings.previewEnabled = this.popupCheck.isChecked();
        }
        if (view == this.soundLayout) {
            this.soundCheck.setChecked(!this.soundCheck.isChecked());
            this.prefsEditor.putBoolean("soundEnable", this.soundCheck.isChecked());
            this.prefsEditor.apply();
            AppSettings.soundEnabled = this.soundCheck.isChecked();
        }
        // The vibrate row stores under vibEnable; these key strings must match whatever reads the
        // preferences back into AppSettings.
        if (view == this.vibrateLayout) {
            this.vibrateCheck.setChecked(!this.vibrateCheck.isChecked());
            this.prefsEditor.putBoolean("vibEnable", this.vibrateCheck.isChecked());
            this.prefsEditor.apply();
            AppSettings.vibrationEnabled = this.vibrateCheck.isChecked();
        }
    }
}
