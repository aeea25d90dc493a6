// Stand-in for Google Mobile Ads (not served by any registry here): the request configuration parcel.
package d.g.b.d.h.a;

import d.g.b.d.a.o;

public class sq {

    public sq(o configuration) {
    }
}
