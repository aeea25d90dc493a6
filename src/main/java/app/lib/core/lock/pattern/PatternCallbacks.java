/*
 * Holder interface for the lock pattern's listener type; the pattern arrives as the ordered list
 * of drawn cells.
 */
package app.lib.core.lock.pattern;

import com.mirilio.smart.lock.widget.LockPatternView;

import java.util.List;

/**
 * Callbacks of LockPatternView.
 */
public interface PatternCallbacks {

    interface PatternListener {
        /**
         * Called when the finger lifts, with the cells drawn in order.
         */
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }
}
