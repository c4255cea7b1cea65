/*
 * Keeps an in-memory table of read/write locks keyed by entity class, all guarded by one monitor
 * object. A thread locks a whole set of classes at once, retrying for about two seconds until
 * every class is free under the chosen policy, and then records itself as owner of each one. Read
 * locks are shared, while a write lock needs the class to have no owners. Each thread may hold
 * only one set at a time. Unlocking drops the thread from each matching entry and wakes any
 * waiting threads.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class EntityClassSoftLockImpl {

    private static final long SECOND_TWO = 2000L;

    private static final long SECOND_ONE = 1000;

    /**
     * Threads that currently hold a lock set. It is read and changed only while monitor is held,
     * and it blocks a second lock by the same thread.
     */
    private final Set<Thread> allOwner = new HashSet<Thread>();

    private static final Logger LOGGER = LoggerFactory.getLogger(EntityClassSoftLockImpl.class);

    private static final String toString(Collection<Class<?>> mo) {
        StringBuilder sb = new StringBuilder();
        for (Class<?> enti : mo) {
            sb.append(enti.getSimpleName());
            sb.append(',');
        }
        return sb.toString();
    }

    private final Object monitor[] = new Object[] { false };

    /**
     * Current lock per entity class. An entry exists only while it has at least one owner thread,
     * because unLock removes it once its owner set empties.
     */
    private final Map<Class<?>, LockStatus> tableAccessOwner = new ConcurrentHashMap<Class<?>, LockStatus>(
            new HashMap<Class<?>, LockStatus>());

    /**
     * Mode and owner threads of one class's lock; the mode is fixed by the first owner that
     * creates the entry.
     */
    private static class LockStatus {
        public final boolean isRead;

        public final Set<Thread> owners = new HashSet<Thread>();

        public LockStatus(Thread thread, boolean isRead) {
            this.isRead = isRead;
            this.owners.add(thread);
        }
    }

    public boolean rLock(final Collection<Class<?>> moClazzs) {
        return lock(moClazzs, new LockPolicy("rLock") {
            @Override
            void execute(Class<?> moClazz) {
                addLock(moClazz, true);
            }

            @Override
            boolean isSantify(LockStatus lockStatus) {
                // A read may proceed when the class is unlocked or already read-locked, so readers
                // share it.
                return null == lockStatus || lockStatus.isRead;
            }
        });
    }

    public void rUnLock(final Collection<Class<?>> moClazzs) {
        unLock(moClazzs, new LockPolicy("rUnLock") {
            @Override
            void execute(Class<?> moClazz) {
            }

            @Override
            boolean isSantify(LockStatus lockStatus) {
                // Releases only entries that are read locks, so a read unlock leaves write-locked
                // classes alone.
                return null != lockStatus && lockStatus.isRead;
            }
        });
    }

    public boolean wLock(final Collection<Class<?>> moClazzs) {
        return lock(moClazzs, new LockPolicy("wLock") {
            @Override
            void execute(Class<?> moClazz) {
                addLock(moClazz, false);
            }

            @Override
            boolean isSantify(LockStatus lockStatus) {
                // A write needs the class to have no entry, or an empty owner set, which excludes
                // both readers and other writers.
                return null == lockStatus || CollectionUtils.isEmpty(lockStatus.owners);
            }
        });
    }

    public void wUnLock(final Collection<Class<?>> moClazzs) {
        unLock(moClazzs, new LockPolicy("wUnLock") {
            @Override
            void execute(Class<?> moClazz) {
            }

            @Override
            boolean isSantify(LockStatus lockStatus) {
                return null != lockStatus && !lockStatus.isRead;
            }
        });
    }

    /**
     * Joining an existing entry adds the thread without changing its mode; this is reached only
     * after isSantify has approved that mode.
     */
    private void addLock(Class<?> moClass, boolean isRead) {
        LockStatus lockStatus = tableAccessOwner.get(moClass);
        if (null != lockStatus) {
            lockStatus.owners.add(Thread.currentThread());
        } else {
            lockStatus = new LockStatus(Thread.currentThread(), isRead);
            tableAccessOwner.put(moClass, lockStatus);
        }
    }

    private static abstract class LockPolicy {
        private final String name;

        public LockPolicy(String nm) {
            this.name = nm;
        }

        @Override
        public String toString() {
            return name;
        }

        abstract void execute(Class<?> moClazz);

        abstract boolean isSantify(LockStatus lockStatus);
    }

    private  boolean lock(final Collection<Class<?>> moClazzs, final LockPolicy lockPolicy) {
        LOGGER.info("try to lock {} with {}", toString(moClazzs), lockPolicy);
        boolean ret = false;
        try {
            ret = lockImpl(moClazzs, lockPolicy);
        } finally {
            LOGGER.info(ret ? "lock success" : "lock failed");
        }
        return ret;
    }

    private boolean lockImpl(final Collection<Class<?>> moClazzs, final LockPolicy lockPolicy) {
        // With no classes there is nothing to wait for, so this reports success without marking
        // the thread as an owner.
        if (CollectionUtils.isEmpty(moClazzs)) {
            return true;
        }

        final long begin = System.currentTimeMillis();

        while (true) {
            // Each pass runs only within 2000 ms of begin. The wait below lasts up to 1000 ms or
            // until notifyAll, so a blocked thread checks roughly three times (near 0, 1000 and
            // 2000 ms) before returning false.
            if ((System.currentTimeMillis() - begin) <= SECOND_TWO) {
                synchronized (monitor) {
                    // A thread that already holds a set must release it before locking again;
                    // nesting fails at once instead of waiting.
                    if (allOwner.contains(Thread.currentThread())) {
                        LOGGER.error("this thread has lock sth.");
                        return false;
                    }
                    // Every class is checked before any is claimed, so the set is taken entirely
                    // or not at all.
                    boolean allFree = true;
                    for (Class<?> moClazz : moClazzs) {
                        LockStatus ower = tableAccessOwner.get(moClazz);
                        if (!(lockPolicy.isSantify(ower))) {
                            allFree = false;
                            break;
                        }
                    }
                    if (allFree) {
                        for (Class<?> moClazz : moClazzs) {
                            lockPolicy.execute(moClazz);
                        }
                        allOwner.add(Thread.currentThread());
                        return true;
                    }
                    try {
                        monitor.wait(SECOND_ONE);
                    } catch (InterruptedException e) {
                        LOGGER.error("lock failed, exception {}", e);
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

    }

    private void unLock(Collection<Class<?>> moClazzs, LockPolicy lockPolicy) {
        LOGGER.info("unLock {} with {}", toString(moClazzs), lockPolicy);
        synchronized (monitor) {
            if (!allOwner.contains(Thread.currentThread())) {
                return;
            }
            allOwner.remove(Thread.currentThread());
            boolean unLockSuccess = false;
            for (Class<?> moClazz : moClazzs) {
                LockStatus ower = tableAccessOwner.get(moClazz);
                // Only entries matching this unlock's mode are released; an entry of the other
                // mode keeps this thread listed as an owner.
                if (lockPolicy.isSantify(ower)) {
                    if (ower.owners.remove(Thread.currentThread())) {
                        unLockSuccess = true;
                    }
                    if (CollectionUtils.isEmpty(ower.owners)) {
                        tableAccessOwner.remove(moClazz);
                    }
                }
            }
            if (unLockSuccess) {
                // Wakes every waiting thread so each rechecks its whole set; if no owner was
                // removed, nobody is woken.
                monitor.notifyAll();
            } else {
                LOGGER.info("unLock failed", new Exception("unLock failed"));
            }
        }
    }

}
