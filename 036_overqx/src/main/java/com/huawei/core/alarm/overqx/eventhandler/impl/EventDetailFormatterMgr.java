/*
 * Keeps one process-wide registry that maps an event ID to the formatter building its detail text;
 * the eagerly created singleton is reached through getInstance.
 */
package com.huawei.core.alarm.overqx.eventhandler.impl;

import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * 特殊事件详细信息格式化管理类
 *
 */

public class EventDetailFormatterMgr {

    private static final EventDetailFormatterMgr INSTANCE = new EventDetailFormatterMgr();

    private EventDetailFormatterMgr(){

    }
    public static EventDetailFormatterMgr getInstance() {
        return INSTANCE;
    }

    private Map<Integer,IEventDetailFormatter> eventFormatters = new HashMap<Integer, IEventDetailFormatter>();

    /**
     * Registering an ID again replaces its formatter, since the map keeps one entry per ID.
     */
    public void registerEventDetailFormatter(Integer eventID,IEventDetailFormatter formatter){
        eventFormatters.put(eventID, formatter);
    }

    public void unregisterEventDetailFormatter(Integer eventID){
        eventFormatters.remove(eventID);
    }

    /**
     * Returns null when no formatter is registered for the ID.
     */
    public IEventDetailFormatter getEventDetailFormatter(Integer eventID){
        return eventFormatters.get(eventID);
    }


}
