/*
 * Each state type is a distinct single bit, so several can be combined with | and tested with &;
 * for example, ALARM | LOGIN gives 0x05.
 */
package com.huawei.nglct.consts.equipment;

public class TENEStateType
{
    /**
     * 告警状态
     */
    public static final int NESTATETYPE_ALARM   = 0x01;

    /**
     * 通讯状态
     */
    public static final int NESTATETYPE_COMMU   = 0x02;

    /**
     * 登录状态
     */
    public static final int NESTATETYPE_LOGIN   = 0x04;

    /**
     * 设备状态
     */
    public static final int NESTATETYPE_GATE    = 0x08;

    /**
     * 已纳管状态
     */
    public static final int NESTATETYPE_CONFIG  = 0x10;

    /**
     * 仅创建状态
     */
    public static final int NESTATETYPE_PRECONFIG = 0x20;

    /**
     * 同步状态
     */
    public static final int NESTATETYPE_SYNC = 0x40;

    /**
     * 0xFFFFFFFF is -1 as an int, with every bit set, so it matches all flags.
     */
    public static final int NESTATETYPE_ALL     = 0xFFFFFFFF;

}
