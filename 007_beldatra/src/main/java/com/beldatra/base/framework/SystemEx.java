package com.beldatra.base.framework;

/**
 * System helpers used by the framework's monitors.
 */
public final class SystemEx {

    private SystemEx() {
    }

    /**
     * Wall-clock time in milliseconds.
     */
    public static long currentTimeMillis() {
        // Wall clock, not monotonic: it jumps when the system time is changed.
        return System.currentTimeMillis();
    }
}
