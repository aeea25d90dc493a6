// Stand-in for Google Mobile Ads (not served by any registry here): the mediation adapter registry.
package d.g.b.d.h.a;

import android.content.Context;

public class y10 {

    public static y10 b;

    public void a(Context context, String appId) {
    }
}
