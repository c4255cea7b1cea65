/*
 * Handles the NE configuration-status-change event by passing it unchanged to the topology
 * login-status notifier.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENEConfigStatusChangeHandler implements IEventListener
{
    
    @Override
    public EventResponse processEvent(IEvent param)
    {
        
        // A fresh notifier is built for each event, and whatever it returns becomes this handler's
        // response.
        return new TENELoginStatusTopoNtf().processEvent(param);
    }
    
}
