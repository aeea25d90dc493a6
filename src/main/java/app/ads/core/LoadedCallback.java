/*
 * Callback run once when an interstitial has finished loading.
 */
package app.ads.core;

public interface LoadedCallback {

    void onLoaded();
}
