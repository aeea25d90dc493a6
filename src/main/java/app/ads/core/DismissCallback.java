/*
 * Callback run when an interstitial is closed or could not be shown.
 */
package app.ads.core;

public interface DismissCallback {

    void onDismissed();
}
