/*
 * LitePal row model holding a package name with its lock flags. Extending DataSupport gives it the
 * library's save and query calls.
 */
package com.mirilio.smart.lock.model;

import org.litepal.crud.DataSupport;

/**
 * One row per app in the lock list.
 */
public class CommLockInfo extends DataSupport {
    public String packageName;
    public boolean isLocked;
    public boolean isSetUnLock;

    /**
     * LitePal builds rows read back from storage through a no-argument constructor.
     */
    public CommLockInfo() {
    }

    /**
     * isSetUnLock keeps its default false here.
     */
    public CommLockInfo(String packageName, boolean isLocked) {
        this.packageName = packageName;
        this.isLocked = isLocked;
    }
}
