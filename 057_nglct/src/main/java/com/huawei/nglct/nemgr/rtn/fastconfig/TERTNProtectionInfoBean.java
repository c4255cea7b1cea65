package com.huawei.nglct.nemgr.rtn.fastconfig;

/**
 * 用于存储保护配置页面配置信息的Bean
 * 
 */
public class TERTNProtectionInfoBean {
    /** 保护模式 */
    private int protectionMode = 0;
    
    /**工作单板*/
    private String workBoard = "";
    
    /**保护单板*/
    private String protectionBoard = "";
    
    /**
     * 获取保护单板
     * @return String
     */
    public String getProtectionBoard() {
        // Defaults to an empty string, never null, unless a caller sets null.
        return protectionBoard;
    }
    
    /**
     * 设置保护单板
     * @param protectionBoard protectionBoard
     */
    public void setProtectionBoard(String protectionBoard) {
        this.protectionBoard = protectionBoard;
    }
    
    /**
     * 获取保护模式
     * @return int
     */
    public int getProtectionMode() {
        // Defaults to 0 until the save bean stores the parsed pmode value.
        return protectionMode;
    }
    
    /**
     * 设置保护模式
     * @param protectionMode protectionMode
     */
    public void setProtectionMode(int protectionMode) {
        this.protectionMode = protectionMode;
    }
    
    /**
     * 获取工作单板
     * @return String
     */
    public String getWorkBoard() {
        // Compared case-insensitively against new input to decide whether step 4 data is cleared.
        return workBoard;
    }
    
    /**
     * 设置工作单板
     * @param workBoard workBoard
     */
    public void setWorkBoard(String workBoard) {
        this.workBoard = workBoard;
    }
}
