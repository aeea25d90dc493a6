/*
 * Loads one interstitial ad at a time for a single ad unit and keeps it in interstitial until it
 * is shown. loadIfNeeded sends a request only when no ad is held and an id is set. LoadListener
 * stores the loaded ad or retries a bounded number of times. FullScreenCallback forwards show
 * events to a caller's listener while clearing the held ad and reloading it.
 */
package app.ads.core;

import android.content.Context;
import android.util.Log;

import d.g.b.d.a.e_2;
import d.g.b.d.a.k;
import d.g.b.d.a.l;

public class InterstitialLoader {

    public final LoadListener listener;
    public final e_2 adRequest;

    public final Context context;

    public d.g.b.d.a.y.a_2 interstitial;
    public LoadedCallback loadedCallback;
    public String adUnitId;

    public InterstitialLoader(Context context) {
        this.context = context;
        e_2.a_2 requestBuilder = new e_2.a_2();
        this.adRequest = new e_2(requestBuilder);
        this.listener = new LoadListener();
    }

    public final void loadIfNeeded() {
        if (interstitial == null && adUnitId != null) {
            d.g.b.d.a.y.a_2.a(this.context, adUnitId, adRequest, listener);
        }
    }

    public class FullScreenCallback extends k {

        public final k delegate;

        public FullScreenCallback(k callback) {
            delegate = callback;
        }

        @Override
        public void a() {
            delegate.a();
            loadIfNeeded();
        }

        @Override
        public void c() {
            delegate.c();
            // loadIfNeeded reloads only after this line has cleared the held ad; while an ad is
            // held, it does nothing.
            interstitial = null;
        }

        @Override
        public void b(d.g.b.d.a.a_2 adError) {
            Log.i("TAG_NEW_ADS", "inter on ad failed , error = " + adError.b);
            // A failure to show is passed on as a(), so the caller goes on as if the ad had
            // closed; the ad that failed stays held.
            delegate.a();
        }
    }

    public class LoadListener extends d.g.b.d.a.y.b_2 {
        /**
         * index counts retries since the last success. With max at 10, a run of failures makes at
         * most 10 further requests after the first before it stops.
         */
        public int index = 0;
        public int max = 10;

        @Override
        public void b(Object ad) {
            // loadedCallback fires once and is then cleared. index is reset so that later failures
            // get the full retry count again.
            interstitial = (d.g.b.d.a.y.a_2) ad;
            if (loadedCallback != null) {
                loadedCallback.onLoaded();
                loadedCallback = null;
            }
            index = 0;
        }

        @Override
        public void a(l adError) {
            // retry loading a limited number of times
            if (index < max) {
                loadIfNeeded();
                index++;
            }
        }
    }
}
