// Stand-in for Google Mobile Ads (not served by any registry here): AdError; b is its message.
package d.g.b.d.a;

public class a_2 {

    public final String b;

    public a_2(String message) {
        b = message;
    }
}
