// Stand-in for androidx.work's ConstraintTrackingWorker (work-runtime is not added: its manifest would add
// WorkManager's receivers and services to the app): only what the dead code InnerFutureListener touches,
// under the worker's own names: mLock, mAreConstraintsUnmet, setFutureRetry() to ask for a retry, and
// mFuture.setFuture(future) to hand the result on to the inner worker's future.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();

    public void setFutureRetry() {
        mFuture.retry = true;
    }

    public static class SettableFuture {

        public boolean retry;
        public ListenableFuture<?> future;

        /**
         * This only stores the future, whereas the real SettableFuture completes with the given
         * future's result.
         */
        public void setFuture(ListenableFuture<?> future) {
            this.future = future;
        }
    }
}
