/*
 * Receives results through the two overrides a and b. b stores the ad on the manager, stamps its
 * load time and retries showAdIfAvailable with the same completion callback. a either shows an
 * app-open ad through AdManager or reports completion at once.
 */
package app.keyboard.ui;

import com.midavia.all_keyboard_theam.Util.AppOpenManager;

import java.util.Date;

import ads.AdDismissListener;
import ads.AdManager;

public class AdLoadCallback extends y5.a_2.a_3 {
	public final AppOpenManager manager;
	public final OnShowAdCompleteListener callback;

	public AdLoadCallback(AppOpenManager manager, OnShowAdCompleteListener callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void a(w5.k_2 loadError) {
		AppOpenManager.isShowingAd = true;
		// The AdManager route is taken only when both status fields equal 1. Any other value
		// reports completion directly, without showing an ad.
		if (AdManager.adShowStatus == 1 && AdManager.customShowAdStatus == 1) {
			AppOpenManager.isShowingAd = true;
			AdManager.getInstance(this.manager.currentActivity).loadAppOpenAd(this.manager.currentActivity, new AdDismissListener() {
				@Override
				public void onAdDismissed() {
					AppOpenManager.isShowingAd = false;
					callback.onShowAdComplete();
				}
			});
		} else {
			this.callback.onShowAdComplete();
		}
	}

	@Override
	public void b(Object ad) {
		this.manager.appAd = (y5.a_2) ad;
		// Wall-clock milliseconds, kept on the manager next to appAd.
		this.manager.loadTime = (new Date()).getTime();
		this.manager.showAdIfAvailable(this.callback);
	}
}
