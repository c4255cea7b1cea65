package com.huawei.nglct.nemgr.wdm.portprotection;

/**
 * 类的功能描述:<br> 保护组常量类<br>
 */
public class TEPortProtectionGroupConstants {
    /**
     * 板卡保护
     */
    public static final int BOARD_PROTECTION = 1;   
    
    /**
     * 客户保护
     */
    public static final int CLIENT_PROTECTION = 3;  
    
    /**
     * 线路保护
     */
    public static final int LINE_PROTECTION = 4;    
    
    /**
     * 增强型板卡保护
     */
    public static final int BOARD_PROTECTION_ENHANCED = 129;   
    
    /**
     * 回复模式
     * value=1
     * revertive=1;
     */
    public static final int REVERTIVE_MODE = 1; 
    
    /**
     * SD启用状态
     * SDEnable=1
     * enable=1;    
     * 
     */
    public static final int SD_ENABLE_STATUS = 1;   
}
