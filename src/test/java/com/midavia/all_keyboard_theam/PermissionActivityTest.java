/*
 * Checks the permission screen. Creating it records the display size in AppSettings. Its button
 * requests storage and audio permissions with code 111. A result where read storage is granted but
 * write is denied still sets SharedState.isActive, opens the keyboard-enable screen and finishes.
 * The static AdManager.instance and SharedState.isActive are reset first, so the isActive check
 * cannot pass on a value left by another test.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.midavia.all_keyboard_theam.Activity.KeyboardEnableActivity;
import com.midavia.all_keyboard_theam.Activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ads.AdManager;
import app.keyboard.ui.AppSettings;
import app.keyboard.ui.SharedState;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void buttonAsksForPermissionsAndTheResultOpensKeyboardEnable() {
        AdManager.instance = null;
        SharedState.isActive = false;
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The screen size is copied from the activity's display metrics when it is created.
        assertEquals(metrics.widthPixels, AppSettings.screenWidth);
        assertEquals(metrics.heightPixels, AppSettings.screenHeight);

        activity.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"};
        // assertArrayEquals compares element by element, so the requested order must be read,
        // write, record.
        assertArrayEquals(perms, request.requestedPermissions);

        // Write refused, read granted: storage still counts as active.
        activity.onRequestPermissionsResult(111, perms, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Grant, deny, grant for read, write and record: the read grant alone is enough for
        // isActive.
        assertTrue(SharedState.isActive);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyboardEnableActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes after starting the next one.
        assertTrue(activity.isFinishing());
    }
}
