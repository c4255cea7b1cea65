/*
 * Holds one named attribute value of a port, located by device (inherited from VmfMO), chassis,
 * slot, subslot and port. Equality and hashing combine the parent's result with chassisID, name,
 * portID, slotID and subSlotID, leaving value out. Entries for the same port attribute with
 * different values are therefore equal. Structure and serialVersionUID match the board attribute
 * class, with two extra location fields.
 */
package com.huawei.trans.basemoadapter.fservice.model;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 端口属性.
 */
public class TEPortAttr extends VmfMO implements DynamicMOIF {

    // 序列化版本号
    private static final long serialVersionUID = 8070076738490210605L;
    
    /**
     * Attr字段名字.
     */
    public static final String NEBASEATTR_NAME = "name";
    /**
     * Attr字段值.
     */
    public static final String NEBASEATTR_VALUE = "value";
    /**
     * name.
     */
    private String name;

    /**
     * value.
     */
    private String value;
    
    /**
     * chassisID.
     */
    private Integer chassisID;
    
    /**
     * slotID.
     */
    private Integer slotID;
    
    /**
     * subSlotID.
     */
    private Integer subSlotID;
    
    /**
     * portID.
     */
    private Integer portID;
    
    @Override
    public int hashCode() {
        // Fields are mixed with prime 31 in the order chassisID, name, portID, slotID, subSlotID,
        // with null counting as 0. With super hash h and only portID 3 set, the result is
        // 31*31*(31*31*31*h+3), wrapping on int overflow. Reordering these lines changes every
        // hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.chassisID == null) ? 0 : this.chassisID.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.portID == null) ? 0 : this.portID.hashCode());
        result = prime * result + ((this.slotID == null) ? 0 : this.slotID.hashCode());
        result = prime * result + ((this.subSlotID == null) ? 0 : this.subSlotID.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(final Object obj) {
        // The checks run in order: identity, then super.equals, then an exact class match. A
        // subclass instance is never equal to a TEPortAttr.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        TEPortAttr other = (TEPortAttr) obj;
        // Each of the five compared fields must be null on both sides or equal via equals, and
        // comparison stops at the first mismatch. value is not checked, consistent with hashCode.
        if (this.chassisID == null) {
            if (other.chassisID != null) {
                return false;
            }
        }
        else if (!this.chassisID.equals(other.chassisID)) {
            return false;
        }
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        }
        else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.portID == null) {
            if (other.portID != null) {
                return false;
            }
        }
        else if (!this.portID.equals(other.portID)) {
            return false;
        }
        if (this.slotID == null) {
            if (other.slotID != null) {
                return false;
            }
        }
        else if (!this.slotID.equals(other.slotID)) {
            return false;
        }
        if (this.subSlotID == null) {
            if (other.subSlotID != null) {
                return false;
            }
        }
        else if (!this.subSlotID.equals(other.subSlotID)) {
            return false;
        }
        return true;
    }
   
    @Override
    public String toString() {
        // Location fields are read through getters, including devID from the parent; name and
        // value are printed directly. subSlotID is labelled subslotID in the output.
        return "TEPortAttr [devID=" + this.getDevID() + ",chassisID=" + this.getChassisID() + ",slotID="
                + this.getSlotID() + ",subslotID=" + this.getSubSlotID() + ",portID=" + this.getPortID() + ", name="
                + name + ", value=" + value + "]";
    }
    
    /**
     * SYSTEM for every port attribute, the same as the board attribute class.
     */
    public FeatureName getFeatureName() {
        return FeatureName.SYSTEM;
    }
    
    /**
     * getter method.
     * 
     * @return name name
     */
    public String getName() {
        return name;
    }
    
    /**
     * getter method.
     * 
     * @return value
     */
    public String getValue() {
        return value;
    }
    
    /**
     * getter method.
     * 
     * @return chassisID
     */
    public Integer getChassisID() {
        return chassisID;
    }
    
    /**
     * getter method.
     * 
     * @return slotID
     */
    public Integer getSlotID() {
        return slotID;
    }
    
    /**
     * getter method.
     * 
     * @return subSlotID
     */
    public Integer getSubSlotID() {
        return subSlotID;
    }
    
    /**
     * getter method.
     * 
     * @return portID
     */
    public Integer getPortID() {
        return portID;
    }
    
    /**
     * setter method.
     * 
     * @param name name
     */
    public void setName(final String name) {
        this.name = name;
    }
    
    /**
     * setter method.
     * 
     * @param value value
     */
    public void setValue(final String value) {
        this.value = value;
    }
    
    /**
     * setter method.
     * 
     * @param chassisID chassisID
     */
    public void setChassisID(final Integer chassisID) {
        this.chassisID = chassisID;
    }
    
    /**
     * setter method.
     * 
     * @param slotID slotID
     */
    public void setSlotID(final Integer slotID) {
        this.slotID = slotID;
    }
    
    /**
     * setter method.
     * 
     * @param subSlotID subSlotID
     */
    public void setSubSlotID(final Integer subSlotID) {
        // subSlotID may be null; a null counts as 0 in hashCode and matches only another null in
        // equals.
        this.subSlotID = subSlotID;
    }
    
    /**
     * setter method.
     * 
     * @param portID portID
     */
    public void setPortID(final Integer portID) {
        // portID takes part in both equals and hashCode, so changing it on an object stored in a
        // hash-based collection moves its bucket.
        this.portID = portID;
    }

}
