// Stand-in for Google Mobile Ads (not served by any registry here): InterstitialAd. A load with a non-empty ad unit
// id succeeds on the main looper with a stand-in ad (kz); nothing is fetched and nothing is drawn.
package d.g.b.d.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.g.b.d.a.e_2;
import d.g.b.d.a.l;
import d.g.b.d.h.a.kz;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.a(new l("Invalid ad unit ID."));
            } else {
                callback.b(new kz());
            }
        });
    }

    /** Shows the ad. */
    public abstract void b(Activity activity);
}
