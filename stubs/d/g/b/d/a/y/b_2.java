// Stand-in for Google Mobile Ads (not served by any registry here): InterstitialAdLoadCallback.
// b(ad) loaded, a(error) failed to load.
package d.g.b.d.a.y;

import d.g.b.d.a.l;

public abstract class b_2 {

    public void b(Object ad) {
    }

    public void a(l adError) {
    }
}
