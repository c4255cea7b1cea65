package com.huawei.nglct.nemgr.marine.portprotection;

/**
 * 端口保护设置参数
 *
 */
public class TEPortProtectionGroupConstants {

    /**
     * 板保护
     */
    public static final int BOARD_PROTECTION = 1;
    /**
     * 客户层保护
     */
    public static final int CLIENT_PROTECTION = 3;

    /**
     * 线路保护
     */
    public static final int LINE_PROTECTION = 4;
    /**
     * 恢复模式 "恢复"
     */
    public static final int REVERTIVE_MODE = 1;
    /**
     * 信号降级触发开关 "使能"
     */
    public static final int SD_ENABLE_STATUS = 1;

}
