// Stand-in for Google Mobile Ads (not served by any registry here): the fallback initialisation status.
package d.g.b.d.h.a;

public class dq {

    public dq(eq manager) {
    }
}
