package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

/**
 * 
 *write protection information into memory
 *
 */
public class TERTNProtectionInfoBean
{
    /**
     * Protection step values. The boards default to empty strings, not null, so the comparisons in
     * the save bean do not hit null on a fresh instance.
     */
    private int protectionMode = 0;
    
    private String workBoard = "";
    
    private String protectionBoard = "";

    
    /**
     * @return the protectionBoard
     */
    public String getProtectionBoard()
    {
        return protectionBoard;
    }

    /**
     * @param protectionBoard the protectionBoard to set
     */
    public void setProtectionBoard(String protectionBoard)
    {
        this.protectionBoard = protectionBoard;
    }

    /**
     * @return the protection
     */
    public int getProtectionMode()
    {
        return protectionMode;
    }
    
    /**
     * @param protection the protection to set
     */
    public void setProtectionMode(int protection)
    {
        this.protectionMode = protection;
    }
    
    /**
     * @return the workBoard
     */
    public String getWorkBoard()
    {
        return workBoard;
    }
    
    /**
     * @param workBoard the workBoard to set
     */
    public void setWorkBoard(String workBoard)
    {
        this.workBoard = workBoard;
    }
    
}
