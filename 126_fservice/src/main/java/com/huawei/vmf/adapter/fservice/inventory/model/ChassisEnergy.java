/*
 * Models one power area of a chassis: a chassis position and area ID that identify it, rated, used
 * and remaining power held as strings, and the per-board energy entries gathered under it.
 * Identity in equals and hashCode is the base object's plus areaID and chassisPos, so two records
 * for the same area compare equal whatever their power figures are. Board entries arrive either
 * all at once through setBrdEnergyInfos or in batches through addBrdEnergyInfos, which builds its
 * own list on first use.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ChassisEnergy extends VmfMO {
    private static final long serialVersionUID = -6168248098089916882L;
    
    /**
     * String keys spelled exactly like the fields they name.
     */
    public static final String CHASSISPOS = "chassisPos";
    
    public static final String AREA_ID = "areaID";
    
    public static final String AREA_RATED_POWER = "areaRatedPower";
    
    public static final String AREA_USED_POWER = "areaUsedPower";
    
    public static final String AREA_LEFT_POWER = "areaLeftPower";
    
    
    private String chassisPos;

    private Integer areaID;

    private String areaRatedPower;

    private String areaUsedPower;

    private String areaLeftPower;

    /**
     * Null until the first non-empty add or a set; after setBrdEnergyInfos it is the caller's
     * collection itself, so later adds write into that collection.
     */
    private Collection<BoardEnergy> brdEnergyInfos;

    public void addBrdEnergyInfos(Collection<BoardEnergy> brdEnergyInfos) {
        // CollectionUtils.isEmpty is true for null as well as empty, so neither case changes the
        // field or creates a list.
        if (CollectionUtils.isEmpty(brdEnergyInfos)) {
            return;
        }
        if (null == this.brdEnergyInfos) {
            this.brdEnergyInfos = new ArrayList<BoardEnergy>();
        }
        // Appends without checking for duplicates: adding the same two boards twice leaves four
        // entries.
        this.brdEnergyInfos.addAll(brdEnergyInfos);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same two fields that equals compares, so equal objects hash alike; a null
        // field adds 0.
        result = prime * result + ((areaID == null) ? 0 : areaID.hashCode());
        result = prime * result + ((chassisPos == null) ? 0 : chassisPos.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Only areaID and chassisPos are compared here; two areas with areaID 2 and chassisPos
        // "1/0" but different areaUsedPower are equal when super.equals agrees.
        ChassisEnergy other = (ChassisEnergy) obj;
        if (areaID == null) {
            if (other.areaID != null)
                return false;
        } else if (!areaID.equals(other.areaID))
            return false;
        if (chassisPos == null) {
            if (other.chassisPos != null)
                return false;
        } else if (!chassisPos.equals(other.chassisPos))
            return false;
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public String getChassisPos() {
        return chassisPos;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public String getAreaRatedPower() {
        return areaRatedPower;
    }

    public String getAreaUsedPower() {
        return areaUsedPower;
    }

    public String getAreaLeftPower() {
        return areaLeftPower;
    }

    public Collection<BoardEnergy> getBrdEnergyInfos() {
        return brdEnergyInfos;
    }

    public void setChassisPos(String chassisPos) {
        this.chassisPos = chassisPos;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public void setAreaRatedPower(String areaRatedPower) {
        this.areaRatedPower = areaRatedPower;
    }

    public void setAreaUsedPower(String areaUsedPower) {
        this.areaUsedPower = areaUsedPower;
    }

    public void setAreaLeftPower(String areaLeftPower) {
        this.areaLeftPower = areaLeftPower;
    }

    public void setBrdEnergyInfos(Collection<BoardEnergy> brdEnergyInfos) {
        this.brdEnergyInfos = brdEnergyInfos;
    }

}
