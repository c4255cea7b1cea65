/*
 * Hands out four static, zero-length byte arrays that serve only as monitor objects: callers that
 * synchronize on the array from the same getter exclude each other, while arrays from different
 * getters are independent locks.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

/**
 * This class holds the lock objects used for synchronization
 *
 */
public final class TEHbLineTestLockMgr {
    private static byte[] startTestlock = new byte[0];
    private static byte[] powadjDownLock = new byte[0];
    private static byte[] statelock = new byte[0];
    private static byte[] quickLock = new byte[0];

    private TEHbLineTestLockMgr() {

    }

    public static byte[] getPowadjDownLock() {
        return powadjDownLock;
    }

    public static byte[] getStartTestLock() {
        return startTestlock;
    }

    public static byte[] getStateLock() {
        return statelock;
    }

    public static byte[] getQuickLock() {
        return quickLock;
    }
}
