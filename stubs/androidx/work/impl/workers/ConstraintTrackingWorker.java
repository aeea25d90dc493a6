// Stand-in for androidx.work's ConstraintTrackingWorker (work-runtime is not added): only what the dead
// code b/z/r/r/a_2 touches: f lock, g constraints unmet, b() ask for a retry, h.n(future) hand the
// result on to the inner worker's future.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {

    public final Object f = new Object();
    public volatile boolean g;
    public final Result h = new Result();

    public void b() {
        h.retry = true;
    }

    public static class Result {

        public boolean retry;
        public d.g.c.a.a.a_2 future;

        public void n(d.g.c.a.a.a_2 future) {
            this.future = future;
        }
    }
}
