// Stand-in for Google Mobile Ads (not served by any registry here): AdRequest and its builder a_2.
package d.g.b.d.a;

public class e_2 {

    /**
     * The builder is ignored, unlike AdRequest, which takes its settings.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
