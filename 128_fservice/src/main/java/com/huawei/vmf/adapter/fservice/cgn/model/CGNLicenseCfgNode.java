/*
 * Holds one CGN license configuration record: a license type, a slot string, a CPU type and id,
 * and a license value, each boxed and null until set. Identity rests on the superclass state plus
 * lcsType, slotStr, cpuType and cpuID. lcsValue is carried but left out of both equals and
 * hashCode, so two records that differ only in value compare equal and hash alike. The nested
 * holder classes give the integer codes for the type and CPU fields.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CGNLicenseCfgNode extends VmfMO
{
    private static final long serialVersionUID = -4309050105074487219L;
    /**
     * Each name constant spells its field's name exactly, including the capital "ID" in cpuID, so
     * a rename of either leaves them out of step.
     */
    public final static String LCS_TYPE = "lcsType";
    public final static String SLOT_STR = "slotStr";
    public final static String CPU_TYPE = "cpuType";
    public final static String CPU_ID = "cpuID";
    public final static String LCS_VALUE = "lcsValue";
    private Integer lcsType;
    private String slotStr;
    private Integer cpuType;
    private Integer cpuID;
    private Integer lcsValue;

    /**
     * Fixed per class rather than stored, so every instance reports the CGN feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Multiply-by-31 fold seeded with the superclass hash; a null field adds 0 and int
        // overflow wraps. Example with super hash 0 and only lcsType 2 set: 2, then 62, 1922,
        // 59582.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((lcsType == null) ? 0 : lcsType.hashCode());
        result = prime * result + ((slotStr == null) ? 0 : slotStr.hashCode());
        result = prime * result + ((cpuType == null) ? 0 : cpuType.hashCode());
        result = prime * result + ((cpuID == null) ? 0 : cpuID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass state must match first; the exact class check then stops a subclass instance
        // from ever equalling this type.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CGNLicenseCfgNode other = (CGNLicenseCfgNode)obj;
        // Objects.equals counts two nulls as equal, which agrees with hashCode adding 0 for a null
        // field, so equal objects always hash alike.
        return (Objects.equals(this.lcsType, other.lcsType)
            && Objects.equals(this.slotStr, other.slotStr) && Objects
                .equals(this.cpuType, other.cpuType))
            && Objects.equals(this.cpuID, other.cpuID);
    }

    /**
     * @return the lcsType
     */
    public Integer getLcsType()
    {
        return lcsType;
    }

    /**
     * @return the slotStr
     */
    public String getSlotStr()
    {
        return slotStr;
    }

    /**
     * @return the cpuType
     */
    public Integer getCpuType()
    {
        return cpuType;
    }

    /**
     * @return the cpuID
     */
    public Integer getCpuID()
    {
        return cpuID;
    }

    /**
     * @return the lcsValue
     */
    public Integer getLcsValue()
    {
        return lcsValue;
    }

    /**
     * @param lcsType the lcsType to set
     */
    public void setLcsType(Integer lcsType)
    {
        this.lcsType = lcsType;
    }

    /**
     * @param slotStr the slotStr to set
     */
    public void setSlotStr(String slotStr)
    {
        this.slotStr = slotStr;
    }

    /**
     * @param cpuType the cpuType to set
     */
    public void setCpuType(Integer cpuType)
    {
        this.cpuType = cpuType;
    }

    /**
     * @param cpuID the cpuID to set
     */
    public void setCpuID(Integer cpuID)
    {
        this.cpuID = cpuID;
    }

    /**
     * @param lcsValue the lcsValue to set
     */
    public void setLcsValue(Integer lcsValue)
    {
        this.lcsValue = lcsValue;
    }

    /**
     * Integer codes for lcsType; the same five codes are repeated in the other license node
     * classes of this package.
     */
    public final static class LCS_TYPE_ENUM
    {
        public final static Integer SESSION_TABLE = 1;

        public final static Integer BANDWIDTH_ENHANCE = 2;

        public final static Integer NAT64 = 3;

        public final static Integer DS_LITE = 4;

        public final static Integer PCP = 5;

    }

    /**
     * Integer codes for cpuType.
     */
    public final static class CPU_TYPE_ENUM
    {
        public final static Integer CARD = 1;

        public final static Integer ENGINE = 2;
        // /< 无效
        public final static Integer NA = 3;
    }

    /**
     * Integer codes for cpuID.
     */
    public final static class CPU_ID_ENUM
    {
        public final static Integer CPU_ID_ENUM_0 = 0;

        public final static Integer CPU_ID_ENUM_1 = 1;
        // /< 无效
        public final static Integer NA = 9;
    }

}
