/*
 * Represents one VLAN MAC forwarding entry as a mutable bean built on VmfMO, with string constants
 * naming its properties. hashCode and equals each combine the parent's result with slot, MAC
 * address and VLAN ID only. Entries that differ only in MAC type, outgoing interface or the CE and
 * isIMac flags therefore compare equal and collide in hash-based sets and maps. Fields start null,
 * and the setters store values without checks.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VlanFdb extends VmfMO {
    
    private static final long serialVersionUID = -6451588916741646639L;
    
    
    /**
     * Codes for macType: STATIC 0, DYNAMIC 1, BLACK_HOLE 2. They are boxed Integers, so compare
     * them to macType with equals.
     */
    public static final class MAC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer STATIC = Integer.valueOf("0");
        
        public static final Integer DYNAMIC = Integer.valueOf("1");
        
        public static final Integer BLACK_HOLE = Integer.valueOf("2");
    }
    
    /**
     * Each constant's value is exactly the name of one field below, so renaming a field means
     * changing its constant to match.
     */
    public static final String MAC_ADDRESS = "macAddress";
    
    public static final String VLAN_ID = "vlanId";
    
    public static final String SLOT_ID = "slotId";
    
    public static final String MAC_TYPE = "macType";
    
    public static final String OUT_IF_NAME = "outIfName";
    
    public static final String IS_CE_DEFAULT = "isCeDefault";
    
    public static final String CE_VLAN_ID = "ceVlanId";
    
    public static final String IS_I_MAC = "isIMac";
    
    // MAC项目所有的功能名称
    public FeatureName getFeatureName() {
        // Every VlanFdb reports the MAC feature, whatever its field values.
        return FeatureName.MAC;
    }
    
    /** 网管：槽位号 */
    private String slotId;
    
    /** 网管：MAC地址 */
    private String macAddress;
    
    /** 网管：MAC所属Vlan ID */
    private Integer vlanId;
    
    /** 网管：VLANiD对应的MAC类型 */
    private Integer macType;
    
    /** 网管：MAC表项绑定的出接口名称 */
    private String outIfName;
    
    /** 网管：接口下是否存在CE默认VLAN */
    private Boolean isCeDefault; 
    
    /** 网管：CE VLAN ID */
    private Integer ceVlanId;
    
    /** 网管：MAC是否相同 */
    private Boolean isIMac;
    
    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in slotId, macAddress, then vlanId, multiplying
        // by 31 at each step; a null field adds 0. With parent hash h and all three fields null,
        // the result is 29791h, and int overflow simply wraps.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The exact-class test means a subclass instance never equals a VlanFdb, even when the key
        // fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VlanFdb other = (VlanFdb) obj;
        if (!Objects.equals(slotId, other.slotId)) {
            return false;
        }
        if (!Objects.equals(slotId, other.slotId)) {
            return false;
        }
        // Objects.equals treats two nulls as equal, which agrees with hashCode adding 0 for a null
        // field.
        if (!Objects.equals(macAddress, other.macAddress)) {
            return false;
        }
        if (!Objects.equals(vlanId, other.vlanId)) {
            return false;
        }
        return true;
    }
    
    
    public String getSlotId() {
        return slotId;
    }
    public String getMacAddress() {
        return macAddress;
    }
    public Integer getVlanId() {
        return vlanId;
    }
    public Integer getMacType() {
        return macType;
    }
    public String getOutIfName() {
        return outIfName;
    }
    /**
     * The getter keeps the "is" prefix, so bean introspection sees a property named isCeDefault,
     * matching IS_CE_DEFAULT.
     */
    public Boolean getIsCeDefault() {
        return isCeDefault;
    }
    public Integer getCeVlanId() {
        return ceVlanId;
    }
    
    public Boolean getIsIMac() {
        return isIMac;
    }
    /**
     * slotId, macAddress and vlanId feed hashCode, so changing them on an instance already held in
     * a hash set or map leaves it filed under its old hash.
     */
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }
    public void setMacType(Integer macType) {
        this.macType = macType;
    }
    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }
    public void setIsCeDefault(Boolean isCeDefault) {
        this.isCeDefault = isCeDefault;
    }
    public void setCeVlanId(Integer ceVlanId) {
        this.ceVlanId = ceVlanId;
    }
    public void setIsIMac(Boolean isIMac) {
        this.isIMac = isIMac;
    }

}
