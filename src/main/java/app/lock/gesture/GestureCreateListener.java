/*
 * Forwards each completed pattern from the pattern view to the create-lock activity's presenter,
 * passing along the pattern view and the tip label as well.
 */
package app.lock.gesture;

import com.mirilio.smart.lock.activities.lock.GestureCreateLockActivity;
import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.pattern.PatternCallbacks.PatternListener;

import java.util.List;

public class GestureCreateListener implements PatternListener {
    public final GestureCreateLockActivity activity;

    public GestureCreateListener(GestureCreateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        activity.presenter.handlePattern(pattern,activity.lockPatternView,activity.lockTip);
    }
}
