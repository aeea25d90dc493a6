// Stand-in for Google Mobile Ads (not served by any registry here): RequestConfiguration; -1 means not configured.
package d.g.b.d.a;

public class o {

    public int a = -1;
    public int b = -1;
}
