/*
 * Holds one shared event manager and builds object events. getEventManager uses double-checked
 * locking on the volatile field: the first caller to find it null looks the service up through
 * Activator. A failed lookup is logged and leaves the field null, so a later call tries again.
 * setEventManager can replace the value at any time. createEvent wraps a serializable object in an
 * event named after its runtime class.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.uflight.event.client.impl.EventManagerImp;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.Activator;

import java.io.Serializable;

/**
 * 
 * 事件管理器
 *
 */
public class EventManager
{
    private volatile static IEventManager eventMgr;

    /**
     * 设置事件管理器
     * @param eventManager 事件管理器
     */
    public static void setEventManager(IEventManager eventManager)
    {
        eventMgr = eventManager;
    }

    /**
     * <br/>
     * @return 返回事件管理器
     */
    public static IEventManager getEventManager()
    {
        if (null != eventMgr)
        {
            return eventMgr;
        }

        synchronized (EventManager.class)
        {
            if (null != eventMgr)
            {
                return eventMgr;
            }

            try
            {

                // This runs under the class lock and only while the field is still null, so
                // concurrent callers never start more than one lookup.
                eventMgr = (IEventManager) Activator
                        .getService(EventManagerImp.class);
            }
            catch (ServiceNotAvailableException e)
            {
                Activator.LOGGER.warn(e.getMessage(), e);
            }

        }

        return eventMgr;
    }

    /**
     * <br/>
     * @param obj 对象必须继承Serializable
     * @return IEvent 返回指定对象事件
     */
    public static IEvent createEvent(Serializable obj)
    {
        assert obj != null;

        // The event name is the fully qualified class name of obj, for example "java.lang.String"
        // for a String payload.
        ObjectEvent event = new ObjectEvent(obj.getClass().getName());
        event.setObject(obj);
        return event;
    }
}
