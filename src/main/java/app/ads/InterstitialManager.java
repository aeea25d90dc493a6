/*
 * Sets up the ads library once per process and then holds two interstitial loaders, one for the
 * splash screen and one for all other screens. updateAdIds reads ad unit ids from a remote config
 * object and starts both loaders. showInterstitial either shows the chosen loader's ready ad
 * through a wrapping callback, or, when no ad is ready or the app is in the background, calls the
 * listener's a() at once and starts a reload. Nothing can load until updateAdIds has set an id,
 * because the loaders skip loading without one.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.util.AppUtils;

import d.g.b.d.a.k;
import d.g.b.d.a.o;
import d.g.b.d.f.b_2;
import d.g.b.d.h.a.d20;
import d.g.b.d.h.a.dq;
import d.g.b.d.h.a.eq;
import d.g.b.d.h.a.ho;
import d.g.b.d.h.a.kz;
import d.g.b.d.h.a.on;
import d.g.b.d.h.a.pn;
import d.g.b.d.h.a.qr;
import d.g.b.d.h.a.sq;
import d.g.b.d.h.a.y10;
import d.g.d.w.g_2;
import app.ads.core.DismissCallback;
import app.ads.core.InterstitialLoader;

public class InterstitialManager {

    public final InterstitialLoader startLoader;
    public final InterstitialLoader interLoader;

    public InterstitialManager(CleanMasterApp cleanMasterApp) {

        // initialize the Mobile Ads SDK once
        eq mobileAdsManager = eq.a();
        // The lock on b and the d_5 and e checks stop a second or concurrent construction from
        // repeating the setup. d_5 is set before the work starts, so a failure part-way through
        // still counts as started.
        synchronized (mobileAdsManager.b) {
            if (!mobileAdsManager.d_5 && !mobileAdsManager.e) {
                mobileAdsManager.d_5 = true;
                try {
                    if (y10.b == null) {
                        y10.b = new y10();
                    }
                    y10.b.a(cleanMasterApp, null);
                    mobileAdsManager.c(cleanMasterApp);
                    mobileAdsManager.c.I2(new d20());
                    mobileAdsManager.c.h();
                    mobileAdsManager.c.F2(null, new b_2<>(null));
                    // The configuration f is pushed only when its field a or its field b differs
                    // from -1. A failure here is logged and setup continues.
                    if (mobileAdsManager.f.a != -1 || mobileAdsManager.f.b != -1) {
                        o config = mobileAdsManager.f;
                        try {
                            mobileAdsManager.c.Q0(new sq(config));
                        } catch (RemoteException e) {
                            AppUtils.logAdError("Unable to set request configuration parcel.", e);
                        }
                    }
                    qr.a(cleanMasterApp);
                    // When the flag read through on.d.c for qr.c3 is false and the string from b()
                    // does not end in "0", a warning is logged and a dq object is stored in g.
                    if (!on.d.c.a(qr.c3).booleanValue() && !mobileAdsManager.b().endsWith("0")) {
                        AppUtils.logAdWarning("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsManager.g = new dq(mobileAdsManager);
                    }
                } catch (RemoteException e2) {
                    // A RemoteException from any setup step above is only logged; the loaders
                    // below are still created.
                    AppUtils.logAdError("MobileAdsSettingManager initialization failed", e2);
                }
            }
        }

        // Both loaders start with no ad unit id, so neither requests an ad until updateAdIds sets
        // one.
        startLoader = new InterstitialLoader(cleanMasterApp);
        interLoader = new InterstitialLoader(cleanMasterApp);
    }

    public void updateAdIds(g_2 remoteConfig) {

        String idInter = remoteConfig.e("key_ad_inter");
        String idInterStart = remoteConfig.e("key_ad_inter_start");
        String idNative = remoteConfig.e("key_ad_native");

        Log.i("TAG_NEW_ADS", "ID INTER = " + idInter + " , ID INTER START = "
                + idInterStart + " , ID NATIVE = " + idNative);

        // The splash loader gets the start id and the general loader gets the other id; the native
        // id is only logged. If an id is null, loadIfNeeded does nothing for that loader.
        startLoader.adUnitId = idInterStart;
        startLoader.loadIfNeeded();
        interLoader.adUnitId = idInter;
        interLoader.loadIfNeeded();
    }

    public void showInterstitial(Activity activity, k adListener, boolean fromSplashScreen) {
        InterstitialLoader loader;
        if (fromSplashScreen) {
            loader = startLoader;
        } else {
            loader = interLoader;
        }
        // An ad is shown only if one is loaded and the app is in the foreground; otherwise the
        // else branch below answers the caller straight away.
        if (loader.interstitial != null && CleanMasterApp.isAppInForeground()) {
            // register the full-screen callback on the loaded ad, then show it
            InterstitialLoader.FullScreenCallback fullScreenCallback = loader.new FullScreenCallback(adListener);
            kz interstitialImpl = (kz) loader.interstitial;
            try {
                ho remoteAd = interstitialImpl.c;
                if (remoteAd != null) {
                    // The wrapper is registered on the loaded ad's field c. If c is null or the
                    // remote call throws, the ad below is still shown, just without the wrapper.
                    remoteAd.V2(new pn(fullScreenCallback));
                }
            } catch (RemoteException e) {
                AppUtils.logAdWarning("#007 Could not call remote method.", e);
            }
            loader.interstitial.b(activity);
        } else {
            // With no ad to show, the listener's a() is called at once, which is the same method
            // FullScreenCallback forwards to; a load is then started so an ad may be ready next
            // time.
            adListener.a();
            loader.loadIfNeeded();
        }
    }

    public void showInterstitialThen(Activity activity, DismissCallback callback) {
        // Always uses the general loader, never the splash one, and wraps the callback so that it
        // runs when the ad is dismissed or cannot be shown.
        showInterstitial(activity, new CallbackAdListener(this, callback), false);
    }
}
