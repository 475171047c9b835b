/*
 * Dismissal listener that clears AppOpenManager.isShowingAd and then reports completion to the
 * stored listener. The AppOpenManager constructor argument is not kept.
 */
package app.keyboard.ui;

import com.midavia.all_keyboard_theam.Util.AppOpenManager;

import ads.AdDismissListener;

public class AdRedirectCallback implements AdDismissListener {
	public final OnShowAdCompleteListener callback;

	public AdRedirectCallback(AppOpenManager manager, OnShowAdCompleteListener callback) {
		this.callback = callback;
	}

	@Override
	public void onAdDismissed() {
		// The flag is cleared before completion is reported.
		AppOpenManager.isShowingAd = false;
		this.callback.onShowAdComplete();
	}
}
