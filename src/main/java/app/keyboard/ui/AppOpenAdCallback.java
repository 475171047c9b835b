package app.keyboard.ui;

import com.midavia.all_keyboard_theam.Util.AppOpenManager;

public class AppOpenAdCallback extends w5.j_2 {
	public final AppOpenManager manager;

	public AppOpenAdCallback(AppOpenManager manager) {
		this.manager = manager;
	}

	@Override
	public void b(w5.a_2 error) {
		// The ad that failed to show is dropped, so the next loadAd fetches a new one.
		manager.appAd = null;
	}

	@Override
	public void c() {
		// Sets the shared showing flag.
		AppOpenManager.isShowingAd = true;
	}

	@Override
	public void a() {
		// Drops the used ad and clears the flag before asking for a new one.
		manager.appAd = null;
		AppOpenManager.isShowingAd = false;
		manager.loadAd();
	}
}
