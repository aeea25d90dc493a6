/*
 * Checks a drawn pattern on the self-unlock screen and acts according to where the activity was
 * opened from. On a match it shows the pattern as correct. For each of four known actionFrom
 * values it then opens the main lock list, unlocks the package, opens settings, or records the
 * unlock in the database and broadcasts it, and afterwards finishes the activity. A mismatch shows
 * the pattern as wrong and counts the failure.
 */
package app.lock.gesture;

import android.content.ContentValues;
import android.content.Intent;

import com.mirilio.smart.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.mirilio.smart.lock.activities.main.MainLockActivity;
import com.mirilio.smart.lock.activities.setting.LockSettingLockActivity;
import com.mirilio.smart.lock.model.CommLockInfo;
import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.pattern.PatternCallbacks.PatternListener;
import app.lib.core.lock.util.LockPreferences;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GestureSelfUnlockListener implements PatternListener {
    public final GestureSelfUnlockLockActivity activity;

    public GestureSelfUnlockListener(GestureSelfUnlockLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {

        if (activity.patternChecker.checkPattern(pattern)) {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // actionFrom must be non-null here, or equals throws.
            if (activity.actionFrom.equals("lock_from_lock_main_activity")){
                //如果从应用加锁面而来
                Intent intent = new Intent(activity, MainLockActivity.class);
                //跳转到加锁应用面
                activity.startActivity(intent);
            }else if (activity.actionFrom.equals("lock_from_finish")){
                activity.lockStore.setLocked(activity.packageName,false);
            }else if (activity.actionFrom.equals("lock_from_setting")){
                Intent intent = new Intent(activity, LockSettingLockActivity.class);
                activity.startActivity(intent);
            }else if (activity.actionFrom.equals("lock_from_unlock")) {
                // Marks every CommLockInfo row for this package as set to unlock, clears its lock
                // in lockStore, then broadcasts finish_unlock_this_app.
                ContentValues values = new ContentValues();
                values.put("isSetUnLock", Boolean.TRUE);
                DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", activity.packageName);
                activity.lockStore.setLocked(activity.packageName,false);
                Intent sendLockFinishUnlock = new Intent("finish_unlock_this_app");
                activity.sendBroadcast(sendLockFinishUnlock);
            }else {
                // An unknown origin leaves the activity open even though the pattern matched.
                return;
            }
            activity.finish();
        } else {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Patterns shorter than four cells are shown as wrong but not counted as attempts.
            if (pattern.size() >= 4) {
                activity.failedCount++;
            }
            if (activity.failedCount >= 3){
                // the value is read but not used
                LockPreferences.getInstance().preferences.getBoolean("AutoRecordPic", false);
            }
            // Once four failures are counted, the wrong pattern is no longer scheduled for
            // clearing.
            if (activity.failedCount < 4) {
                activity.lockPatternView.postDelayed(activity.clearPatternRunnable, 500);
            }
        }
    }
}
