// Stand-in for Google Mobile Ads (not served by any registry here): FullScreenContentCallback.
// a() dismissed, b(error) failed to show, c() shown.
package d.g.b.d.a;

public abstract class k {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
