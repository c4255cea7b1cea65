package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Param;

/**
 * Plain holder of the Param fields of one RMON history event; no field is checked or defaulted, so
 * each getter returns null until its setter runs. Setters store the given Param reference itself,
 * so later changes to that Param show through here.
 */
class HistoryEvent {
    
    /**
     * 方向
     */
    private Param direction;
    
    /**
     * 事件ID
     */
    private Param eventID;
    
    /**
     * 事件值
     */
    private Param eventValue;
    
    /**
     * 产生位置
     */
    private Param location;
    
    /**
     * 端口ID
     */
    private Param portID;
    
    /**
     * 槽位ID
     */
    private Param slotID;

    /**
     * 获取方向
     * @return direction 方向
     */
    public Param getDirection() {
        // Returns null if setDirection was never called.
        return direction;
    }

    /**
     * 设置方向
     * @param direction 方向
     */
    public void setDirection(Param direction) {
        this.direction = direction;
    }

    /**
     * 获取事件ID
     * @return eventID 事件ID
     */
    public Param getEventID() {
        return eventID;
    }

    /**
     * 设置事件ID
     * @param eventID 事件ID
     */
    public void setEventID(Param eventID) {
        this.eventID = eventID;
    }

    /**
     * 获取事件值
     * @return eventValue 事件值
     */
    public Param getEventValue() {
        return eventValue;
    }

    /**
     * 设置事件值
     * @param eventValue 事件值
     */
    public void setEventValue(Param eventValue) {
        this.eventValue = eventValue;
    }

    /**
     * 获取产生位置
     * @return location 产生位置
     */
    public Param getLocation() {
        return location;
    }

    /**
     * 设置产生位置
     * @param location 产生位置
     */
    public void setLocation(Param location) {
        this.location = location;
    }

    /**
     * 获取端口ID
     * @return portID 端口ID
     */
    public Param getPortID() {
        return portID;
    }

    /**
     * 设置端口ID
     * @param portID 端口ID
     */
    public void setPortID(Param portID) {
        this.portID = portID;
    }

    /**
     * 获取槽位ID
     * @return slotID 槽位ID
     */
    public Param getSlotID() {
        return slotID;
    }

    /**
     * 设置槽位ID
     * @param slotID 槽位ID
     */
    public void setSlotID(Param slotID) {
        this.slotID = slotID;
    }
}
