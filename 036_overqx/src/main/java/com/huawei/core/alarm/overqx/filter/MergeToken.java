/*
 * Plain holder for one event's merge setting: event ID, merge level and parameter index range.
 */
package com.huawei.core.alarm.overqx.filter;

public class MergeToken {
    /**
     * 事件ID
     */
    public int eventID;

    /**
     * 合并级别 0：不过滤；1：全部过滤；2：匹配部分参数；3：匹配全部参数；
     */
    public int mergeLevel;
    /**
     * 合并字段起始索引
     */
    public short mergeTokenMin;
    /**
     * 合并字段终止索引
     */
    public short mergeTokenMax;
}
