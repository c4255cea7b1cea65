/*
 * Holds board information reported from the southbound side. A board is identified by its apId and
 * entIndex pair and also carries the system name, chassis, slot and board type. The String
 * constants are the property keys for those fields. Equality and hashing add apId and entIndex to
 * the superclass result, so the descriptive fields can change without affecting identity. The
 * feature group is DEVMVACCESS rather than the DEVM used by the other board models.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 南向板卡信息
 * 
 */
public class NvBoardInfo extends VmfMO {
    private static final long serialVersionUID = 1L;
    
    /**
     * AP ID
     */
    public static final String AP_ID = "apId";
    
    /**
     * ENT_INDEX
     */
    public static final String ENT_INDEX = "entIndex";
    
    /**
     * SYSNAME
     */
    public static final String SYSNAME = "sysname";
    
    /**
     * CHASSIS_ID
     */
    public static final String CHASSIS_ID = "chassisId";
    
    /**
     * SLOT_ID
     */
    public static final String SLOT_ID = "slotId";
    
    /**
     * BOARD_TYPE
     */
    public static final String BOARD_TYPE = "boardType";
    
    /**
     * AP ID
     */
    private Integer apId;
    
    /**
     * entIndex
     */
    private Integer entIndex;
    
    /**
     * SYSNAME
     */
    private String sysname;
    
    /**
     * CHASSIS_ID
     */
    private Integer chassisId;
    
    /**
     * SLOT_ID
     */
    private Integer slotId;
    
    /**
     * BOARD_TYPE
     */
    private String boardType;
    
    /**
     * Places these records under the DEVMVACCESS feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVMVACCESS;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return int hashCode
     */
    @Override
    public int hashCode() {
        // Both key fields are mixed in order, with null as 0. Example: superclass hash s, apId 3
        // and entIndex 7 give (s*31+3)*31+7.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((apId == null) ? 0 : apId.hashCode());
        result = prime * result + ((entIndex == null) ? 0 : entIndex.hashCode());
        return result;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must agree before the two key fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // NvBoardInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NvBoardInfo other = (NvBoardInfo)obj;
        // The board must match on both apId and entIndex. Objects.equals counts two nulls as
        // equal, so two boards with neither value set are equal once the superclass agrees.
        return Objects.equals(apId, other.apId) && Objects.equals(entIndex, other.entIndex);
        
    }
    
    /**
     * apId
     * 
     * @return Integer
     */
    public Integer getApId() {
        return apId;
    }
    
    /**
     * entIndex
     * 
     * @return Integer
     */
    public Integer getEntIndex() {
        return entIndex;
    }
    
    /**
     * sysname
     * 
     * @return String
     */
    public String getSysname() {
        // The system name is descriptive only and plays no part in equals or hashCode.
        return sysname;
    }
    
    /**
     * chassisId
     * @return Integer
     */
    public Integer getChassisId() {
        return chassisId;
    }
    
    /**
     * slotId
     * @return Integer
     */
    public Integer getSlotId() {
        return slotId;
    }
    
    /**
     * boardType
     * @return String
     */
    public String getBoardType() {
        return boardType;
    }
    
    /**
     * apId
     * 
     * @param apId apId
     */
    public void setApId(Integer apId) {
        this.apId = apId;
    }
    
    /**
     * entIndex
     * 
     * @param entIndex entIndex
     */
    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }
    
    /**
     * sysname
     * 
     * @param sysname sysname
     */
    public void setSysname(String sysname) {
        this.sysname = sysname;
    }
    
    /**
     * chassisId
     * @param chassisId chassisId
     */
    public void setChassisId(Integer chassisId) {
        this.chassisId = chassisId;
    }
    
    /**
     * slotId
     * @param slotId slotId
     */
    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }
    
    /**
     * boardType
     * @param boardType boardType
     */
    public void setBoardType(String boardType) {
        // Like sysname, chassisId and slotId, boardType is left out of equality.
        this.boardType = boardType;
    }
    
}
