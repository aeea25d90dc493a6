// Stand-in for Firebase Remote Config (not served by any registry here): FirebaseRemoteConfigSettings and its
// builder b_2 (a(seconds) the minimum fetch interval).
package d.g.d.w;

public class l {

    public final long a;

    public l(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {

        public long a = 43200;

        public b_2 a(long seconds) {
            // Negative kept, unlike Firebase, which throws.
            a = seconds;
            return this;
        }
    }
}
