/*
 * Implements TEReliableEventMgrInf on top of an external ReliableEventProxy. A send wraps the
 * FStruct context and tunnel ID in a ReliableEvent. A subscription wraps the
 * TEReliableEventHandler in a ReliableEventHandler that turns each delivered ReliableEventParam
 * into a TEReliableEventParam. The proxy sits in a static field that initProcessInfo replaces, so
 * calls made before initProcessInfo go to the proxy fetched at construction. Delivery comes
 * through the handler callbacks, and onReceiveEvent and init take no action here.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.commextend.reliableevent.ReliableEvent;
import com.huawei.commextend.reliableevent.ReliableEventHandler;
import com.huawei.commextend.reliableevent.ReliableEventParam;
import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;

import net.quarania.fstru.FStruct;

/**
 * 
 * @brief 可靠事件ufp服务提供者适配器
 */
public class TEReliableEventMgrUFlightAdapter implements TEReliableEventMgrInf
{

    /**
     * Reassigned by the constructor and by every call to initProcessInfo; every send and
     * subscription reads whichever proxy is current.
     */
    private static ReliableEventProxy reliableEventProxy;

    private static TEReliableEventMgrInf eventAdapter = null;
    
    /**
     * The proxy's subscribeEvent reports success with this value; any other value makes
     * subscibeEvent return false.
     */
    private static final int SUB_SCRIBE_RESULT_SUCESS = 0;
    
    /**
     * Null until initProcessInfo sets it.
     */
    private ProcessInfo processInfo = null;
    
    private TEReliableEventMgrUFlightAdapter()
    {
        // The proxy is fetched at construction, from processInfo as it stands then, and again by
        // initProcessInfo. It is held in a static field.
        reliableEventProxy = ReliableEventProxy.getInstance(processInfo);
    }
    
    public static synchronized TEReliableEventMgrInf getInstance()
    {
        if (null == eventAdapter)
        {
            eventAdapter = new TEReliableEventMgrUFlightAdapter();
        }
        return eventAdapter;
    }
    
    /**
     * Each call registers a new anonymous EventStateReg whose getEventState returns 1 for any
     * event ID and context.
     */
    public void registerEventState(TEIEventStateListener lst)
    {
        EventStateReg eventStateReg = 
            new EventStateReg()
            {
                public int getEventState(int eventID, FStruct pAsnPara)
                {
                    return 1;
                }
            };
        reliableEventProxy.registerEventState(eventStateReg);
    }

    public int send(int eventID, FStruct pEventContext)
    {
        return send(eventID, 0, pEventContext);
    }

    /**
     * Uses the same default command word and tunnel 0 as TEReliableEventMgr, so the two adapters
     * send with matching defaults.
     */
    public int send(int eventID, int neID, FStruct pEventContext)
    {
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
     * Builds a ReliableEvent from eventID, the context and tunnelID, and returns the proxy's send
     * result as is.
     */
    public int send(int eventID, int neID, FStruct eventContext,
            int tunnelID, int cmd)
    {
        ReliableEvent event = new ReliableEvent(eventID, eventContext, tunnelID);
        return reliableEventProxy.send(event);
    }

    /**
     * ec and eventId are final so the anonymous handler can capture them; each call registers a
     * new wrapper, with 0 as the last argument to the proxy.
     */
    public boolean subscibeEvent(final TEReliableEventHandler ec, final int eventId)
    {
        ReliableEventHandler eventHandler = new ReliableEventHandler()
        {
            public int process(int handlerId, ReliableEventParam eventParam)
            {
                // Returns -1 to the proxy, without calling ec, when either the handler or the
                // delivered parameter is null.
                if ((null == ec) || (null == eventParam))
                {
                    return -1;
                }

                // Copies the delivered bytes into a new TEReliableEventParam along with the
                // length, tunnel ID and state, so ec never holds the proxy's buffer; a null buffer
                // or a length of 0 leaves the context null.
                TEReliableEventParam teEventParam = new TEReliableEventParam(eventParam.getPContext(), eventParam.getLength(),
                                                                             eventParam.getTunnelID(), eventParam.getEvtState());
                ec.receiveAsnEvent(eventId, TEEventConstants.DIRECT_SEND_EVENT, teEventParam);
                // The proxy gets 0 back once receiveAsnEvent returns, whatever the handler did
                // with the event.
                return 0;
            }
        };
        // True only when the proxy returns SUB_SCRIBE_RESULT_SUCESS (0).
        return (SUB_SCRIBE_RESULT_SUCESS
                == reliableEventProxy.subscribeEvent(eventHandler, eventId,
                                                     0));
    }

    public void unRegisterEventState(TEIEventStateListener lst)
    {
        EventStateReg eventStateReg = 
            new EventStateReg()
            {
                public int getEventState(int eventID, FStruct pAsnPara)
                {
                    return 1;
                }
            };
        reliableEventProxy.unRegisterEventState(eventStateReg);
    }

    public int init(TEICreateTaskFunc taskCreater, boolean autoSync, int syncTaskMgr, int syncTime)
    {
        return 0;
    }

    public void initProcessInfo(char procID, char procHandle, String procName)
    {        
        // Stores new process info and fetches the proxy again from it.
        processInfo = new ProcessInfo(procID, procHandle, procName);
        reliableEventProxy = ReliableEventProxy.getInstance(processInfo);
    }
    
    public void onReceiveEvent(TEReliableEventJniParaReq request, 
            TEReliableEventJniParaRsp response)
    {
       
    }
    

}
