// Stand-in for Google Mobile Ads (not served by any registry here): the interstitial ad's service side,
// which holds the full-screen callback registered through V2.
package d.g.b.d.h.a;

import android.os.RemoteException;

public class ho {

    public pn a;

    public void V2(pn callback) throws RemoteException {
        a = callback;
    }
}
