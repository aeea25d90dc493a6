package b.z.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Checks the flag and acts on it while holding the lock on worker.f, so both happen as one atomic
 * step.
 */
public class a_2 implements Runnable {

        public final d.g.c.a.a.a_2 completer;

        public final ConstraintTrackingWorker worker;

        public a_2(ConstraintTrackingWorker worker, d.g.c.a.a.a_2 completer) {
            this.worker = worker;
            this.completer = completer;
        }

        @Override
        public void run() {
            synchronized (worker.f) {
                if (worker.g) {
                    worker.b();
                } else {
                    worker.h.n(completer);
                }
            }
        }
    }
