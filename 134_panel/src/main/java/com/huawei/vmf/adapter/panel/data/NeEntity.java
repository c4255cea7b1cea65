/*
 * Gathers the data for one network element: its NeInfo, global chassis parameters, ChassisInfo
 * objects keyed by Integer, a validity flag that starts true, an error code and a change counter.
 */
package com.huawei.vmf.adapter.panel.data;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeEntity {

    private Map<Integer, ChassisInfo> mapChassisInfo;
    private EntityGlobalParas globalParas;
    private boolean isValidate = true;
    /**
     * Kept as an int but read and written as a decimal string, starting at 1; for example,
     * setLastChangeId("7") followed by increaseLastChangedId() makes getLastChangeId() return "8".
     */
    private int lastChangeId = 1;
    private  NeInfo neInfo;
    private Integer errorCode;
    private Logger logger = LoggerFactory.getLogger(NeEntity.class);

    /**
     * Starts with an empty HashMap, so getMapChassisInfo returns a usable map until
     * setMapChassisInfo replaces it.
     */
    public NeEntity() {
        mapChassisInfo = new HashMap<Integer, ChassisInfo>();
    }
    
    public boolean getIsValidate() {
        return isValidate;
    }

    public void setIsValidate(boolean isValidate) {
        this.isValidate = isValidate;
    }

    public String getLastChangeId() {
        return Integer.toString(lastChangeId);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, and in that case
     * the old value stays.
     */
    public void setLastChangeId(String changeId) {
        this.lastChangeId = Integer.parseInt(changeId);
    }

    /**
     * Past Integer.MAX_VALUE the int wraps to a negative number.
     */
    public void increaseLastChangedId() {
        lastChangeId++;
    }

    /**
     * Returns the stored map itself, so the caller's changes affect this entity.
     */
    public Map<Integer, ChassisInfo> getMapChassisInfo() {
        return mapChassisInfo;
    }

    public void setMapChassisInfo(Map<Integer, ChassisInfo> mapChassisInfo) {
        this.mapChassisInfo = mapChassisInfo;
    }

    public EntityGlobalParas getGlobalParas() {
        return globalParas;
    }

    public void setGlobalParas(EntityGlobalParas globalParas) {
        this.globalParas = globalParas;
    }

    public NeInfo getNeInfo() {
        return neInfo;
    }

    public void setNeInfo(NeInfo neInfo) {
        this.neInfo = neInfo;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
    
    
}
