package com.huawei.nglct.nemgr.ngwdm.portprotection;

/**
 * Protection type values are compared with the parsed protectionType parameter; mode and flag
 * strings are compared with raw row values.
 */
public class TEPortProtectionGroupConstants {
    // 保护类型：单板 int
    public static final int BOARD_PROTECTION = 1;

    // 保护类型：客户 int
    public static final int CLIENT_PROTECTION = 3;

    // 保护类型：线路 int
    public static final int LINE_PROTECTION = 4;

    // 保护类型：线路Plus int
    public static final int LINE_PROTECTION_PLUS = 8;

    // enhance board
    public static final int BOARD_PROTECTION_ENHANCED = 0x81;

    // 恢复模式：恢复 int
    public static final int REVERTIVE_MODE = 1;

    // SD触发标志使能 int
    public static final int SD_ENABLE_STATUS = 1;

    // APS模式：0
    public static final String APS_MODE_0 = "0";

    // 客户保护切换模式：单路单归
    public static final String CLIENT_SWITCHMODE_0 = "0";

}
