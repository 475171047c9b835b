/*
 * Runs once per process, before any activity or service. It loads AppSettings first, so the static
 * fields hold stored values, then keeps the AppOpenManager in a field that lives as long as the
 * application.
 */
package com.midavia.all_keyboard_theam.Util;

import android.app.Application;

import app.keyboard.ui.AppSettings;

/**
 * The application: loads the keyboard settings and creates the app-open ad manager, which
 * registers itself for the activity and process lifecycles.
 */
public class KeyboardApp extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.load(this);
        appOpenManager = new AppOpenManager(this);
    }
}
