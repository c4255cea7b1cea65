/*
 * Carries one row of the Qinq2ToXMapping table for the Ethernet feature. The key is ifName, peVid
 * and ceVid, and the mapped values are mappingVid and mapCeVid. Each string constant names one
 * bean property for code that refers to properties by name. Equality and hashing rest on the
 * parent's identity plus the three key fields, so changing a mapped value does not move an object
 * within a hash set.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Qinq2ToXMapping表
 */
public class Qinq2ToXMapping extends VmfMO {
    private static final long serialVersionUID = -6587994712103492584L;

    public static final String IF_NAME = "ifName";

    public static final String PEVID = "peVid";
    
    public static final String CEVIE = "ceVid";
    
    public static final String MAPPING_VID = "mappingVid";
    public static final String MAP_CEVID = "mapCeVid";
 
    private String ifName;
    private Integer peVid;
    private Integer ceVid;
    private Integer mappingVid;
    private Integer mapCeVid;
    
    /**
     * Compares ifName, peVid and ceVid after the parent and class checks. Two rows with the same
     * peVid and ceVid on one interface but different mapped values count as the same row.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Qinq2ToXMapping other = (Qinq2ToXMapping) obj;
        return Objects.equals(ifName, other.ifName)
               && Objects.equals(peVid, other.peVid) 
               && Objects.equals(ceVid, other.ceVid);
    }
    
    /**
     * Folds the three key fields into the parent hash with multiplier 31, counting null as 0. For
     * example, with parent hash 0, a null ifName, peVid 10 and ceVid 20, the steps give 0, then
     * 10, then 31*10+20 = 330.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((peVid == null) ? 0 : peVid.hashCode());
        result = prime * result + ((ceVid == null) ? 0 : ceVid.hashCode());
        return result;
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getPeVid() {
        return peVid;
    }

    public Integer getCeVid() {
        return ceVid;
    }

    public Integer getMappingVid() {
        return mappingVid;
    }

    public Integer getMapCeVid() {
        return mapCeVid;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPeVid(Integer peVid) {
        this.peVid = peVid;
    }

    public void setCeVid(Integer ceVid) {
        this.ceVid = ceVid;
    }

    public void setMappingVid(Integer mappingVid) {
        this.mappingVid = mappingVid;
    }

    public void setMapCeVid(Integer mapCeVid) {
        this.mapCeVid = mapCeVid;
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
