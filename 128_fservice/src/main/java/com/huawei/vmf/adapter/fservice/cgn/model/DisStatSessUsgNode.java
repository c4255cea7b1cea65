/*
 * Holds one record of session-usage statistics for FeatureName.CGN. The record has a time value, a
 * slot, a CPU type and a numeric CPU id, an instance type and name, current, average and maximum
 * usage, and a start and end time. Usage and time values stay as text, while timeValue and cpuId
 * are Integers. Equality covers all eleven fields after the parent's check, while the hash uses
 * only slotID, cpuId and instType.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisStatSessUsgNode extends VmfMO {
    
    private static final long serialVersionUID = 436276277719818492L;
    
    /**
     * Returns the same constant for every instance, whatever the field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.CGN;
    }
    
    /**
     * Null is rejected first, then identity short-circuits. After that the parent's equals must
     * agree and the runtime classes must be identical, so a subclass instance never equals this
     * class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DisStatSessUsgNode other = (DisStatSessUsgNode) obj;
        
        // Comparison is null-safe, so two unset fields match. Because slotID, cpuId and instType
        // must match here, the smaller hash stays consistent with equals.
        return Objects.equals(this.timeValue, other.timeValue)
                && Objects.equals(this.slotID, other.slotID)
                && Objects.equals(this.cpuType, other.cpuType)
                && Objects.equals(this.cpuId, other.cpuId)
                && Objects.equals(this.instType, other.instType)
                && Objects.equals(this.instName, other.instName)
                && Objects.equals(this.curSessUsage, other.curSessUsage)
                && Objects.equals(this.averSessUsage, other.averSessUsage)
                && Objects.equals(this.maxSessUsage, other.maxSessUsage)
                && Objects.equals(this.startTime, other.startTime)
                && Objects.equals(this.endTime, other.endTime);
    }
    
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // A 31-based fold over three fields, with null counting as 0. Example: a parent hash of 0
        // with slotID null, cpuId 2 and instType null gives 0, then 2, then 62.
        result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
        result = prime * result + ((cpuId == null) ? 0 : cpuId.hashCode());
        result = prime * result
                + ((instType == null) ? 0 : instType.hashCode());
        return result;
    }
    
    /**
     * Each constant's text equals the name of one private field. The slot key keeps the capital ID
     * of slotID, unlike the slotId key in the payload statistics record.
     */
    public static final String TIME_VALUE = "timeValue";
    
    public static final String SLOT_ID = "slotID";
    
    public static final String CPU_TYPE = "cpuType";
    
    public static final String CPU_ID = "cpuId";
    
    public static final String INST_TYPE = "instType";
    
    public static final String INST_NAME = "instName";
    
    public static final String CUR_SESS_USAGE = "curSessUsage";
    
    public static final String AVER_SESS_USAGE = "averSessUsage";
    
    public static final String MAX_SESS_USAGE = "maxSessUsage";
    
    public static final String START_TIME = "startTime";
    
    public static final String END_TIME = "endTime";
    
    private Integer timeValue;
    
    private String slotID;
    
    private String cpuType;
    
    private Integer cpuId;
    
    private String instType;
    
    private String instName;
    
    private String curSessUsage;
    
    private String averSessUsage;
    
    private String maxSessUsage;
    
    private String startTime;
    
    private String endTime;
    
    public Integer getTimeValue() {
        return timeValue;
    }
    
    public String getSlotID() {
        return slotID;
    }
    
    public String getCpuType() {
        return cpuType;
    }
    
    /**
     * cpuId is an Integer and is null until it is set.
     */
    public Integer getCpuId() {
        return cpuId;
    }
    
    public String getInstType() {
        return instType;
    }
    
    public String getInstName() {
        return instName;
    }
    
    public String getCurSessUsage() {
        return curSessUsage;
    }
    
    public String getAverSessUsage() {
        return averSessUsage;
    }
    
    public String getMaxSessUsage() {
        return maxSessUsage;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public void setTimeValue(Integer timeValue) {
        this.timeValue = timeValue;
    }
    
    /**
     * Changing slotID, cpuId or instType alters the hash, so set them before the record is stored
     * in a hash-based collection.
     */
    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }
    
    public void setCpuType(String cpuType) {
        this.cpuType = cpuType;
    }
    
    public void setCpuId(Integer cpuId) {
        this.cpuId = cpuId;
    }
    
    public void setInstType(String instType) {
        this.instType = instType;
    }
    
    public void setInstName(String instName) {
        this.instName = instName;
    }
    
    /**
     * Usage values are stored as given, without parsing or range checks.
     */
    public void setCurSessUsage(String curSessUsage) {
        this.curSessUsage = curSessUsage;
    }
    
    public void setAverSessUsage(String averSessUsage) {
        this.averSessUsage = averSessUsage;
    }
    
    public void setMaxSessUsage(String maxSessUsage) {
        this.maxSessUsage = maxSessUsage;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    /**
     * Affects equality but not the hash.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
}
