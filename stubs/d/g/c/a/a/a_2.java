// Stand-in for Guava's ListenableFuture under the generated name that b/z/r/r/a_2 (dead code) uses.
package d.g.c.a.a;

public interface a_2 {
}
