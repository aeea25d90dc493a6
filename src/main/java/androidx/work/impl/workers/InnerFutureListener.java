/*
 * Settles a ConstraintTrackingWorker's outcome when run. If the worker's mAreConstraintsUnmet flag
 * is set, it asks the worker to retry. Otherwise it passes innerFuture to worker.mFuture, so the
 * worker's result follows the inner work's result.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Checks the flag and acts on it while holding the lock on worker.mLock, so both happen as one atomic
 * step.
 */
public class InnerFutureListener implements Runnable {

        public final ListenableFuture<?> innerFuture;

        public final ConstraintTrackingWorker worker;

        public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture<?> innerFuture) {
            this.worker = worker;
            this.innerFuture = innerFuture;
        }

        @Override
        public void run() {
            synchronized (worker.mLock) {
                if (worker.mAreConstraintsUnmet) {
                    worker.setFutureRetry();
                } else {
                    worker.mFuture.setFuture(innerFuture);
                }
            }
        }
    }
