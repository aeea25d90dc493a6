/*
 * Adapts a DismissCallback to the ad listener type k, so that its a() callback runs onDismissed;
 * the manager argument is not kept.
 */
package app.ads;

import d.g.b.d.a.k;

import app.ads.core.DismissCallback;

public class CallbackAdListener extends k {

    public final DismissCallback dismissCallback;

    public CallbackAdListener(InterstitialManager interstitialManager, DismissCallback callback) {
        super();
        this.dismissCallback = callback;
    }

    @Override
    public void a() {
        dismissCallback.onDismissed();
    }
}
