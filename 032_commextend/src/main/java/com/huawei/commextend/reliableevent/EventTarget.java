package com.huawei.commextend.reliableevent;

import java.io.Serializable;

/**
 * 
 * <p>
 * Target that receives a reliable event.
 * </p>
 * 
 */
public class EventTarget implements Serializable {

    /**
     * Stored inside serialized RegisterEntry objects, so changing this breaks reading saved
     * entries.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 接收进程ID
     */
    public char recvProcID;

    /**
     * 接收进程Handle
     */
    public char recvProcHandle;

    /**
     * 接收TaskMgr的ID
     */
    public int recvTaskMgrID;

    /**
     * 事件状态 0 正常上报 1 DM模式下上报
     */
    public int eventState;

    /**
     * 事件类型
     */
    public int eventType;

    /**
     * 设置 接收进程ID
     * 
     * @param val 接收进程ID
     */
    public void setRecvProceID(char val) {
        // The setter name spells ProceID; RegisterEntry.setRecvProcID calls it by that name.
        recvProcID = val;
    }

    /**
     * 构造方法
     * 
     * @param recvProcID 接收进程ID
     * @param recvProcHandle 接收进程Handle
     * @param recvTaskMgrID 接收TaskMgr的ID
     * @param eventState 事件状态 0 正常上报 1 DM模式下上报
     * @param eventType 事件类型
     */
    public EventTarget(char recvProcID, char recvProcHandle, int recvTaskMgrID, int eventState, int eventType) {
        // Fields are public and mutable, so RegisterEntry's getters read them directly.
        this.recvProcID = recvProcID;
        this.recvProcHandle = recvProcHandle;
        this.recvTaskMgrID = recvTaskMgrID;
        this.eventState = eventState;
        this.eventType = eventType;
    }

    /**
     * 设置 接收TaskMgr的ID
     * 
     * @param recvTaskMgrID 接收TaskMgr的ID
     */
    public void setRecvTaskMgrID(int recvTaskMgrID) {
        this.recvTaskMgrID = recvTaskMgrID;
    }

}
