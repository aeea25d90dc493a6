// Stand-in for Google Mobile Ads (not served by any registry here): the SDK's settings manager
// singleton (MobileAds initialisation state): b lock, d_5 initialising, e initialised, f request
// configuration, c the settings service (made by c(context)), g fallback status. Nothing is contacted.
package d.g.b.d.h.a;

import android.content.Context;
import android.os.RemoteException;

import d.g.b.d.a.o;
import d.g.b.d.f.b_2;

public class eq {

    private static eq instance;

    public final Object b = new Object();
    public boolean d_5;
    public boolean e;
    public final o f = new o();
    public Service c;
    public dq g;

    public static synchronized eq a() {
        if (instance == null) {
            instance = new eq();
        }
        return instance;
    }

    public void c(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /** SDK version. */
    public String b() {
        // This returns fixed text, whereas the SDK reports its actual version string.
        return "stand-in";
    }

    /** The settings service: nothing to set up without the SDK. */
    public static class Service {

        public void I2(d20 listener) throws RemoteException {
        }

        public void h() throws RemoteException {
        }

        public void F2(String appId, b_2<?> context) throws RemoteException {
        }

        public void Q0(sq configuration) throws RemoteException {
        }
    }
}
