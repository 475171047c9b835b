/*
 * Carries out the splash callbacks. openNextScreen reads the app-level AppOpenManager and
 * AdManager's static flags, then chooses one of four paths: show an app-open ad that is already
 * loaded, load one, load a custom ad, or show no ad. restartSplash relaunches the splash screen.
 * The two dialog builders show a prompt that cannot be cancelled, and its button opens a link
 * through InstallLinkListener or UpdateLinkListener.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ads.AdManager;
import ads.SplashCallback;
import app.keyboard.ui.OnShowAdCompleteListener;
import app.keyboard.ui.AdLoadCallback;
import app.keyboard.ui.AdRedirectCallback;
import com.midavia.all_keyboard_theam.Activity.SplashActivity;
import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.AppOpenManager;
import com.midavia.all_keyboard_theam.Util.KeyboardApp;

/**
 * Splash screen callbacks: runs the app-open ad flow and shows the install/update dialogs.
 */
public class SplashFlowController implements SplashCallback {

  public final SplashActivity activity;

  public SplashFlowController(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * finishStep is the shared finishing step: hide the progress bar, then call initAds. Each branch
   * below either runs it or hands it to an ad callback.
   */
  @Override
  public void openNextScreen() {

    // The manager comes from the application object, so the application context must be a
    // KeyboardApp. The same reference is also stored on the activity.
    activity.appOpenManager = ((KeyboardApp) activity.getApplicationContext()).appOpenManager;
    AppOpenManager manager = activity.appOpenManager;
    if (manager != null) {
      OnShowAdCompleteListener finishStep = new OnShowAdCompleteListener() {
        @Override
        public void onShowAdComplete() {
          activity.progressBar.setVisibility(View.GONE);
          activity.initAds();
        }
      };
      String adId = AdManager.appOpen1Id;
      // This path needs a non-empty app-open id, and both adShowStatus and admobShowAdStatus must
      // equal 1. A null or empty id falls through to the custom-ad check.
      if (adId != null && !adId.isEmpty() && AdManager.adShowStatus == 1 && AdManager.admobShowAdStatus == 1) {
        if (manager.isAdAvailable()) {
          // A loaded ad is shown at once, and finishStep is handed to the show call.
          manager.showAdIfAvailable(finishStep);
        } else {
          // The load callback is built with the manager and finishStep. It is stored on the
          // manager before the load request below is sent with it.
          manager.loadCallback = new AdLoadCallback(manager, finishStep);
          w5.e_2.a_2 builder = new w5.e_2.a_2();
          builder.a.m = 10000;
          w5.e_2 request = new w5.e_2(builder);
          String adUnitId = AdManager.appOpen1Id;
          y5.a_2.a(manager.application, adUnitId, request, 1, manager.loadCallback);
        }
      } else if (AdManager.adShowStatus == 1 && AdManager.customShowAdStatus == 1) {
        // isShowingAd is set before the custom ad loads. AdRedirectCallback receives finishStep
        // along with the manager.
        AppOpenManager.isShowingAd = true;
        AdManager.getInstance(manager.currentActivity).loadAppOpenAd(manager.currentActivity, new AdRedirectCallback(manager, finishStep));
      } else {
        // No ad path is enabled, so the finishing step runs right away.
        finishStep.onShowAdComplete();
      }
    } else {
      // With no manager, no ad is tried. initAds runs before the progress bar is hidden, which is
      // the reverse of finishStep's order.
      activity.initAds();
      activity.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void restartSplash() {
    // Starts a new SplashActivity and finishes this one, so this instance does not stay behind it.
    activity.startActivity(new Intent(activity, SplashActivity.class));
    activity.finish();
  }

  public void showInstallDialog(String link) {
      SplashActivity activity = this.activity;
      Dialog dialog = new Dialog(activity);
      // The dialog cannot be cancelled: back presses and outside taps do not close it. The button
      // only opens the link, so the dialog stays up.
      dialog.setCancelable(false);
      View dialogView = activity.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
      dialog.setContentView(dialogView);
      TextView actionButton = dialogView.findViewById(R.id.update);
      TextView titleView = dialogView.findViewById(R.id.txt_title);
      TextView descriptionView = dialogView.findViewById(R.id.txt_decription);
      actionButton.setText("Install Now");
      titleView.setText("Install our new app now and enjoy");
      descriptionView.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
      actionButton.setOnClickListener(new InstallLinkListener(activity, link));
      dialog.create();
      dialog.show();
      Window window = dialog.getWindow();
      // Width and background are set after show(). The full-width layout and transparent window
      // let the inflated view's own shape show.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void showUpdateDialog(String url) {
    SplashActivity activity = this.activity;
    Dialog dialog = new Dialog(activity);
    dialog.setCancelable(false);
    View dialogView = activity.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
    dialog.setContentView(dialogView);
    TextView actionButton = dialogView.findViewById(R.id.update);
    TextView titleView = dialogView.findViewById(R.id.txt_title);
    TextView descriptionView = dialogView.findViewById(R.id.txt_decription);
    actionButton.setText("Update Now");
    titleView.setText("Update our new app now and enjoy");
    descriptionView.setText("");
    // The update variant hides the description entirely instead of leaving an empty gap.
    descriptionView.setVisibility(View.GONE);
    // Uses the same layout and window setup as the install dialog; only the texts and the link
    // listener differ.
    actionButton.setOnClickListener(new UpdateLinkListener(activity, url));
    dialog.create();
    dialog.show();
    Window window = dialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }
}
