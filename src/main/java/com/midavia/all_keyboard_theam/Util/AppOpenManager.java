/*
 * Manages a full-screen app-open ad. It tracks the latest started or resumed activity, loads an ad
 * when the ad settings allow, and shows it when the process comes to the foreground or when a
 * caller asks. isShowingAd is static and shared with the callbacks, so a second show cannot start
 * while one runs. appAd and loadTime together decide whether a cached ad can still be used. When
 * no cached ad can be shown and the custom setting is 1, AdManager's own app-open ad is used
 * instead.
 */
package com.midavia.all_keyboard_theam.Util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.lifecycle.LifecycleObserver;

import com.midavia.all_keyboard_theam.Activity.SplashActivity;

import java.util.Date;

import ads.AdManager;
import ads.AdDismissListener;

import app.keyboard.ui.OnShowAdCompleteListener;
import app.keyboard.ui.AppOpenAdCallback;
import app.keyboard.ui.AdClosedCallback;

import adsdk.AdCallbackBase;
import adsdk.LoadError;
import adsdk.LoadRequest;
import adsdk.ShowError;

import appopen.OpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public OpenAd appAd = null;
    public OpenAd.LoadCallback loadCallback;
    /**
     * Static, so it is shared across instances and read by callbacks. It is set true before a show
     * starts, which keeps onStart and showAdIfAvailable from starting another.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    public final KeyboardApp application;
    /**
     * Epoch milliseconds when appAd was stored; it only means something while appAd is not null.
     */
    public long loadTime = 0;

    /**
     * Because registration happens in the constructor, activity tracking and the foreground
     * ON_START event begin as soon as the manager exists.
     */
    public AppOpenManager(KeyboardApp keyboardApp) {
        this.application = keyboardApp;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Status 0 turns ads off. Only status 1, with admob status 1 and no fresh cached ad, goes
        // on to a load; other statuses fall through without loading.
        if (AdManager.adShowStatus == 0) {
            return;
        }
        if (AdManager.appOpen1Id == null) {
            return;
        }
        if (AdManager.appOpen1Id.isEmpty()) {
            return;
        }
        if (AdManager.adShowStatus == 1) {
            if (AdManager.admobShowAdStatus != 1)
                return;
            if (isAdAvailable()) {
                return;
            }
            loadCallback = new OpenAd.LoadCallback() {
                @Override
                public void onLoaded(Object ad) {
                    appAd = (OpenAd) ad;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onFailed(LoadError loadAdError) {
                }
            };

            LoadRequest.Builder builder = new LoadRequest.Builder();
            // A load waits at most 10000 ms (10 s).
            builder.options.timeoutMillis = 10000;
            LoadRequest request = new LoadRequest(builder);
            OpenAd.load(application, AdManager.appOpen1Id, request, 1, loadCallback);
        }
    }

    public boolean isAdAvailable() {
        // a loaded ad is only used within four hours
        return appAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Returns when no activity is tracked or the splash screen is in front.
        if (currentActivity == null || currentActivity instanceof SplashActivity) {
            return;
        }
        if (!isShowingAd) {
            if (!isShowingAd && isAdAvailable()) {
                AppOpenAdCallback contentCallback = new AppOpenAdCallback(AppOpenManager.this);
                appAd.setCallback(contentCallback);
                appAd.show(currentActivity);
            } else {
                if (AdManager.adShowStatus == 1) {
                    if (AdManager.customShowAdStatus == 1) {
                        // The flag is set before the custom ad loads, so a repeat onStart during
                        // it does nothing.
                        isShowingAd = true;
                        AdClosedCallback closedCallback = new AdClosedCallback(AppOpenManager.this);
                        AdManager.getInstance(currentActivity).loadAppOpenAd(currentActivity, closedCallback);
                    } else {
                        // Without a cached ad, the foreground event only starts a load, so an ad
                        // appears on a later ON_START.
                        loadAd();
                    }
                } else {
                    loadAd();
                }
            }
        }
    }

    /**
     * Every path calls onShowAdComplete() once: after dismissal, after a failed show, or at once
     * when no ad is shown.
     */
    public final void showAdIfAvailable(final OnShowAdCompleteListener callback) {
        if (!isShowingAd && isAdAvailable()) {
            AdCallbackBase fullScreenContentCallback = new AdCallbackBase() {
                @Override
                public void onDismissed() {
                    // A shown ad is used up: clear it, release the flag, preload the next one,
                    // then hand control back.
                    appAd = null;
                    isShowingAd = false;
                    loadAd();
                    callback.onShowAdComplete();
                }

                @Override
                public void onShowFailed(ShowError adError) {
                    // The ad that failed is dropped, so the next loadAd fetches a new one.
                    appAd = null;
                    // Same fallback as when no ad was cached: the custom ad if it is enabled,
                    // otherwise completion at once.
                    if (AdManager.adShowStatus == 1) {
                        if (AdManager.customShowAdStatus == 1) {
                            isShowingAd = true;
                            AdManager.getInstance(currentActivity).loadAppOpenAd(
                                    currentActivity,
                                    new AdDismissListener() {
                                        @Override
                                        public void onAdDismissed() {
                                            isShowingAd = false;
                                            callback.onShowAdComplete();

                                        }
                                    }
                            );
                        } else {
                            callback.onShowAdComplete();
                        }
                    } else {
                        callback.onShowAdComplete();
                    }
                }

                @Override
                public void onShown() {
                    // The flag is set only once the ad is on screen, so an onStart during the show
                    // does nothing.
                    isShowingAd = true;
                }
            };
            appAd.setCallback(fullScreenContentCallback);
            appAd.show(currentActivity);
        } else {
            // For example, status 1 with custom status 1 shows AdManager's ad and completes when
            // it is dismissed. Status 1 with another custom status, or any other status, completes
            // at once without loading.
            if (AdManager.adShowStatus == 1) {
                if (AdManager.customShowAdStatus == 1) {
                    isShowingAd = true;
                    AdManager.getInstance(currentActivity).loadAppOpenAd(
                            currentActivity,
                            new AdDismissListener() {
                                @Override
                                public void onAdDismissed() {
                                    isShowingAd = false;
                                    callback.onShowAdComplete();

                                }
                            }
                    );
                } else {
                    callback.onShowAdComplete();
                }
            } else {
                callback.onShowAdComplete();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target, so shows go to the activity in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, so onStart does nothing until another activity
        // starts.
        currentActivity = null;
    }
}
