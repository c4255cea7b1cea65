/*
 * Holds one RMON history entry (index, event ID, value and time flag) and turns it into a
 * RowParams row. Equality uses index, event ID and time flag, while ordering uses event ID and
 * then index, so two records can compare as 0 without being equal.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * RMON历史事件记录临时存储类
 */
public class TEHistoryDataRecord implements Comparable {

    private int index = 0;

    /**
     * 事件ID
     */
    private int eventID = 0;

    /**
     * 事件值
     */
    private String eventValue = "";

    /**
     * 区分标识
     */
    private String timeFlag = "";

    /**
     * Builds a row of four params named index, eventID, eventValue and time. A null eventValue
     * becomes the text null through String.valueOf, while a null timeFlag is passed on unchanged.
     */
    RowParams toRowParams() {
        RowParams rowParams = new RowParams();

        addParams(rowParams, "index", String.valueOf(index)); // 位置索引
        addParams(rowParams, "eventID", String.valueOf(eventID)); // 历史事件ID
        addParams(rowParams, "eventValue", String.valueOf(eventValue)); // 事件值
        addParams(rowParams, "time", timeFlag);

        return rowParams;
    }

    private void addParams(RowParams rowParams, String strName, String strValue) {
        Param newParam = new Param();
        newParam.setName(strName);
        newParam.setValue(strValue);
        rowParams.addParam(newParam);
    }

    /**
     * 计算hash值
     * 
     * @return hash值
     */
    @Override
    public int hashCode() {
        // Hashes index and eventID only and leaves out the time flag, which still keeps equal
        // records at equal hashes. Index 2 and event 5 give (17*37+2)*37+5 = 23352.
        int hashCode = 17;

        hashCode = 37 * hashCode + index;
        hashCode = 37 * hashCode + eventID;
        return hashCode;
    }

    /**
     * 比较Record
     * 
     * @param obj 要比较的记录
     * @return true = 相等
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TEHistoryDataRecord)) return false;

        TEHistoryDataRecord tEHistoryDataRecord = (TEHistoryDataRecord)obj;
        // 索引、事件ID和区分标识均相同时视为相等
        if (tEHistoryDataRecord.index == index && tEHistoryDataRecord.eventID == eventID
            && tEHistoryDataRecord.timeFlag.equalsIgnoreCase(timeFlag)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 比较两个对象大小
     * 
     * @param obj 要比较的对象
     * @return 大于、小于、等于0，大于返回正值，小于返回负值
     */
    @Override
    public int compareTo(Object obj) {
        // A null argument passes the cast and returns 1 below; an object of another class is
        // logged and also returns 1.
        TEHistoryDataRecord tEHistoryDataRecord = null;
        try {
            tEHistoryDataRecord = (TEHistoryDataRecord)obj;
        }
        catch (ClassCastException ex) {
            TELogFactory.getNormalLogger().error("TEHistoryDataRecord.compareTo() fail!",
                ex);
            return 1;
        }

        if (tEHistoryDataRecord == null) return 1;

        // Orders by event ID, then by index, using subtraction: event 3 against event 5 gives -2,
        // and equal events fall back to the index difference. Time flag and value are never
        // compared.
        int eventIDDiff = this.eventID - tEHistoryDataRecord.eventID;
        if (eventIDDiff == 0) {
            int indexDiff = this.index - tEHistoryDataRecord.index;
            return indexDiff;
        }

        return eventIDDiff;
    }

    /**
     * 事件ID
     * 
     * @return 事件ID
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * 事件ID
     * 
     * @param eventID 事件ID
     */
    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * 事件值
     * 
     * @return 事件值
     */
    public String getEventValue() {
        return eventValue;
    }

    /**
     * 事件值
     * 
     * @param eventValue 事件值
     */
    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }
}
