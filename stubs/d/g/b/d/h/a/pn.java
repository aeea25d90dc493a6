// Stand-in for Google Mobile Ads (not served by any registry here): the wrapper that carries a
// FullScreenContentCallback to the ad: c() shown, a() dismissed.
package d.g.b.d.h.a;

import d.g.b.d.a.k;

public class pn {

    public final k a;

    public pn(k callback) {
        a = callback;
    }

    public void c() {
        a.c();
    }

    public void a() {
        a.a();
    }
}
