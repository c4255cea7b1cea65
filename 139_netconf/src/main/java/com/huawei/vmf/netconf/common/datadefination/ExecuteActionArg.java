/*
 * Wraps a ready-made action body so it can be sent like the other operations. toCommand returns
 * the action text unchanged, and toLogCommand returns the separate log text. The content and log
 * content of the base class stay unset. The inherited YANG forms return these same two texts, so
 * the isSupportYang flag is only read and written through its accessors.
 */
package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * An action: the operation is the action's xml as given.
 */
public class ExecuteActionArg extends OperationArg
{
    private String action;
    
    /**
     * Used as the logged form of the action. When it is null, toLogCommand returns null and does
     * not fall back to action.
     */
    private String logAction;
    
    private boolean isSupportYang;
    
    public ExecuteActionArg(String action, String logAction)
    {
        this.action = action;
        this.logAction = logAction;
    }
    
    /**
     * @param isSupportYang whether the action is written in the device's YANG model
     */
    public ExecuteActionArg(String action, String logAction, boolean isSupportYang)
    {
        this(action, logAction);
        this.isSupportYang = isSupportYang;
    }
    
    public boolean getIsSupportYang()
    {
        return isSupportYang;
    }
    
    public void setIsSupportYang(boolean isSupportYang)
    {
        this.isSupportYang = isSupportYang;
    }
    
    public String getAction()
    {
        return action;
    }
    
    public void setAction(String action)
    {
        this.action = action;
    }
    
    public String getLogAction()
    {
        return logAction;
    }
    
    public void setLogAction(String logAction)
    {
        this.logAction = logAction;
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        return action;
    }
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        return logAction;
    }
}
