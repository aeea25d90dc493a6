// Stand-in for Google Mobile Ads (not served by any registry here): the loaded interstitial ad. b(activity)
// "shows" it: nothing is drawn; on the main looper the callback hears shown (c) then dismissed (a).
package d.g.b.d.h.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.g.b.d.a.y.a_2;

public class kz extends a_2 {

    public final ho c = new ho();

    @Override
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            pn callback = c.a;
            // With no callback registered nothing happens at all, whereas the real ad still
            // appears.
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}
