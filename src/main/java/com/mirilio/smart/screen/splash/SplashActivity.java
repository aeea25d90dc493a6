/*
 * Runs the splash screen: it shows an underlined privacy-policy link, slides in the content text,
 * and moves on to MainActivity once several independent signals line up. Three things feed
 * openMainIfReady: a 15-second timer that marks the content as loaded, onDataLoaded for the ad
 * load state, and onResume after the screen becomes visible again. The four public state fields
 * are shared between these callbacks and the ad listeners built here. openState keeps navigation
 * from being started twice, and onPause blocks any navigation while the screen is hidden.
 */
package com.mirilio.smart.screen.splash;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.main.MainActivity;

import app.ads.InterstitialManager;
import app.ads.core.InterstitialLoader;
import app.cleaner.core.base.FeatureHostActivity;
import app.splash.SplashAdListener;
import app.splash.SplashFinishListener;

public class SplashActivity extends FeatureHostActivity {

    /**
     * Both handlers run on the main thread. They are kept separate so that navigation posts and
     * the content timer are distinct queues, and onDestroy clears both of them.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    public VisibilityState visibility = VisibilityState.Visible;
    public LoadState loadStatus = LoadState.Loading;
    public ContentState contentState = ContentState.Loading;
    public OpenState openState = OpenState.NotOpening;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //Change color status bar
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.GRAY);
        }
        TextView tvLinkPrivacy = findViewById(R.id.tv_link_privacy);
        SpannableString content = new SpannableString(getString(R.string.link_privacy));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvLinkPrivacy.setText(content);
        tvLinkPrivacy.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://privacy.example/policy"));
            startActivity(i);
        });

        YoYo.with(Techniques.SlideInUp)
                .duration(2000)
                .playOn(findViewById(R.id.tv_content));

        // After 15 seconds the content counts as loaded even if no ad has arrived. In the Loading
        // state this is the only way to reach MainActivity.
        delayHandler.postDelayed(()->{
            contentState = ContentState.Loaded;
            openMainIfReady();
        }, 15000);

        final InterstitialManager interstitialManager =
                CleanMasterApp.instance.interstitialManager;
        final SplashFinishListener splashFinishListener =
                new SplashFinishListener(this);
        final InterstitialLoader loader = interstitialManager.startLoader;
        // Go on at once when an ad is already loaded, else wait for the loader's callback
        if (loader.interstitial != null && CleanMasterApp.isAppInForeground()) {
            // With an ad already cached and the app in the foreground, the listener is fired
            // directly instead of being registered on the loader.
            splashFinishListener.onLoaded();
        } else {
            loader.loadedCallback = splashFinishListener;
        }
    }

    /**
     * Navigation is skipped while the screen is hidden or a navigation is already posted. For
     * example, if the 15-second timer fires while the screen is paused, nothing happens until
     * onResume calls this again.
     */
    public final void openMainIfReady(){
        if (visibility == VisibilityState.NotVisible) return;
        if (openState == OpenState.Opening) return;
        switch (loadStatus){
            case Loading:
                if (contentState != ContentState.Loaded) return;
                // openState is set before posting, so a second call arriving before the post runs
                // returns early and MainActivity is not started twice.
                openState = OpenState.Opening;
                // A zero delay still defers the start to a later main-loop pass, after the current
                // callback returns. onDestroy can cancel it.
                uiHandler.postDelayed(()->{
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }, 0);
                break;
            case Loaded:
                // A loaded ad is shown with SplashAdListener instead of navigating. MainActivity
                // is opened later from the Closed case.
                CleanMasterApp.instance.interstitialManager
                        .showInterstitial(this,
                                new SplashAdListener(SplashActivity.this),
                                true);
                break;
            // While the ad is on screen nothing happens, and navigation waits for Closed.
            case Visible:
                break;
            case Closed:
                openState = OpenState.Opening;
                uiHandler.postDelayed(()->{
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }, 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending posts keeps a destroyed activity from starting MainActivity or
        // running the timer.
        uiHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // The app-wide loader must not keep calling back into this destroyed screen.
        CleanMasterApp.instance.interstitialManager.startLoader.loadedCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // NotVisible makes openMainIfReady a no-op until onResume.
        visibility = VisibilityState.NotVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibility = VisibilityState.Visible;
        openMainIfReady();
    }

    public void onDataLoaded() {
        // This switches openMainIfReady from the timer-gated Loading path to the Loaded path,
        // which shows the ad.
        loadStatus = LoadState.Loaded;
        openMainIfReady();
    }

    /**
     * Ad states handled by openMainIfReady: Loading waits for content, Loaded shows the
     * interstitial, Visible waits, and Closed opens main.
     */
    public enum LoadState{
        Loading,Loaded, Visible, Closed
    }

    public enum VisibilityState{
        Visible, NotVisible
    }

    public enum OpenState {
        Opening, NotOpening
    }

    public enum ContentState {
        Loading, Loaded
    }

}
