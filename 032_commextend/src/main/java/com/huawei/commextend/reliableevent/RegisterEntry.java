/*
 * Records one registration of a reliable event handler: an event ID plus an EventTarget built from
 * the receiver's process ID, process handle, task manager ID, event state and event type. Getters
 * and setters forward to the inner target. equals and hashCode compare only the event ID and the
 * three receiver fields, so event state and event type do not distinguish two entries.
 */
package com.huawei.commextend.reliableevent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * 
 * <p>
 * 事件处理的注册信息
 * </p>
 * 
 */
public class RegisterEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private int eventID;

    private EventTarget target;

    /**
     * 构造方法
     * 
     * @param eventID 事件ID
     * @param recvProcID 接收进程ID
     * @param recvProcHandle 接收进程Handle
     * @param recvTaskMgrID 接收TaskMgr的ID
     * @param eventState 事件状态 0 正常上报 1 DM模式下上报
     * @param eventType 事件类型
     */
    public RegisterEntry(int eventID, char recvProcID, char recvProcHandle, int recvTaskMgrID, int eventState,
        int eventType) {
        super();
        this.eventID = eventID;
        // The target is built here and held privately with no getter, so its receiver fields
        // change only through this entry's setters.
        this.target = new EventTarget(recvProcID, recvProcHandle, recvTaskMgrID, eventState, eventType);
    }

    /**
     * Performs only default deserialization; no field is checked or rebuilt after reading.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * 获取 接收进程ID
     * 
     * @return 接收进程ID
     */
    public int getRecvProcID() {
        // The char is widened to int, so a process ID of 'A' returns 65. equals, hashCode and
        // toString all use this int form.
        return target.recvProcID;
    }

    /**
     * 设置 接收进程ID
     * 
     * @param procid 接收进程ID
     */
    public void setRecvProcID(char procid) {
        target.setRecvProceID(procid);
    }

    /**
     * 获取 接收进程Handle
     * 
     * @return 接收进程Handle
     */
    public int getRecvProcHandle() {
        return target.recvProcHandle;
    }

    /**
     * 设置 接收进程Handle
     * 
     * @param val 接收进程Handle
     */
    public void setRecvProcHandle(char val) {
        target.recvProcHandle = val;
    }

    /**
     * 获取 接收TaskMgr的ID
     * 
     * @return 接收TaskMgr的ID
     */
    public int getRecvTaskMgrID() {
        return target.recvTaskMgrID;
    }

    /**
     * 设置 接收TaskMgr的ID
     * 
     * @param val 接收TaskMgr的ID
     */
    public void setRecvTaskMgrID(int val) {
        target.setRecvTaskMgrID(val);
    }

    /**
     * 获取eventState, 待发布的可靠事件的类型，0 正常上报，1 DM模式下上报
     * 
     * @return eventState
     */
    public int getEventState() {
        return target.eventState;
    }

    /**
     * 获取eventType,事件的类型
     * 
     * @return eventType
     */
    public int getEventType() {
        return target.eventType;
    }

    @Override
    public boolean equals(Object obj) {
        // The type test runs before the identity test, and a null argument fails instanceof, so
        // null returns false.
        if (!(obj instanceof RegisterEntry)) {
            return false;
        }

        if (obj == this) {
            return true;
        }
        RegisterEntry other = (RegisterEntry)obj;
        // eventState and eventType are left out, so two registrations that differ only in state or
        // type count as equal, for example as duplicates in a hash set.
        return (getEventID() == other.getEventID()) && (getRecvProcID() == other.getRecvProcID())
            && (getRecvProcHandle() == other.getRecvProcHandle())
            && (getRecvTaskMgrID() == other.getRecvTaskMgrID());
    }

    @Override
    public int hashCode() {
        int magic = 31;
        // Each of the four fields that equals compares is multiplied by 31 and the products are
        // summed. For example, eventID 1, procID 2, handle 3 and task manager 4 give 31 × 10 =
        // 310. State and type are excluded, which keeps the hash consistent with equals.
        return (magic * getEventID() + magic * getRecvProcID() + magic * getRecvProcHandle() + magic
            * getRecvTaskMgrID());
    }

    @Override
    public String toString() {
        // Starts from Object's text, which is the class name, '@' and the hex of the overridden
        // hashCode. It then appends all six fields, including state and type.
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(' ');
        sb.append("eventid = ").append(getEventID()).append(',');
        sb.append("recvProcID = ").append(getRecvProcID()).append(',');
        sb.append("recvProcHandle = ").append(getRecvProcHandle()).append(',');
        sb.append("recvTaskMgrID = ").append(getRecvTaskMgrID()).append(',');
        sb.append("eventstatus = ").append(getEventState()).append(',');
        sb.append("eventtype = ").append(getEventType());
        return sb.toString();
    }

    /**
     * 获取 事件ID
     * 
     * @return 事件ID
     */
    public int getEventID() {
        return eventID;
    }

}
