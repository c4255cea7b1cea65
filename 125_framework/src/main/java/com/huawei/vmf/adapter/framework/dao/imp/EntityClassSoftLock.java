/*
 * Wraps one read or write lock request over a set of entity classes and forwards it to a single
 * static EntityClassSoftLockImpl shared by every instance in the JVM. lock asks once and caches
 * the answer, and unLock releases only if that cached answer was true.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class EntityClassSoftLock {
    private static final EntityClassSoftLockImpl IMPL = new EntityClassSoftLockImpl();

    final Collection<Class<?>> entityClazzs;

    final boolean isReadLock;

    private Boolean lockResult = null;

    public EntityClassSoftLock(Class<?> entityClazz, boolean isReadLock) {
        this.entityClazzs = new ArrayList<Class<?>>();
        this.entityClazzs.add(entityClazz);
        this.isReadLock = isReadLock;
    }
    public EntityClassSoftLock(Collection<Class<?>> entityClazzs, boolean isReadLock) {
        // Copies the caller's collection, so later changes to it do not alter what is locked or
        // unlocked.
        this.entityClazzs = new ArrayList<Class<?>>(entityClazzs);
        this.isReadLock = isReadLock;
    }

    public boolean lock() {
        if (null != lockResult) {
            return lockResult;
        }
        // An empty set is treated as failure here, even though the implementation would report
        // success for it.
        if (CollectionUtils.isEmpty(entityClazzs)) {
            lockResult = false;
            return false;
        }
        if (isReadLock) {
            lockResult = IMPL.rLock(entityClazzs);
        } else {
            lockResult = IMPL.wLock(entityClazzs);
        }
        return lockResult;
    }
    public void unLock() {
        if (lockResult == null || !lockResult) {
            return;
        }
        if (isReadLock) {
            IMPL.rUnLock(entityClazzs);
        } else {
            IMPL.wUnLock(entityClazzs);
        }
    }
}
