/*
 * Updates the splash activity's loadStatus from two overrides. a() records Closed and then calls
 * openMainIfReady; c() records Visible.
 */
package app.splash;

import com.mirilio.smart.screen.splash.SplashActivity;

import d.g.b.d.a.k;

public class SplashAdListener extends k {
  public final SplashActivity activity;

  @Override
  public void a() {
    this.activity.loadStatus = SplashActivity.LoadState.Closed;
    this.activity.openMainIfReady();
  }

  @Override
  public void c() {
    this.activity.loadStatus = SplashActivity.LoadState.Visible;
  }

  public SplashAdListener(SplashActivity activity) {
    this.activity = activity;
  }
}
