/*
 * Implements TEReliableEventMgrInf by forwarding each call to the TEReliableEventMgr singleton,
 * which is captured once when the class is initialized. getInstance creates one adapter lazily
 * under the class lock, and initProcessInfo takes no action. TEReliableEventProxy returns this
 * adapter in integration status.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;

import net.quarania.fstru.FStruct;

public class TEReliableEventMgrAdapter implements TEReliableEventMgrInf
{
    /**
     * Captured during class initialization, so the manager exists before any adapter method runs.
     */
    private static final TEReliableEventMgr reliableEventProxy = TEReliableEventMgr.getInstance();

    private static TEReliableEventMgrInf eventAdapter = null;

    private TEReliableEventMgrAdapter()
    {

    }

    /**
     * Synchronized on the class, so concurrent first calls share one adapter; it is returned as
     * the interface type.
     */
    public static synchronized TEReliableEventMgrInf getInstance()
    {
        if (null == eventAdapter)
        {
            eventAdapter = new TEReliableEventMgrAdapter();
        }

        return eventAdapter;
    }

    public void registerEventState(TEIEventStateListener lst)
    {
        reliableEventProxy.registerEventState(lst);
    }

    /**
     * Forwarded unchanged, so the manager applies its own defaults: neID 0, its default command
     * word and tunnel 0.
     */
    public int send(int eventID, FStruct pEventContext)
    {
        return reliableEventProxy.send(eventID, pEventContext);
    }

    public int send(int eventID, int neID, FStruct pEventContext)
    {
        return reliableEventProxy.send(eventID, neID, pEventContext);
    }

    public int send(int eventID, int neID, FStruct pEventContext, int cmd)
    {
        return reliableEventProxy.send(eventID, neID, pEventContext, cmd);
    }

    public int send(int eventID, int neID, FStruct eventContext, int tunnelID, int cmd)
    {
        return reliableEventProxy.send(eventID, neID, eventContext, tunnelID, cmd);
    }

    /**
     * Returns the manager's result, which is true for every subscription.
     */
    public boolean subscibeEvent(TEReliableEventHandler ec, int eventId)
    {
        return reliableEventProxy.subscibeEvent(ec, eventId);
    }

    public void unRegisterEventState(TEIEventStateListener lst)
    {
        reliableEventProxy.unRegisterEventState(lst);
    }

    public int init(TEICreateTaskFunc taskCreater, boolean autoSync, int syncTaskMgr, int syncTime)
    {
        return reliableEventProxy.init(taskCreater, autoSync, syncTaskMgr, syncTime);
    }

    public void initProcessInfo(char procID, char procHandle, String procName)
    {
    }

    /**
     * Lets callers that hold only the interface push incoming events into the manager's handler
     * map.
     */
    public void onReceiveEvent(TEReliableEventJniParaReq request, TEReliableEventJniParaRsp response)
    {
        reliableEventProxy.onReceiveEvent(request, response);
    }

}
