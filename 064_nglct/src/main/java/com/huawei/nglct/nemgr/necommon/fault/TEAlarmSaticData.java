package com.huawei.nglct.nemgr.necommon.fault;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警静态数据对象
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class TEAlarmSaticData {
    /**
     * 告警名称的ID
     */
    @JsonProperty("AlarmID")
    private int alarmID = 0;
    /**
     * 告警名称的标志类型
     */
    @JsonProperty("Category")
    private int category = 0;
    /**
     * 告警名称的清除类型
     */
    @JsonProperty("ClearCategory")
    private int clearCategory = 0;
    /**
     * 告警名称的清除策略
     */
    @JsonProperty("ClearStrategy")
    private int clearStrategy = 0;
    /**
     * 告警名称的所属的组ID
     */
    @JsonProperty("GroupID")
    private int groupID = 0;
    /**
     * 告警名称的告警级别
     */
    @JsonProperty("Level")
    private int level = 0;
    /**
     * 告警名称的所属的连接类型
     */
    @JsonProperty("LinkType")
    private int linkType = 0;
    /**
     * 告警名称
     */
    @JsonProperty("Name")
    private String name = null;
    /**
     * 告警原因类型
     */
    @JsonProperty("ReasonType")
    private int reasonType = 0;
    /**
     * 告警名称的相关的告警ID
     */
    @JsonProperty("RelativeAlmID")
    private int relativeAlmID = 0;
    /**
     * 告警名称的类型
     */
    @JsonProperty("Type")
    private int type = 0;
    /**
     * 告警原因
     */
    @JsonProperty("reasons")
    private List<TEAlarmReasonObj> reasons = new ArrayList<>();
    /**
     * 获取告警名称的ID
     *
     * @return alarmID 告警名称ID
     */
    public int getAlarmID() {
        // Defaults to 0 when "AlarmID" is absent from the JSON.
        return alarmID;
    }
    /**
     * 告警名称的标志类型
     *
     * @return category 标志类型
     */
    public int getCategory() {
        return category;
    }
    /**
     * 告警名称的清除类型
     *
     * @return clearCategory 清除类型
     */
    public int getClearCategory() {
        return clearCategory;
    }
    /**
     * 告警名称的清除策略
     *
     * @return clearStrategy 清除策略
     */
    public int getClearStrategy() {
        return clearStrategy;
    }

    /**
     * 告警名称的所属的组ID
     *
     * @return groupID
     */
    public int getGroupID() {
        // Defaults to 0 when "GroupID" is absent. TEAlarmObj maps a reported group 0 to 100000 for
        // name lookup, so a 0 here does not by itself name a group.
        return groupID;
    }
    /**
     * 告警名称的告警级别
     *
     * @return level
     */
    public int getLevel() {
        return level;
    }
    /**
     * 告警名称的所属的连接类型
     *
     * @return linkType
     */
    public int getLinkType() {
        return linkType;
    }
    /**
     * 告警名称
     *
     * @return 告警名称
     */
    public String getName() {
        // This is null if the JSON has no "Name" field.
        return name;
    }
    /**
     * 告警原因类型
     *
     * @return reasonType
     */
    public int getReasonType() {
        return reasonType;
    }
    /**
     * 告警名称的相关的告警ID
     *
     * @return relativeAlmID
     */
    public int getRelativeAlmID() {
        return relativeAlmID;
    }
    /**
     * 告警名称的类型
     *
     * @return type
     */
    public int getType() {
        return type;
    }
    /**
     * 告警原因
     *
     * @return 告警原因列表
     */
    public List<TEAlarmReasonObj> getReasons() {
        // This starts as an empty list, but a JSON null for "reasons" or a setReasons(null) call
        // makes it null.
        return reasons;
    }
    /**
     * 告警名称的ID
     *
     * @param alarmID 告警名称ID
     */
    @JsonProperty("AlarmID")
    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }
    /**
     * 告警名称的标志类型
     *
     * @param category  标志类型
     */
    @JsonProperty("Category")
    public void setCategory(int category) {
        this.category = category;
    }
    /**
     * 告警名称的清除类型
     *
     * @param clearCategory 清除类型
     */
    @JsonProperty("ClearCategory")
    public void setClearCategory(int clearCategory) {
        this.clearCategory = clearCategory;
    }
    /**
     *
     * 告警名称的清除策略
     * @param clearStrategy 清除策略
     */
    @JsonProperty("ClearStrategy")
    public void setClearStrategy(int clearStrategy) {
        this.clearStrategy = clearStrategy;
    }
    /**
     *
     * 告警名称的所属的组ID
     * @param groupID 组ID
     */
    @JsonProperty("GroupID")
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }
    /**
     *
     * 告警名称的告警级别
     * @param level level
     */
    @JsonProperty("Level")
    public void setLevel(int level) {
        this.level = level;
    }
    /**
     *
     * 告警名称的所属的连接类型
     * @param linkType 连接类型
     */
    @JsonProperty("LinkType")
    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
    /**
     *
     * 告警名称
     * @param name 告警名称
     */
    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }
    /**
     *
     * 告警原因类型
     * @param reasonType 告警原因类型
     */
    @JsonProperty("ReasonType")
    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }
    /**
     *
     * 告警名称的相关的告警ID
     * @param relativeAlmID 告警ID
     */
    @JsonProperty("RelativeAlmID")
    public void setRelativeAlmID(int relativeAlmID) {
        this.relativeAlmID = relativeAlmID;
    }
    /**
     *
     * 告警名称的类型
     * @param type 类型
     */
    @JsonProperty("Type")
    public void setType(int type) {
        this.type = type;
    }
    /**
     *
     * 告警原因
     * @param reasons 原因
     */
    @JsonProperty("reasons")
    public void setReasons(List<TEAlarmReasonObj> reasons) {
        // The lowercase JSON name "reasons" differs from the capitalised names of the other
        // properties and must match the input exactly.
        this.reasons = reasons;
    }
}
