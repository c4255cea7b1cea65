/*
 * Holds one CGN outbound configuration record tying an instance type and name to an ACL number, an
 * address name and an any-flag. equals and hashCode use the superclass state plus instType,
 * instName and addressName, so aclNumber and anyFlag can change without altering identity. Nested
 * holders give the integer codes for instType and anyFlag.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CGNOutBoundCfgNode extends VmfMO
{
    private static final long serialVersionUID = 6365222303284340986L;
    /**
     * Each constant spells its field's name exactly.
     */
    public final static String INSTTYPE = "instType";
    public final static String INSTNAME = "instName";
    public final static String ACLNUMBER = "aclNumber";
    public final static String ADDRESSNAME = "addressName";
    public final static String ANYFLAG = "anyFlag";
    private Integer instType;
    private String instName;
    private Integer aclNumber;
    private String addressName;
    private Integer anyFlag;

    public FeatureName getFeatureName()
    {

        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Fold order is instName, instType, addressName rather than field order; any order works
        // as long as the same three fields feed equals.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((instName == null) ? 0 : instName.hashCode());
        result = prime * result + ((instType == null) ? 0 : instType.hashCode());
        result = prime * result + ((addressName == null) ? 0 : addressName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass state must match before the three local fields are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CGNOutBoundCfgNode other = (CGNOutBoundCfgNode)obj;
        // Same three fields as hashCode; a null on both sides counts as equal.
        return (Objects.equals(this.instType, other.instType)
            && Objects.equals(this.instName, other.instName) && Objects
                .equals(this.addressName, other.addressName));
    }

    /**
     * @return the instType
     */
    public Integer getInstType()
    {
        return instType;
    }

    /**
     * @return the instName
     */
    public String getInstName()
    {
        return instName;
    }

    /**
     * @return the aclNumber
     */
    public Integer getAclNumber()
    {
        return aclNumber;
    }

    /**
     * @return the addressName
     */
    public String getAddressName()
    {
        return addressName;
    }

    /**
     * @return the anyFlag
     */
    public Integer getAnyFlag()
    {
        return anyFlag;
    }

    /**
     * @param instType the instType to set
     */
    public void setInstType(Integer instType)
    {
        this.instType = instType;
    }

    /**
     * @param instName the instName to set
     */
    public void setInstName(String instName)
    {
        this.instName = instName;
    }

    /**
     * @param aclNumber the aclNumber to set
     */
    public void setAclNumber(Integer aclNumber)
    {
        this.aclNumber = aclNumber;
    }

    /**
     * @param addressName the addressName to set
     */
    public void setAddressName(String addressName)
    {
        this.addressName = addressName;
    }

    /**
     * @param anyFlag the anyFlag to set
     */
    public void setAnyFlag(Integer anyFlag)
    {
        this.anyFlag = anyFlag;
    }

    /**
     * NAT is the only instance-type code defined.
     */
    public final static class INST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public final static Integer NAT = 1;
    }

    /**
     * Codes for anyFlag: 0 turns the flag off, 1 turns it on.
     */
    public final static class ANY_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;

        public final static Integer DISABLE = 0;

        public final static Integer ENABLE = 1; // /< 使能
    }
}
