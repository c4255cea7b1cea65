package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

/**
 * 保护组管理
 * 
 */
public class TEPortProtectionGroupConstants {
    /**
     * 保护类型为客户侧保护
     */
    public static final String CLIENT_PROTECTION = "CLIENT1+1";

    /**
     * 保护类型为板间保护
     */
    public static final String BOARD_PROTECTION = "INNER1+1";

    /**
     * 客户侧保护的恢复模式为自动恢复
     */
    public static final String REVERTIVE_MODE = "Y";

    /**
     * 客户侧保护的SD检测状态为启用
     */
    public static final String SD_ENABLE_STATUS = "Y";

    /**
     * 保护类型为线路保护
     */
    public static final String LINE_PROTECTION = "INTER1+1";
}
