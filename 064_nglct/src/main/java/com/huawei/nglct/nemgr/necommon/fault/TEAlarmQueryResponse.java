package com.huawei.nglct.nemgr.necommon.fault;

import java.util.List;

/**
 * TE网元当前告警Respose
 */

public class TEAlarmQueryResponse {
    /**
     * This is null until it is set by a setter or the two-argument constructor.
     */
    private List<TEAlarmObj> alarmObjList;

    /**
     * The meaning of each code is decided by the caller that builds the response.
     */
    private int msgCode;

    /**
     * 设置告警列表
     * @param alarmObjList alarmObjList
     */
    public void setAlarmList(List<TEAlarmObj> alarmObjList) {
        this.alarmObjList = alarmObjList;
    }

    public TEAlarmQueryResponse() {
    }

    /**
     * 初始化
     * @param alarmObjList alarmObjList
     * @param msgCode msgCode
     */
    public TEAlarmQueryResponse(List<TEAlarmObj> alarmObjList, int msgCode) {
        // The list is stored as passed, not copied, so later changes to it are visible through the
        // getter.
        this.alarmObjList = alarmObjList;
        this.msgCode = msgCode;
    }

    /**
     * 获取告警列表
     * @return alarmObjList
     */
    public List<TEAlarmObj> getAlarmObjList() {
        return alarmObjList;
    }

    /**
     * 获取消息码
     * @return msgCode
     */
    public int getMsgCode() {
        return msgCode;
    }

    /**
     * 设置消息码
     * @param msgCode msgCode
     */
    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }
}
