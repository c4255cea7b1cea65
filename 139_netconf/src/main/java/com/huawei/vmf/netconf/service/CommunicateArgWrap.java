package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

/**
 * A communicate argument as CommunicationArgumentMgr keeps it: when it is replaced or removed,
 * the device's cached sessions opened with it are closed.
 */
public class CommunicateArgWrap extends CommunicateArg
{
    private final CommunicationArgumentMgr.CommunicateArgChangeListener listener;
    
    /**
     * Null until setDevId is called. The access info handed to the listener then names the device
     * only by IP.
     */
    private Integer devId;
    
    CommunicateArgWrap(CommunicateArg arg, CommunicationArgumentMgr.CommunicateArgChangeListener listener)
    {
        super(arg);
        this.listener = listener;
    }
    
    public void setDevId(Integer devId)
    {
        this.devId = devId;
    }
    
    /**
     * Closes the cached sessions of the device (by id, once known, and address).
     */
    void closeDevNetconfCache()
    {
        // devId may still be null here, so the listener always gets the IP as well.
        listener.handleChange(new NetconfAccessInfo(devId, getIp()));
    }
}
