/*
 * Holds one row of the Qinq1ToXMapping table for the Ethernet feature as a bean built on VmfMO.
 * Each string constant repeats a property name, so code that addresses properties by name can use
 * the constant instead of a literal. Identity is whatever the parent compares plus the interface
 * name and the VLAN ID. The three mapped values are carried as data and never affect equality or
 * hashing.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Qinq1ToXMapping表
 */
public class Qinq1ToXMapping extends VmfMO {
    private static final long serialVersionUID = 841342523865148181L;

    public static final String IF_NAME = "ifName";

    public static final String VLAN_ID = "vlanId";
    
    public static final String MAPPING_VLAN_ID = "mappingVid";
    public static final String MAPPE_8021P = "mapPe8021p";
    public static final String MAP_CEVID = "mapCeVid";
    private String ifName;
    private Integer vlanId;
    private Integer mappingVid;
    private Integer mapPe8021p;
    private Integer mapCeVid;
    
    /**
     * Returns true only when the parent's equality holds, the runtime classes match, and both
     * ifName and vlanId match, with null matching null. Two rows that differ only in mappingVid,
     * mapPe8021p or mapCeVid compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Qinq1ToXMapping other = (Qinq1ToXMapping) obj;
        return Objects.equals(ifName, other.ifName)
               && Objects.equals(vlanId, other.vlanId);
    }
    
    /**
     * Uses the same two fields as equals, so equal objects hash alike. From a parent hash h the
     * result is 31*(31*h + ifName hash) + vlanId, because an Integer hashes to its own value. A
     * null field contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        return result;
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public Integer getMappingVid() {
        return mappingVid;
    }

    public Integer getMapPe8021p() {
        return mapPe8021p;
    }

    public Integer getMapCeVid() {
        return mapCeVid;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setMappingVid(Integer mappingVid) {
        this.mappingVid = mappingVid;
    }

    public void setMapPe8021p(Integer mapPe8021p) {
        this.mapPe8021p = mapPe8021p;
    }

    public void setMapCeVid(Integer mapCeVid) {
        this.mapCeVid = mapCeVid;
    }

    /**
     * Operation keywords 'create' and 'delete', shared as plain string constants rather than a
     * Java enum.
     */
    public static final class OPER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final String CREATE = "create";
        
        public static final String DELETE = "delete";
        
    }
}
