/*
 * Decides whether an app is locked by combining an in-memory set of let-through apps with the
 * stored lock list. saveLock writes only the stored list, and setLocked changes only the in-memory
 * set.
 */
package app.lib.core.lock.util;

import android.content.ContentValues;

import com.mirilio.smart.lock.model.CommLockInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * The lock list is kept as CommLockInfo rows. An app let through by its pattern is unlocked in
 * memory only, until LockService locks it again when it leaves the front.
 */
public class LockStore {
    /**
     * Static, so it is shared by every LockStore instance and lost when the process ends.
     */
    public static final Set<String> unlocked = new HashSet<>();

    public boolean isLocked(String packageName) {
        // Both conditions must hold: an app in the list that was let through stays open until
        // setLocked(name, true) is called.
        return !unlocked.contains(packageName) && isInLockList(packageName);
    }

    public void setLocked(String packageName, boolean locked) {
        if (locked) {
            unlocked.remove(packageName);
        } else {
            unlocked.add(packageName);
        }
    }

    public boolean isInLockList(String packageName) {
        // Loads every row on each call, and the first row with a matching package decides the
        // answer.
        List<CommLockInfo> infos = DataSupport.findAll(CommLockInfo.class);
        for (CommLockInfo info : infos) {
            if (info.packageName.equals(packageName)) {
                return info.isLocked;
            }
        }
        return false;
    }

    /**
     * Turns the app's lock on or off in the lock list, adding its row the first time.
     */
    public void saveLock(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("isLocked", locked);
        // updateAll returns the number of rows changed; 0 means the app has no row yet, so one is
        // inserted.
        if (DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", packageName) == 0) {
            new CommLockInfo(packageName, locked).save();
        }
    }
}
