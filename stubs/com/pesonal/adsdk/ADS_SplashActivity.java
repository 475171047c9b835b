// Stand-in for the ad SDK's splash base activity: the no-internet dialog state and a connectivity check.
package com.pesonal.adsdk;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    public static boolean needInternet;
    public Dialog dialog;
    public Handler handler;
    public Runnable retryRunnable;
    public boolean internetConnected;
    public String settingsUrl;
    // Timeout of the settings request, in ms.
    public int timeoutMs = 10000;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
