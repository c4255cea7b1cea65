/*
 * Holds the three peer attribute names written into each power entry's name/value list, the 16-bit
 * shift that packs the shelf above the slot, a 16-bit port mask and the fiber query timeout.
 */
package com.huawei.trans.devicemgr.powloss.consts;

/**
 * PowLossConsts
 */
public final class PowLossConsts {
    /**
     * 表示关端的网元标识
     */
    public static final String PEER_NEID = "peerNeID";

    /**
     * 表示关端的槽位号
     */
    public static final String PEER_SLOTID = "peerSlotID";

    /**
     * 表示关端的端口号
     */
    public static final String PEER_PORTID = "peerPortID";

    /**
     * 框号偏移量 16
     */
    public static final int SHELFID_OFFSET = 16;

    /**
     * 端口号偏移量 16
     */
    public static final int PORTID_OFFSET = 16;

    /**
     * 端口号掩码 65535
     */
    public static final int PORTID_MASK = 0xFFFF;

    /**
     * 查询光纤超时等待时长（s）：60秒
     */
    public static final int TIMEOUT_TIME_OF_GET_FIBER_INFO_FROM_NE = 60;

    private PowLossConsts() {
    }
}
