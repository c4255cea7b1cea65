/*
 * Contract shared by TEReliableEventMgrAdapter and TEReliableEventMgrUFlightAdapter;
 * TEReliableEventProxy picks one of the two by deployment mode, and callers work through these
 * methods alone.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;

import net.quarania.fstru.FStruct;

/**
 * 可靠事件适配器接口声明
 * 
 */
public interface TEReliableEventMgrInf
{
    int init(TEICreateTaskFunc taskCreater, boolean autoSync, int syncTaskMgr, int syncTime);
    
    void registerEventState(TEIEventStateListener lst);
  
    void unRegisterEventState(TEIEventStateListener lst);


    /**
     * In both implementations the shorter send overloads fill in neID 0, tunnel 0 and the same
     * fixed command word.
     */
    int send(int eventID, FStruct pEventContext);

    int send(int eventID, int neID, FStruct pEventContext);

    int send(int eventID, int neID, FStruct pEventContext, int cmd);

    int send(int eventID, int neID, FStruct eventContext,
             int tunnelID, int cmd);

    /**
     * Both implementations report whether the subscription was accepted.
     */
    boolean subscibeEvent(TEReliableEventHandler ec, int eventId);

    /**
     * Only the UFlight adapter uses these values; the other implementation takes no action.
     */
    void initProcessInfo(char procID, char procHandle, String procName);

    void onReceiveEvent(TEReliableEventJniParaReq request, 
            TEReliableEventJniParaRsp response);
}
