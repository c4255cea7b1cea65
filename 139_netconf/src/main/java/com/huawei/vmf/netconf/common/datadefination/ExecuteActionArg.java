package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * An action: the operation is the action's xml as given.
 */
public class ExecuteActionArg extends OperationArg
{
    private String action;
    
    private String logAction;
    
    public ExecuteActionArg(String action, String logAction)
    {
        this.action = action;
        this.logAction = logAction;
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
