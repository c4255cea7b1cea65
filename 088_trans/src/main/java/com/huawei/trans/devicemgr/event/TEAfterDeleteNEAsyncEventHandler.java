/*
 * Handles the asynchronous after-delete-NE event by releasing the NETCONF client held for the
 * deleted NE. It reads the device IP from the map event and, when one is known, asks the factory
 * service for the client matching that NE ID and IP. It then hands that client straight back to
 * the factory's close method. Any failure is logged and swallowed, so the event source never sees
 * an error from this handler.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TEAfterDeleteNEAsyncEventHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TEAfterDeleteNEAsyncEventHandler.class);
    
    @SuppressWarnings("unchecked")
    @Override
    public EventResponse processEvent(IEvent param)
    {
        if (param instanceof MapEvent)
        {
            try
            {
                MapEvent afterDeleteNEEvent = (MapEvent)param;
                String neip = (String)afterDeleteNEEvent.getObject("devip");
                // Skips the lookup when the IP key is absent or holds the "un_know" marker, since
                // no client can be matched then.
                if (null != neip && !"un_know".equals(neip))
                {
                    INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator.getService(INetconfClientFactory.class);
                    // The handler's class name is passed as the second argument alongside the NE
                    // ID and IP that identify the client.
                    INetconfClient netconfClient = netconfClientFactory.getNetconfClient(new NetconfAccessInfo(afterDeleteNEEvent.getNeID(), neip), this.getClass()
                            .getName());
                    netconfClientFactory.close(netconfClient);
                    logger.debug("Dev-Mgr delete netconf pool. devIP=" + neip);
                }
            }
            catch (Exception e)
            {
                logger.error("", e);
            }
        }
        // The response is null on every path, including success, so callers learn nothing from it.
        return null;
    }
    
}
