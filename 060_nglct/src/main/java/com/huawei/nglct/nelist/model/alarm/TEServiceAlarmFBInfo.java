/*
 * Holds one alarm-report batch: its batch type, object type and alarm IDs. Both types default to 0
 * and the ID list starts out empty.
 */
package com.huawei.nglct.nelist.model.alarm;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个告警上报批次的信息
 */
public class TEServiceAlarmFBInfo {

    /**
     * 批次类型
     * 
     */
    private int fbType = 0;

    /**
     * 告警ID列表
     */
    private List<Integer> alarmIDList = new ArrayList<Integer>();

    
    /*
     * 对象类型
     */
    private int objType = 0;

    public TEServiceAlarmFBInfo() {
    }

    /**
     * Stores the caller's list itself and leaves objType at 0. A null list is accepted;
     * TEServiceAlarm.getAlarmList skips such batches.
     */
    public TEServiceAlarmFBInfo(int fbType, List<Integer> alarmIDList) {
        this.fbType = fbType;
        this.alarmIDList = alarmIDList;
    }
    
    public int getFbType() {
        return fbType;
    }

    public void setFbType(int i) {
        this.fbType = i;
    }

    public List<Integer> getAlarmIDList() {
        return alarmIDList;
    }

    public void setAlarmIDList(List<Integer> alarmIDList) {
        this.alarmIDList = alarmIDList;
    }
    
    public int getObjType()
    {
        return objType;
    }

    public void setObjType(int objType)
    {
        this.objType = objType;
    }

}
