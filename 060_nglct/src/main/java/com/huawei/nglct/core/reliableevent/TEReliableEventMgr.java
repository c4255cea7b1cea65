/*
 * Singleton that sends reliable events through TEReliableEventJniUtil and dispatches incoming ones
 * to subscribed handlers. The send overloads fill in defaults and end in sendImpl, which
 * ASN-serializes the FStruct into a request and returns the result the transport writes into the
 * response. subscibeEvent stores handlers by event ID in a map that is guarded by the map's own
 * monitor. onReceiveEvent wraps the incoming bytes in an Event, takes a copy of that ID's handlers
 * and calls each one in subscription order.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class TEReliableEventMgr
{

    /**
     * Created eagerly at class load, so getInstance hands out this object.
     */
    private static TEReliableEventMgr instance = new TEReliableEventMgr();
    
    /**
     * Maps event ID to handlers in subscription order. Adds are not deduplicated, so subscribing
     * the same handler twice makes it run twice per event.
     */
    private Map<Integer, List<TEReliableEventHandler>> eventHandlerTrack;
    
    
    private TEReliableEventMgr()
    {
        this.eventHandlerTrack = new HashMap<Integer, List<TEReliableEventHandler>>();
    }
    
    public static synchronized TEReliableEventMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TEReliableEventMgr();
        }
        return instance;
    }
    
    public void registerEventState(TEIEventStateListener lst){}
  
    public void unRegisterEventState(TEIEventStateListener lst){}


    /**
     * Uses 0 as neID, then the default command word and tunnel of the next overload.
     */
    public int send(int eventID, FStruct pEventContext)
    {
        return send(eventID, 0, pEventContext);
    }

    public int send(int eventID, int neID, FStruct pEventContext)
    {
        // Default ASN command word for callers that give none; tunnel 0 is the default channel.
        int cmd = 2256897;
        int tunnel = 0;
        return send(eventID, neID, pEventContext, tunnel, cmd);
    }

    public int send(int eventID, int neID, FStruct pEventContext, int cmd)
    {
        int tunnel = 0;
        return send(eventID, neID, pEventContext, tunnel, cmd);
    }

    /**
     * 发送可靠事件
     * @param eventID 消息ID
     * @param neID 网元ID
     * @param eventContext 消息结构体
     * @param tunnelID 消息传输通道ID
     * @param cmd ASN 命令字
     * @return 运行结果
     */
    public int send(int eventID, int neID, FStruct eventContext,
                                                int tunnelID, int cmd)
    {
        // A null context is refused with -1 before any request is built or sent.
        if(null == eventContext)
        {
            return -1;
        }
        
        return sendImpl(eventID, eventContext, tunnelID, cmd);
        
    }
    
    /**
     * Builds a request with the event ID, cParam DIRECT_SEND_EVENT (0) and the serialized context.
     * It sends synchronously and returns response.result as set by the transport.
     */
    private int sendImpl(int eventID, FStruct pEventContext, int tunnelID, int cmd)
    {
        TEReliableEventJniParaReq request = new TEReliableEventJniParaReq();
        request.eventId = eventID;
        request.cParam = TEEventConstants.DIRECT_SEND_EVENT;
        TEReliableEventJniParaRsp response = new TEReliableEventJniParaRsp();    

        try
        {
            request.data = AsnCoder.serialize(pEventContext);
        }
        catch (FStruException e)
        {
            TELogFactory.getNormalLogger().error("TEReliableEventMgr.sendImpl() fail!", e);
        }
              
        TEReliableEventJniUtil.sendEventMsgEx(request, response);
        
        return response.result;
    }
   

    /**
     * Appends the handler to the list for eventId, creating the list on first use; always returns
     * true.
     */
    public boolean subscibeEvent(TEReliableEventHandler handler, int eventId)
    {
        /* mapkey是整数，先将eventId转为Integer*/
        Integer key = eventId;
        // Lookup, creation and add run under the same lock that getEventHandler takes, so a list
        // is never copied while it is being created or extended.
        synchronized(eventHandlerTrack)
        {
            List<TEReliableEventHandler> eventHandlers = eventHandlerTrack.get(key);
            
            if (eventHandlers == null)
            {
                eventHandlers = new ArrayList<TEReliableEventHandler>();
                eventHandlerTrack.put(key,eventHandlers);
            }
    
            eventHandlers.add(handler);
        }

        return true;
    }
    
    public int init(TEICreateTaskFunc taskCreater, boolean autoSync, int syncTaskMgr, int syncTime)
    {
        return 0;
    }
    
    /**
     * Sets response.result to 0 first, so a null request still leaves 0 in a caller-supplied
     * response; it is then overwritten with the dispatch result.
     */
    public void onReceiveEvent(TEReliableEventJniParaReq request, 
            TEReliableEventJniParaRsp response)
    {
        if(null == response)
        {
            response = new TEReliableEventJniParaRsp();
        }
        
        response.result = 0;
        
        if(null == request)
        {
            return;
        }
        
        int eventID = request.eventId;
        byte[] eventContext = request.data;
        // request.cParam is carried into the Event unchanged.
        Event event = new Event(eventID, request.cParam, eventContext);
        // The list is a copy of the map's list. Handlers are called after the map lock has been
        // released.
        List<TEReliableEventHandler> handlerList = getEventHandler(eventID);
        
        int ret = handleEvent(handlerList, event);
       
        response.result = ret;
    }
    
    /**
     * Calls handlers in list order on the calling thread and returns 0 for a null list, an empty
     * list or a full run. An exception from a handler ends the loop and propagates to the caller
     * of onReceiveEvent.
     */
    private int handleEvent(List<TEReliableEventHandler> handlerList, Event event)
    {
        if(null == handlerList || 0 == handlerList.size() || null == event)
        {
            return 0;
        }    
        
        for(TEReliableEventHandler handle : handlerList)
        {
            handle.handleEvent(event);
        }
        
        return 0;        
    }
    
    /**
     * Returns null when nothing at all, or nothing for this ID, is subscribed. Otherwise it
     * returns a new ArrayList, so a subscription made during dispatch cannot raise
     * ConcurrentModificationException in the handleEvent loop.
     */
    private List<TEReliableEventHandler> getEventHandler(int eventID)
    {
        synchronized(eventHandlerTrack)
        {
            if(null == eventHandlerTrack || eventHandlerTrack.isEmpty())
            {
               return null;
            }
            
            // eventID is autoboxed to an Integer, matching the keys put in by subscibeEvent.
            List<TEReliableEventHandler> handlers = eventHandlerTrack.get(eventID);
            return null == handlers ? null : new ArrayList<TEReliableEventHandler>(handlers);
        }
    }
}
