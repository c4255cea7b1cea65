/*
 * Routes framework events onto the local event managers. Non-reliable events are logged with their
 * ASN.1 text and posted to the event manager with a second argument of 0. Reliable events go to
 * the reliable event manager with -1, except three event IDs, which are only logged and then
 * dropped. The message proxy service is also exposed.
 */
package com.huawei.trans.nglct.impl_adapter;

import com.huawei.communicate.proxy.IProxyService;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.communication.TEMsgProxy;
import com.huawei.nglct.core.event.TEEventMgrEx;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESubMessageMgr implements ISubMessageMgr
{
    private static final Logger logger = TELogFactory.getembededWnemgrLogger();
    
    @Override
    public void sendNoReliableEvent(int eventID, FStruct evtBuff)
    {
        logger.info("vmf send an no reliable event. eventID:" + eventID + ", "
            + TEAsn1Util.toAsn1String(evtBuff));
        
        TEEventMgrEx.instance().postEvent(eventID, 0, evtBuff);
    }
    
    @Override
    public void sendReliableEvent(int eventID, FStruct evtBuff)
    {
        // Events 0x100a0, 0x10095 and 0x1009c are never sent as reliable events; for them only the
        // ID is logged, not the payload.
        if (eventID != 0x100a0 && eventID != 0x10095 && eventID != 0x1009c)
        {
            logger.info("vmf send an reliable event. eventID:" + eventID + ", "
                + TEAsn1Util.toAsn1String(evtBuff));
            
            TEReliableEventMgr.getInstance().send(eventID, -1, evtBuff);
        }
        else
        {
            logger.info("vmf not send an reliable event. eventID:" + eventID);
        }
    }
    
    public IProxyService getMdpproxy()
    {
        return TEMsgProxy.getProxyService();
    }
    
}
