/*
 * Holds one port of a device as a placeable unit that reports the DEVM feature. It carries its
 * name, class, physical type, slot ids, group ids and several string attributes, all set and read
 * as plain values. Equality adds device id, vrID and position on top of the parent's check. Only
 * position feeds the extra hash term, which keeps hashCode consistent with equals.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FlexEPort extends PlaceableUnit
{
    /**
     * This fixed id keeps serialized instances readable across builds; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -991754890915522657L;

    // various attributes
    
    public static final String POSITION = "position";

    /**
     * Each key string equals the name of a field below. chassisID, slotID and subSlotID have no
     * key here.
     */
    public static final String IF_NAME = "ifName";
    
    public static final String IF_CLASS = "ifClass";
    
    public static final String IF_PHY_TYPE = "ifPhyType";
    
    public static final String FREE_TS = "freeTS";
    
    public static final String GROUP_ID_TO_SET = "groupIDToSet";
    
    public static final String COUNT_OF_PHY = "countofphy";
    
    public static final String PHYNUMBER_TO_SET = "phynumberToSet";
    
    public static final String PHYNUMBER_TO_RECV = "phynumberToRecv";

    public static final String BIG_TS_INFO_LIST = "bigTSInfoList";
    
    public static final String SUB_TS_INFO_SCOPE = "subTSInfoScope";
    
    public static final String GROUP_ID_TO_RECV = "groupIDToRecv";
    
    // various variables
    
    private Integer chassisID;
    
    private Integer slotID;
    
    private Integer subSlotID;

    private String position;

    private String ifName;
    
    private String freeTS;
    
    /**
     * An Integer, while groupIDToRecv is a String, so a value moved between the two needs
     * conversion.
     */
    private Integer groupIDToSet;
    
    private Integer countofphy;
    
    private String phynumberToSet;
    
    private String phynumberToRecv;
    
    private String bigTSInfoList;
    
    private String subTSInfoScope;
    
    private String groupIDToRecv;
    
    private String ifClass;
    
    private String ifPhyType;

    /**
     * After the parent check and an exact class match, it compares device ids, then vrIDs, then
     * position. getDevID() on this object must be non-null, or the call throws
     * NullPointerException. The vrID check treats two nulls as equal, as Objects.equals does for
     * position.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FlexEPort other = (FlexEPort) obj;
        if (!getDevID().equals(other.getDevID())) {
            return false;
        }
        if (getVrID() == null) {
            if (other.getVrID() != null) {
                return false;
            }
        } else if (!getVrID().equals(other.getVrID())) {
            return false;
        }
        return Objects.equals(position, other.position);
    }

    /**
     * Uses only the parent hash and position; device id and vrID are left out. This stays
     * consistent with equals because equal objects also share position. For example, a parent hash
     * of 5 with a null position gives 31 * 5 + 0 = 155.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }
    
    /**
     * Always DEVM, whatever the field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public Integer getChassisID()
    {
        return chassisID;
    }

    public Integer getSlotID()
    {
        return slotID;
    }

    public Integer getSubSlotID()
    {
        return subSlotID;
    }

    public String getPosition()
    {
        return position;
    }

    public String getIfName()
    {
        return ifName;
    }

    public String getFreeTS()
    {
        return freeTS;
    }

    public Integer getGroupIDToSet()
    {
        return groupIDToSet;
    }

    public Integer getCountofphy()
    {
        return countofphy;
    }

    public String getPhynumberToSet()
    {
        return phynumberToSet;
    }

    public String getPhynumberToRecv()
    {
        return phynumberToRecv;
    }

    public String getBigTSInfoList()
    {
        return bigTSInfoList;
    }

    public String getSubTSInfoScope()
    {
        return subTSInfoScope;
    }

    public String getGroupIDToRecv()
    {
        return groupIDToRecv;
    }

    public String getIfClass()
    {
        return ifClass;
    }

    public String getIfPhyType()
    {
        return ifPhyType;
    }

    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }

    public void setSubSlotID(Integer subSlotID)
    {
        this.subSlotID = subSlotID;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setFreeTS(String freeTS)
    {
        this.freeTS = freeTS;
    }

    public void setGroupIDToSet(Integer groupIDToSet)
    {
        this.groupIDToSet = groupIDToSet;
    }

    public void setCountofphy(Integer countofphy)
    {
        this.countofphy = countofphy;
    }

    public void setPhynumberToSet(String phynumberToSet)
    {
        this.phynumberToSet = phynumberToSet;
    }

    public void setPhynumberToRecv(String phynumberToRecv)
    {
        this.phynumberToRecv = phynumberToRecv;
    }

    public void setBigTSInfoList(String bigTSInfoList)
    {
        this.bigTSInfoList = bigTSInfoList;
    }

    public void setSubTSInfoScope(String subTSInfoScope)
    {
        this.subTSInfoScope = subTSInfoScope;
    }

    /**
     * Stored as a String, unlike the Integer groupIDToSet.
     */
    public void setGroupIDToRecv(String groupIDToRecv)
    {
        this.groupIDToRecv = groupIDToRecv;
    }

    public void setIfClass(String ifClass)
    {
        this.ifClass = ifClass;
    }

    public void setIfPhyType(String ifPhyType)
    {
        this.ifPhyType = ifPhyType;
    }

    

}
