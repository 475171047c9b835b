// Stand-in for the Google Mobile Ads init manager (obfuscated): the init state that MobileAds.initialize works on.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adlog.AdLogEvent;
import adlog.AdLogListener;
import adsinternal.AdsRuntime;
import adsinternal.InitCompletionListener;
import adsinternal.MainThread;

public class h0_2 {
    private static h0_2 instance;

    // a: listeners waiting for init; b: lock; d: init running; e: init done; f: only null-checked; g: init status.
    public ArrayList<AdLogListener> a = new ArrayList<>();
    public Object b = new Object();
    public SettingManager c = new LocalSettingManager();
    public boolean d;
    public boolean e;
    public Object f = new Object();
    public AdLogEvent g;

    public static synchronized h0_2 a() {
        if (instance == null) {
            instance = new h0_2();
        }
        return instance;
    }

    public AdLogEvent c() {
        return g != null ? g : new AdsRuntime(this);
    }

    // The stand-in keeps no per-context state.
    public void d(Context context) {
    }

    // Version of the stand-in SDK.
    public String b() {
        return "1.0.0";
    }

    public interface SettingManager {
        void k1(Object listener) throws RemoteException;

        void J0(Object adapterCreator) throws RemoteException;

        void b() throws RemoteException;

        void R0(String adUnitId, Object context) throws RemoteException;
    }

    // In-process settings manager: initialisation has nothing to start, so it completes at once.
    private static class LocalSettingManager implements SettingManager {
        private Object initListener;

        public void k1(Object listener) {
            initListener = listener;
        }

        public void J0(Object adapterCreator) {
        }

        public void b() {
            if (initListener instanceof InitCompletionListener) {
                MainThread.handler.post((InitCompletionListener) initListener);
            }
        }

        public void R0(String adUnitId, Object context) {
        }
    }
}
