/*
 * Holds one named attribute value of a board, located by device (inherited from VmfMO), chassis
 * and slot. Equality and hashing combine the parent's result with chassisID, name and slotID but
 * leave value out. Two entries for the same board attribute with different values therefore
 * compare equal and share a hash bucket. The feature name is SYSTEM.
 */
package com.huawei.trans.basemoadapter.fservice.model;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 普通板卡属性.
 */
public class TECircuitPackAttr extends VmfMO implements DynamicMOIF {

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
  
    @Override
    public int hashCode() {
        // Fields are mixed in with prime 31 in the order chassisID, name, slotID, and a null field
        // counts as 0. With super hash h, chassisID 1, name null and slotID 2, the result is
        // 31*(31*(31*h+1))+2, wrapping on int overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.chassisID == null) ? 0 : this.chassisID.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.slotID == null) ? 0 : this.slotID.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(final Object obj) {
        // super.equals runs before the class test, so a mismatch at the parent level rejects
        // first. The getClass comparison makes any subclass instance unequal to this class.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        TECircuitPackAttr other = (TECircuitPackAttr) obj;
        // Each nullable field matches only if both sides are null or equals holds. value is never
        // compared, which keeps equals consistent with hashCode.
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
        if (this.slotID == null) {
            if (other.slotID != null) {
                return false;
            }
        }
        else if (!this.slotID.equals(other.slotID)) {
            return false;
        }
        return true;
    }
    
    
    @Override
    public String toString() {
        // Location is printed through getters, including devID from the parent, and value is
        // printed too, even though equality ignores it.
        return "TECircuitPackAttr [devID=" + this.getDevID() + ",chassisID=" + this.getChassisID() + ",slotID="
                + this.getSlotID() + ", name=" + name + ", value=" + value + "]";
    }
    
    /**
     * Always SYSTEM for this attribute type.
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
     * @return value value
     */
    public String getValue() {
        return value;
    }

    /**
     * getter method.
     * 
     * @return chassisID chassisID
     */
    public Integer getChassisID() {
        return chassisID;
    }

    /**
     * getter method.
     * 
     * @return slotID slotID
     */
    public Integer getSlotID() {
        return slotID;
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
}
