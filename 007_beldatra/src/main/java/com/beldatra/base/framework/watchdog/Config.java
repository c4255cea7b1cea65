/*
 * Reads watchdog settings from JVM system properties and applies floors and defaults to them: the
 * check interval, a cap on logged stacks, the set of lock names to ignore, and the old and perm
 * generation memory limits. Interval, cap and ignored locks are fixed in the constructor. The
 * memory limits are read on first request and then cached, while the enable switch is read again
 * on every call. The class also holds fixed lock-timeout and pool constants.
 */
package com.beldatra.base.framework.watchdog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Config {
    public static final String CHECK_INTERVAL_KEY = "imap.watchdog.checkInterval";
    public static final String POOL_TIMEOUT_KEY = "imap.watchdog.poolTimeout";
    public static final String WATCHDOG_ENABLE = "enablewatchdog";
    private static final String MAX_LOG_STACK_KEY = "imap.watchdog.maxLogStack";
    private static final String ADDTIONAL_IGNORE_LOCKS_KEY = "imap.watchdog.ignoredLocks";

    /**
     * 60 * 1000 gives 60000, which is also the floor that the constructor applies to the interval.
     */
    public static final int DEFAULT_CHECK_INTERVAL = 60 * 1000;
    private static final int DEFAULT_MAX_LOG_STACK = Integer.MAX_VALUE;

    public static final int MAX_LOCK_TIMEOUT = 60;
    public static final int MAX_LOCK_THREAD = 1;
    public static final int MIDDILE_LOCK_TIMEOUT = 30;
    public static final int MIDDILE_LOCK_THREAD = 3;
    public static final int POOL_LOCK_TIMEOUT = 10;
    
    public static final String OLD_GEN_MEMORY_LIMIT_KEY = "ds.oldgenless";

    /**
     * Floor for the old generation limit; getOldGenMemoryLimit never returns less.
     */
    public static final int OLD_GEN_MEMORY_LIMIT = 2097152;
    public static final String PERM_GEN_MEMORY_LIMIT_KEY = "ds.permgenless";
    public static final int PERM_GEN_MEMORY_LIMIT = 2097152;
    
    /**
     * Built-in lock class names to ignore; addIgnoredLocks adds more from a property.
     */
    private static final String[] IGNORE_LOCK_NAMES = new String[] {
            "java.util.TaskQueue",
            "java.lang.ref.ReferenceQueue$Lock",
            "java.lang.ref.Reference$Lock",
            "java.util.concurrent.locks.AbstractQueuedSynchronizer$ConditionObject",
            "java.util.concurrent.SynchronousQueue$TransferStack",
            "com.beldatra.base.rpc.nio.QueuedThreadPool$PoolThread" };
    
    final static String[] POOL_NAME = new String[] {
        "accept_pool", "MrbServer_pool", "MsgDispatch_pool", "read_pool", "task_pool" };
    /**
     * Holds five entries, the same count as POOL_NAME.
     */
    final static int[] POOL_MAX_SET = new int[]{5, 10, 10, 10, 50};

    private final int checkInterval;
    private final int maxLogStack;
    private final Set<String> ignoredLockSet;
    private long oldGenLimit = 0;
    private long permGenLimit = 0;

    public Config() {
        int checkIntervalTemp = Integer.getInteger(CHECK_INTERVAL_KEY, DEFAULT_CHECK_INTERVAL);
        // Values at or below the default are raised to it, so a property of 30000 gives 60000
        // while 120000 stays 120000. Integer.getInteger also falls back to the default when the
        // property is missing or not a number.
        checkInterval = (checkIntervalTemp <= DEFAULT_CHECK_INTERVAL)
                ? DEFAULT_CHECK_INTERVAL : checkIntervalTemp;
        // No floor applies here, and a missing or non-numeric property gives Integer.MAX_VALUE.
        maxLogStack = Integer.getInteger(MAX_LOG_STACK_KEY, DEFAULT_MAX_LOG_STACK);
        ignoredLockSet = new HashSet<String>(Arrays.asList(IGNORE_LOCK_NAMES));
        addIgnoredLocks();
    }

    private void addIgnoredLocks() {
        String lockNameProperty = System.getProperty(ADDTIONAL_IGNORE_LOCKS_KEY);
        if (lockNameProperty == null) {
            return;
        }

        // The property is a comma-separated list whose entries are trimmed, with blanks dropped,
        // so " a, ,b " adds "a" and "b". Names that repeat built-in ones collapse in the set.
        String[] names = lockNameProperty.split(",");
        for (String name : names) {
            String lockName = name.trim();
            if (lockName.length() > 0) {
                ignoredLockSet.add(lockName);
            }
        }
    }

    public final boolean isWatchdogEnable() {
        // A missing property means enabled. When it is set, only "true" in any letter case
        // enables, so "yes" disables.
        String watchdogEnable = System.getProperty(WATCHDOG_ENABLE);
        if (watchdogEnable != null) {
            return "true".equalsIgnoreCase(watchdogEnable);
        }
        return true;
    }

    public final long getOldGenMemoryLimit() {
        // Zero marks the value as not yet computed, and after the first call the property is no
        // longer read.
        if (oldGenLimit != 0) {
            return oldGenLimit;
        }

        long limit = Long.getLong(OLD_GEN_MEMORY_LIMIT_KEY, 0);
        // Values below the floor are raised, so a property of 1000 gives 2097152 while 3000000 is
        // kept. A missing or non-numeric property reads as 0 and so also yields the floor.
        if (limit < OLD_GEN_MEMORY_LIMIT) {
            oldGenLimit = OLD_GEN_MEMORY_LIMIT;
        } else {
            oldGenLimit = limit;
        }
        return oldGenLimit;
    }

    public final long getPermGenMemoryLimit() {
        if (permGenLimit != 0) {
            return permGenLimit;
        }
        // Uses the same floor and caching as the old generation limit, with PERM_GEN_MEMORY_LIMIT
        // as the floor.
        long limit = Long.getLong(PERM_GEN_MEMORY_LIMIT_KEY, 0);
        if (limit < PERM_GEN_MEMORY_LIMIT) {
            permGenLimit = PERM_GEN_MEMORY_LIMIT;
        } else {
            permGenLimit = limit;
        }
        return permGenLimit;
    }

    public final int getCheckInterval() {
        return checkInterval;
    }

    public final int getMaxLogStack() {
        return maxLogStack;
    }

    public final boolean isIgnoredLock(String lockName) {
        return ignoredLockSet.contains(lockName);
    }
}
