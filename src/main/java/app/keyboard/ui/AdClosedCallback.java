/*
 * On dismissal, clears the shared AppOpenManager.isShowingAd flag and then asks the stored manager
 * to load another ad.
 */
package app.keyboard.ui;

import com.midavia.all_keyboard_theam.Util.AppOpenManager;

import ads.AdDismissListener;

public class AdClosedCallback implements AdDismissListener {
	public final AppOpenManager manager;

	public AdClosedCallback(AppOpenManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdDismissed() {
		AppOpenManager.isShowingAd = false;
		this.manager.loadAd();
	}
}
