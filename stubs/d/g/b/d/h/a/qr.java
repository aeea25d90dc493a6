// Stand-in for Google Mobile Ads (not served by any registry here): the SDK flags; c3 "initialisation
// functionality available" is on, so no fallback is needed.
package d.g.b.d.h.a;

import android.content.Context;

public class qr {

    public static final Boolean c3 = Boolean.TRUE;

    public static void a(Context context) {
    }
}
