/*
 * Tells the splash activity that loading is complete by forwarding onLoaded to its onDataLoaded.
 */
package app.splash;

import com.mirilio.smart.screen.splash.SplashActivity;

import app.ads.core.LoadedCallback;

public final class SplashFinishListener implements LoadedCallback {
  public final SplashActivity activity;

  @Override
  public final void onLoaded() {
    this.activity.onDataLoaded();
  }

  public SplashFinishListener(SplashActivity activity) {
    this.activity = activity;
  }
}
