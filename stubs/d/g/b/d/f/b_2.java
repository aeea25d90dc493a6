// Stand-in for Google Mobile Ads (not served by any registry here): ObjectWrapper.
package d.g.b.d.f;

public class b_2<T> {

    /**
     * The object is dropped, whereas ObjectWrapper keeps it so that it can be unwrapped.
     */
    public b_2(T object) {
    }
}
