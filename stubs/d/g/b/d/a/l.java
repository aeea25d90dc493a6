// Stand-in for Google Mobile Ads (not served by any registry here): LoadAdError.
package d.g.b.d.a;

public class l extends a_2 {

    public l(String message) {
        super(message);
    }
}
