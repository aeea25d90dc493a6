/*
 * Checks a drawn pattern on the lock screen shown over a protected app. A match that comes from
 * the main lock list reopens that list. Any other match stores the unlock time and package in
 * LockPreferences, broadcasts UNLOCK_ACTION with the same two values, and clears the package's
 * lock. Both paths then finish the activity. A mismatch marks the pattern wrong, counts the
 * failure and schedules the pattern to clear.
 */
package app.lock.gesture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.mirilio.smart.R;
import com.mirilio.smart.lock.activities.lock.GestureUnlockLockActivity;
import com.mirilio.smart.lock.activities.main.MainLockActivity;
import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.pattern.PatternCallbacks.PatternListener;
import app.lib.core.lock.util.LockPreferences;

import java.util.List;

public class GestureUnlockListener implements PatternListener {
    public final GestureUnlockLockActivity activity;

    public GestureUnlockListener(GestureUnlockLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (activity.patternChecker.checkPattern(pattern)) {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            if (activity.actionFrom.equals("lock_from_lock_main_activity")) {
                //如果从应用加锁面而来
                Intent intent = new Intent(activity, MainLockActivity.class);
                //跳转到加锁应用面
                activity.startActivity(intent);
            } else {
                // The stored time and the broadcast time come from two separate clock reads, so
                // they can differ by a few milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = LockPreferences.getInstance().preferences.edit();
                editor.putLong("lock_curr_milliseconds", currentTimeMillis);
                editor.apply();
                SharedPreferences.Editor packageEditor = LockPreferences.getInstance().preferences.edit();
                packageEditor.putString("last_load_package_name", activity.packageName);
                packageEditor.apply();
                //发送广播
                Intent intent = new Intent("UNLOCK_ACTION");
                intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                intent.putExtra("LOCK_SERVICE_LASTAPP", activity.packageName);
                activity.sendBroadcast(intent);

                activity.lockStore.setLocked(activity.packageName,false);
            }
            activity.finish();
        } else {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Only patterns of four or more cells count as a failed attempt and update the tip
            // text.
            if (pattern.size() >= 4) {
                activity.failedCount++;
                // retry is 4 minus failures: failedCount 1 gives 3, and once failedCount reaches 5
                // it is -1 and the tip is left as it was.
                int retry = 4 - activity.failedCount;
                if (retry >= 0) {
                    Resources res = activity.getResources();
                    String mSubHeadText = res.getString(R.string.password_error_count);
                    activity.tipTextView.setText(mSubHeadText);
                }
            }
            if (activity.failedCount >= 3) {
                activity.lockPatternView.postDelayed(activity.clearPatternRunnable, 500);
            }
            // This 500 ms clear is scheduled on every mismatch, whatever the failure count.
            activity.lockPatternView.postDelayed(activity.clearPatternRunnable, 500);
        }
    }
}
