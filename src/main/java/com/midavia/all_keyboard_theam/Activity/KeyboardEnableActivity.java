/*
 * Guides the user through enabling this app's keyboard and making it the default input method,
 * with a native ad on the screen. Each time window focus changes, the enabled and default states
 * are recomputed, so returning from a system settings screen refreshes the view. Until the
 * keyboard is enabled, both steps show as pending with an "Enable Keyboard" label. Once it is
 * enabled but not default, the first step is checked and the label reads "Switch Keyboard". Once
 * it is also the default, an interstitial is shown, and closing it opens MainActivity and ends
 * this screen.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.callbacks.ActionClickListener;

public class KeyboardEnableActivity extends BaseActivity {

    public TextView statusText;
    public TextView buttonTitle;
    public ImageView enableIcon;
    public ImageView switchIcon;

    public InputMethodManager inputMethodManager;
    public boolean isEnabled;
    public boolean isDefault;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_enable);

        AdManager.getInstance(this).loadNative(findViewById(R.id.adsNative), AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        enableIcon = findViewById(R.id.iv_enable);
        switchIcon = findViewById(R.id.iv_switch);
        buttonTitle = findViewById(R.id.tv_btn_title);
        statusText = findViewById(R.id.tv3);

        ((RelativeLayout) findViewById(R.id.btn_keyboard)).setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        isEnabled = false;
        if (inputMethodManager != null) {
            // Treats the keyboard as enabled if the text of the enabled input method list contains
            // this app's package name anywhere.
            isEnabled = inputMethodManager.getEnabledInputMethodList().toString()
                    .contains(getApplicationContext().getPackageName());
        }

        isDefault = false;
        if (inputMethodManager != null) {
            String currentInputMethod = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            ComponentName componentName = new ComponentName(getApplicationContext(), SimpleIME.class);
            // Counts as default only when the system setting for the current input method names
            // this package's SimpleIME component.
            isDefault = componentName.equals(ComponentName.unflattenFromString(currentInputMethod));
        }

        // State is computed on every focus change, but the views change only when focus is gained.
        if (hasFocus) {
            if (!isEnabled) {
                enableIcon.setImageResource(R.drawable.ic_round_2);
                switchIcon.setImageResource(R.drawable.ic_round_2);
                statusText.setText("Enable Keyboard");
                buttonTitle.setText(statusText.getText().toString());
            } else if (isDefault) {
                switchIcon.setImageResource(R.drawable.anable_check_round);
                AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCloseListener() {
                    @Override
                    public void onClosed() {
                        startActivity(new Intent(KeyboardEnableActivity.this, MainActivity.class));
                        finish();
                    }
                }, false, AdManager.innerClickCntSwAd);
            } else {
                enableIcon.setImageResource(R.drawable.anable_check_round);
                statusText.setText("Switch Keyboard");
                buttonTitle.setText(statusText.getText().toString());
            }
        }
    }
}
