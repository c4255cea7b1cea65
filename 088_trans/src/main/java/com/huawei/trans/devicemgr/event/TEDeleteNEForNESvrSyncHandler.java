/*
 * Listens synchronously on the same after-delete-NE topic as the asynchronous NETCONF handler. It
 * builds a helper for the event's NE ID and sends a delete-gateway-NE message through it. The
 * result is logged, and its error code becomes the response.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.devicemgr.util.BusinessProcDevAsnUtil;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEDeleteNEForNESvrSyncHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TEDeleteNEForNESvrSyncHandler.class);
    
    @Override
    public EventResponse processEvent(IEvent event)
    {
        if (event instanceof MapEvent)
        {
            BusinessProcDevAsnUtil util = new BusinessProcDevAsnUtil(event.getNeID());
            Result<?> result = util.sendDelGWNEMessage();
            logger.info("sendDelGWNEMessage: " + result.toString());
            // Only MapEvents trigger the message. Other event types get a null response.
            return new EventResponse(result.getErrcode());
        }
        return null;
    }
    
}
