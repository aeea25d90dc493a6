// Stand-in for Google Mobile Ads (not served by any registry here): the client singleton d; c reads a flag
// (its value, no server-side overrides here).
package d.g.b.d.h.a;

public class on {

    public static final on d = new on();

    public final Flags c = new Flags();

    public static class Flags {

        public Boolean a(Boolean flag) {
            return flag;
        }
    }
}
