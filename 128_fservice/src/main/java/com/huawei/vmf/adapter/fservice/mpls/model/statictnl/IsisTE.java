/*
 * Carries the IS-IS process settings that govern reporting IGP information to TE for one device:
 * an enable flag, the advertised IGP level and the process ID. Values move through plain
 * accessors, and getFeatureName places the object under MPLS. Identity for equals and hashCode is
 * the VmfMO base plus processID and intLevel. The enable flag is left out, so switching it on or
 * off does not change how the object is matched in hash-based collections or by equals.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ISIS进程级配置的IGP信息，用于IGP信息向TE报告
 * 
 */
public class IsisTE extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5411950412403190787L;

    public static final String ENABLE = "enable";
    
    public static final String INT_LEVEL = "intLevel";
    
    public static final String PROCESS_ID = "processID";

    //使能关闭TE特性
    private Boolean enable;

    //TE发布的IGP LEVEL
    private Long intLevel;
    
    //实例ID
    private Long processID;

    /**
     * processID and intLevel are compared with Objects.equals, so two nulls match. The enable flag
     * is not compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        IsisTE other = (IsisTE)obj;
        return Objects.equals(processID, other.processID)
                && Objects.equals(intLevel, other.intLevel);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Each field gets its own multiply-by-31 step, so order matters. processID is folded in
        // before intLevel, and the fields are the same ones used by equals, which keeps equal
        // objects on equal hashes.
        result = prime * result
                + ((processID == null) ? 0 : processID.hashCode());
        result = prime * result
                + ((intLevel == null) ? 0 : intLevel.hashCode());
        return result;
    }
    
    /**
     * Also prints enable, although enable takes no part in equality.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", enable=");
        builder.append(enable);
        builder.append(", intLevel=");
        builder.append(intLevel);
        builder.append(", processID=");
        builder.append(processID);
        builder.append("]");
        return builder.toString();
    }

    public Boolean getEnable()
    {
        return enable;
    }

    public Long getIntLevel()
    {
        return intLevel;
    }

    public Long getProcessID()
    {
        return processID;
    }


    public void setEnable(Boolean enable)
    {
        this.enable = enable;
    }


    public void setIntLevel(Long intLevel)
    {
        this.intLevel = intLevel;
    }

    public void setProcessID(Long processID)
    {
        this.processID = processID;
    }
}
