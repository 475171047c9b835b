/*
 * Requests the app's permissions through a button, records the screen size, and moves on to the
 * keyboard enabling screen once a result arrives.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.callbacks.ActionClickListener;

import app.keyboard.ui.AppSettings;
import app.keyboard.ui.SharedState;

public class PermissionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        AdManager.getInstance(this).loadNative(findViewById(R.id.adsNative), AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);

        ((RelativeLayout) findViewById(R.id.btn_permission)).setOnClickListener(new ActionClickListener(this));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Full display size in pixels is stored in AppSettings for other screens to read.
        AppSettings.screenHeight = metrics.heightPixels;
        AppSettings.screenWidth = metrics.widthPixels;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only results for request code 111 with a non-empty result array. Indexes 1 and 2
        // are also read, so the request must list at least three permissions.
        if (requestCode == 111 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The shared flag is set when either of the first two permissions was granted.
                SharedState.isActive = true;
            } else {
                SharedState.isActive = false;
            }

            int audioResult = grantResults[2];
            // The next screen opens whether or not anything was granted, and this one is finished
            // so back does not return to it.
            startActivity(new Intent(PermissionActivity.this, KeyboardEnableActivity.class));
            finish();
        }
    }
}
