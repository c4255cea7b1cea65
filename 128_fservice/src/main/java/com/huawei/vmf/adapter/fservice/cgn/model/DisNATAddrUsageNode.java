/*
 * Holds one row of NAT address-usage data for an instance, address group and CPU position,
 * together with a group id and two usage counts. Six location fields (instType, instName,
 * addrGrpName, slotId, cpuType, cpuId) plus the superclass state form the identity used by equals
 * and hashCode. addrGrpId, totalAddrUsage and actualAddrUsage are carried as data only. slotId is
 * a String here while cpuType and cpuId are Integers.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisNATAddrUsageNode extends VmfMO
{
    private static final long serialVersionUID = 1815050522466344816L;
    public final static String INST_TYPE = "instType";

    public final static String INST_NAME = "instName";

    public final static String ADDR_GRP_NAME = "addrGrpName";

    public final static String SLOT_ID = "slotId";

    public final static String CPU_TYPE = "cpuType";

    /**
     * Spelled "cpuId" with a lower-case d, unlike the "cpuID" key in the license configuration
     * node, so the two classes do not share this key.
     */
    public final static String CPU_ID = "cpuId";

    public final static String ADDR_GRP_ID = "addrGrpId";

    public final static String TOTAL_ADDR_USAGE = "totalAddrUsage";

    public final static String ACTUAL_ADDR_USAGE = "actualAddrUsage";

    private Integer instType;

    private String instName;

    private String addrGrpName;

    private String slotId;

    private Integer cpuType;

    private Integer cpuId;

    /**
     * addrGrpId and the two usage counts below are not part of identity, so rows that differ only
     * in them compare equal.
     */
    private Integer addrGrpId;

    private Integer totalAddrUsage;

    private Integer actualAddrUsage;

    public FeatureName getFeatureName()
    {
        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Six-field fold on the superclass hash. Example with super hash 0, instType 1, cpuId 1,
        // rest null: 1, 31, 961, 29791, 923521, then 923521 * 31 + 1 = 28629152.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((instType == null) ? 0 : instType.hashCode());
        result = prime * result + ((instName == null) ? 0 : instName.hashCode());
        result = prime * result + ((addrGrpName == null) ? 0 : addrGrpName.hashCode());
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((cpuType == null) ? 0 : cpuType.hashCode());
        result = prime * result + ((cpuId == null) ? 0 : cpuId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass state must match before the six location fields are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DisNATAddrUsageNode other = (DisNATAddrUsageNode)obj;
        // Checks instName before instType; the order only changes which mismatch ends the check,
        // not the result.
        return (Objects.equals(this.instName, other.instName)
            && Objects.equals(this.instType, other.instType)
            && Objects.equals(this.addrGrpName, other.addrGrpName)
            && Objects.equals(this.slotId, other.slotId) && Objects
                .equals(this.cpuType, other.cpuType))
            && Objects.equals(this.cpuId, other.cpuId);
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
     * @return the addrGrpName
     */
    public String getAddrGrpName()
    {
        return addrGrpName;
    }

    /**
     * @return the slotId
     */
    public String getSlotId()
    {
        return slotId;
    }

    /**
     * @return the cpuType
     */
    public Integer getCpuType()
    {
        return cpuType;
    }

    /**
     * @return the cpuId
     */
    public Integer getCpuId()
    {
        return cpuId;
    }

    /**
     * @return the addrGrpId
     */
    public Integer getAddrGrpId()
    {
        return addrGrpId;
    }

    /**
     * @return the totalAddrUsage
     */
    public Integer getTotalAddrUsage()
    {
        return totalAddrUsage;
    }

    /**
     * @return the actualAddrUsage
     */
    public Integer getActualAddrUsage()
    {
        return actualAddrUsage;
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
     * @param addrGrpName the addrGrpName to set
     */
    public void setAddrGrpName(String addrGrpName)
    {
        this.addrGrpName = addrGrpName;
    }

    /**
     * @param slotId the slotId to set
     */
    public void setSlotId(String slotId)
    {
        this.slotId = slotId;
    }

    /**
     * @param cpuType the cpuType to set
     */
    public void setCpuType(Integer cpuType)
    {
        this.cpuType = cpuType;
    }

    /**
     * @param cpuId the cpuId to set
     */
    public void setCpuId(Integer cpuId)
    {
        this.cpuId = cpuId;
    }

    /**
     * @param addrGrpId the addrGrpId to set
     */
    public void setAddrGrpId(Integer addrGrpId)
    {
        this.addrGrpId = addrGrpId;
    }

    /**
     * @param totalAddrUsage the totalAddrUsage to set
     */
    public void setTotalAddrUsage(Integer totalAddrUsage)
    {
        this.totalAddrUsage = totalAddrUsage;
    }

    /**
     * @param actualAddrUsage the actualAddrUsage to set
     */
    public void setActualAddrUsage(Integer actualAddrUsage)
    {
        this.actualAddrUsage = actualAddrUsage;
    }

    /**
     * NAT is the only instance-type code defined.
     */
    public final static class INST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public final static Integer NAT = 1;
    }

    public final static class CPU_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        public final static Integer CARD = 1;
        public final static Integer ENGINE = 1;
    }

}
