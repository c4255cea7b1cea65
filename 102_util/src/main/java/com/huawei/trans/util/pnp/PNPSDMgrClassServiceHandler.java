/*
 * Holds one SD manager and, when doServiceRegisteredHandle runs, looks up the IPNPSDClassMgr
 * service and adds that manager to it, logging an error instead when the service is absent.
 */
package com.huawei.trans.util.pnp;

import com.huawei.core.util.common.TEServiceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PNPSDMgrClassServiceHandler
{
    private static final Logger logger = LoggerFactory.getLogger(PNPSDMgrClassServiceHandler.class);
    
    /**
     * Set by the constructor and passed unchanged to addSDMgr.
     */
    AbstractSDMgr<?> sdmgr = null;
    
    public void doServiceRegisteredHandle()
    {
        
        // 在服务成功启动时触发
        IPNPSDClassMgr pnpsdMgrService = (IPNPSDClassMgr) TEServiceManager.getInstance()
            .getService(IPNPSDClassMgr.class);
        if (pnpsdMgrService == null)
        {
            logger.error("Failed to register pnp sdmgr impl because ref is null");
            return;
        }
        pnpsdMgrService.addSDMgr(sdmgr);
    }
    
    public PNPSDMgrClassServiceHandler(AbstractSDMgr<?> sdmgr)
    {
        this.sdmgr = sdmgr;
    }
    
}
