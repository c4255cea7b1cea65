/*
 * Links an instance, given by type and name, to a service group name. Unlike the other records
 * here it reports FeatureName.VSMHA. Equality and the hash both use all three fields together with
 * the parent's result, and each string constant names one field.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class NATInstSgCfgNode extends VmfMO {
    
    private static final long serialVersionUID = -5169381764140955567L;
    
    /**
     * inst type info 1 NAT
     */
    public static final String INSTTYPE = "instType";
    
    /**
     * Instance name
     */
    public static final String INSTNAME = "instName";
    
    /**
     * Service group name
     */
    public static final String SGNAME = "sGName";
    
    /**
     * inst type info 1 NAT
     */
    private Integer instType;
    
    /**
     * Instance name
     */
    private String instName;
    
    /**
     * Service group name
     */
    private String sGName;
    
    /**
     * Holds the known instType values as Integer constants; only NAT, with value 1, is defined.
     */
    public static final class INST_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer NAT = 1;
        
    }
    
    public String getsGName() {
        return sGName;
    }
    
    public void setsGName(String sGName) {
        this.sGName = sGName;
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.VSMHA;
    }
    
    @Override
    public int hashCode() {
        // prime and result are boxed Integers, but the arithmetic unboxes to int and wraps on
        // overflow. Example: a parent hash of 0 with instName null, instType 1 and sGName null
        // gives 0, 1, then 31.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((instName == null) ? 0 : instName.hashCode());
        result = prime * result + ((instType == null) ? 0 : instType.hashCode());
        result = prime * result + ((sGName == null) ? 0 : sGName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equals must agree and the runtime classes must match exactly before the
        // three fields are compared null-safely.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        NATInstSgCfgNode other = (NATInstSgCfgNode) obj;
        
        return Objects.equals(this.instType, other.instType)
                && Objects.equals(this.instName, other.instName)
                && Objects.equals(this.sGName, other.sGName);
        
    }
    
    public Integer getInstType() {
        return instType;
    }
    
    /**
     * Setting any of the three fields changes the hash.
     */
    public void setInstType(Integer instType) {
        this.instType = instType;
    }
    
    public String getInstName() {
        return instName;
    }
    
    public void setInstName(String instName) {
        this.instName = instName;
    }
    
}
