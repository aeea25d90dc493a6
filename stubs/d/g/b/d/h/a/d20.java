// Stand-in for Google Mobile Ads (not served by any registry here): the initialisation listener.
package d.g.b.d.h.a;

public class d20 {
}
