/*
 * Holds one RMON history record, made up of an index, an event ID, an event value, a time string
 * and a validity flag. It converts itself into a row of named string params for the data
 * interface. Records sort by event ID and then by index. Equality also needs a matching time
 * string, compared without regard to case.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 功能描述:历史数据记录
 */

public class TEHistoryDataRecord implements Comparable<Object> {
    /**
     * 功能描述:索引
     */
    private int index = 0;

    /**
     * 功能描述:事件ID
     */
    private int eventID = 0;

    /**
     * 功能描述:事件值
     */
    private String eventValue = "";

    /**
     * 功能描述:时间
     */
    private String timeFlag = "";

    /**
     * 功能描述:是否有效
     */
    private int isvalid = 0;

    /**
     * 功能描述:TEHistoryDataRecord
     */
    public TEHistoryDataRecord() {
    }

    /**
     * 功能描述:转换RowParams结构
     *
     * @return RowParams
     */
    public RowParams toRowParams() {
        RowParams rowParams = new RowParams();

        // The param names are fixed and differ from the field names in one place: timeFlag is
        // written as "time". A null eventValue becomes the text "null", while a null timeFlag is
        // passed through unchanged.
        addParams(rowParams, "index", String.valueOf(index));
        addParams(rowParams, "eventID", String.valueOf(eventID));
        addParams(rowParams, "eventValue", String.valueOf(eventValue));
        addParams(rowParams, "time", timeFlag);
        addParams(rowParams, "isvalid", String.valueOf(isvalid));

        return rowParams;
    }

    /**
     * 功能描述:接口添加param
     *
     * @param rowParams RowParams
     * @param strName   String
     * @param strValue  String
     */
    private void addParams(RowParams rowParams, String strName,
                           String strValue) {
        Param newParam = new Param();

        newParam.setName(strName);
        newParam.setValue(strValue);

        rowParams.addParam(newParam);
    }

    /**
     * 功能描述:计算hashcode
     *
     * @return int
     */
    public int hashCode() {
        // Only index and eventID are hashed, and equals also requires them to match, so equal
        // records always share a hash. Example: index 2 and eventID 3 give 37*17+2 = 631, then
        // 37*631+3 = 23350.
        int hashCode = 17;

        hashCode = 37 * hashCode + index;
        hashCode = 37 * hashCode + eventID;

        return hashCode;
    }

    /**
     * 功能描述:比较是否相等
     *
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TEHistoryDataRecord)) {
            return false;
        }

        TEHistoryDataRecord tEHistoryDataRecord = (TEHistoryDataRecord) obj;
        // Two records are equal only when index, eventID and timeFlag (case ignored) all match.
        if ((tEHistoryDataRecord.index == this.index) &&
            (tEHistoryDataRecord.eventID == this.eventID) &&
            tEHistoryDataRecord.timeFlag.equalsIgnoreCase(this.timeFlag)) {
            return true;
        }

        return false;
    }

    /**
     * 功能描述:比较索引大小
     *
     * @param obj Object
     * @return int
     */
    public int compareTo(Object obj) {
        // Any object of another type is logged and ranks this record after it by returning 1. A
        // null argument passes the cast and also returns 1.
        TEHistoryDataRecord tEHistoryDataRecord = null;

        try {
            tEHistoryDataRecord = (TEHistoryDataRecord) obj;
        } catch (ClassCastException ex) {
            TELogFactory.getNormalLogger().
                error("TEHistoryDataRecord.compareTo() ClassCastException!",
                      ex);
            return 1;
        }

        if (tEHistoryDataRecord == null) {
            return 1;
        }

        // The order is by eventID first, then by index. timeFlag is ignored, so compareTo can
        // return 0 for records that equals treats as different. Example: eventID 4 against 2 gives
        // 2, meaning this record sorts after the other.
        int eventIDDiff = this.eventID - tEHistoryDataRecord.eventID;

        if (eventIDDiff == 0) {
            int indexDiff = this.index - tEHistoryDataRecord.index;

            return indexDiff;
        } else {
            return eventIDDiff;
        }
    }

    /**
     * 功能描述:设置isvalid
     *
     * @param isvalid int
     */
    public void setIsValid(int isvalid) {
        this.isvalid = isvalid;
    }

    /**
     * 功能描述:得到isvalid
     *
     * @return int
     */
    public int getIsValid() {
        return this.isvalid;
    }

    /**
     * 功能描述:get索引
     *
     * @return int
     */
    public int getIndex() {
        return index;
    }

    /**
     * 功能描述:set索引
     *
     * @param index int
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 功能描述: get事件ID
     *
     * @return int
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * 功能描述: set事件ID
     *
     * @param eventID int
     */
    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * 功能描述:get事件值
     *
     * @return String
     */
    public String getEventValue() {
        return eventValue;
    }

    /**
     * 功能描述:set事件值
     *
     * @param eventValue String
     */
    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    /**
     * 功能描述:get时间
     *
     * @return String
     */
    public String getTimeFlag() {
        return timeFlag;
    }

    /**
     * 功能描述:set时间
     *
     * @param timeFlag String
     */
    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }
}
