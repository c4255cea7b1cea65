/*
 * Represents one row of the QinqMapping table for the Ethernet feature: an interface, a VLAN ID,
 * the VLAN it maps to, and a group ID. Identity is the parent's plus ifName, vlanId and
 * mappingVid. Two mappings from the same VLAN to different targets on one interface are therefore
 * distinct objects, while groupId plays no part in identity.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * QinqMapping表
 */
public class QinqMapping extends VmfMO {
    private static final long serialVersionUID = -482077115612589507L;

    public static final String IF_NAME = "ifName";

    public static final String VLAN_ID = "vlanId";
    
    public static final String MAPPING_VLAN_ID = "mappingVid";

    public static final String GROUP_ID = "groupId";
    
 
    private String ifName;
    private Integer vlanId;
    private Integer mappingVid;
    private Integer groupId;
    
    /**
     * Unlike the Qinq1ToXMapping row, the target mappingVid is part of the key here. groupId is
     * not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QinqMapping other = (QinqMapping) obj;
        return Objects.equals(ifName, other.ifName)
               && Objects.equals(vlanId, other.vlanId) 
               && Objects.equals(mappingVid, other.mappingVid);
    }
    
    /**
     * Hashes exactly the fields that equals compares, folding each with 31 and using 0 for null. A
     * change to groupId leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        result = prime * result + ((mappingVid == null) ? 0 : mappingVid.hashCode());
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

    public Integer getGroupId() {
        return groupId;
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

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Operation keywords 'create' and 'delete' as plain string constants.
     */
    public static final class OPER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final String CREATE = "create";
        
        public static final String DELETE = "delete";
        
    }
}
