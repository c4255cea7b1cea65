package com.huawei.nglct.consts;

/**
 * <功能描述> 网元管理状态
 */
public class TEAdministrativeState {
    /**
     * AS_LOCKED：      锁定状态
     */
    public static final int AS_LOCKED = 0;

    /**
     * AS_UNLOCKED：    解锁状态
     */
    public static final int AS_UNLOCKED = 1;

    /**
     * AS_SHUTTING_DOWN：      关断状态
     */
    public static final int AS_SHUTTING_DOWN = 2;

    /**
     * AS_UNKNOWN：    未知
     */
    public static final int AS_UNKNOWN = 255;
}
