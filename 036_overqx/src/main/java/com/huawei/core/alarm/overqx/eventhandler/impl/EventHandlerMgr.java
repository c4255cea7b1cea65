/*
 * Keeps a process-wide registry of event handlers per event ID, so several handlers can listen to
 * one event; callers register, unregister and fetch the list through the singleton.
 */
package com.huawei.core.alarm.overqx.eventhandler.impl;

import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 事件处理管理类
 *
 */

public class EventHandlerMgr {
    private static final EventHandlerMgr INSTANCE = new EventHandlerMgr();

    private EventHandlerMgr(){

    }

    public static EventHandlerMgr getInstance() {
        return INSTANCE;
    }

    Map<Integer,List<IEventHandler>> eventHandlerMap = new HashMap<Integer, List<IEventHandler>>();

    /**
     * 注册事件处理handler
     * @param eventID
     * @param handler
     */
    public void registerEventHandler(Integer eventID,IEventHandler handler){
        // The list for an ID is created on first registration; adding the same handler twice
        // stores it twice.
        List<IEventHandler> list = eventHandlerMap.get(eventID);
        if (list == null){
            list = new Vector<IEventHandler>();
            eventHandlerMap.put(eventID, list);
        }
        list.add(handler);
    }

    /**
     * 反注册事件处理
     * @param eventID
     * @param handler
     */
    public void unregisterEventHandler(Integer eventID,IEventHandler handler){
        List<IEventHandler> list = eventHandlerMap.get(eventID);
        if (list != null){
            list.remove(handler);
            // Dropping the emptied list means getEventHandler returns null, not an empty list, for
            // IDs with no handlers left.
            if (list.isEmpty()){
                eventHandlerMap.remove(eventID);
            }
        }
    }

    public List<IEventHandler> getEventHandler(Integer eventID){
        return eventHandlerMap.get(eventID);
    }

}
