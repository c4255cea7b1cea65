/*
 * Holds the MPLS settings of one interface: the LDP, MPLS-TE and RSVP-TE switches, MTU, slice
 * instance IDs and a forwarding type. Identity is the base object's identity plus interfaceName
 * alone, so two objects for the same interface compare equal even when every setting differs.
 * String keys cover the first five fields; sliceInstanceIds and flowType have none.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

public class MplsInterface extends VmfMO
{
    private static final long serialVersionUID = -8794470084873153129L;
    
    /** 接口名称 */
    public static final String INTERFACE_NAME = "interfaceName";
    
    /** 是否使能LDP协议 */
    public static final String LDP_ENABLE = "ldpEnable";
    
    /** 是否使能 MPLS-TE 功能 */
    public static final String MPLS_TEENABLE = "mplsTEEnable";
    
    /** 是否使能 RSVP-TE 功能 */
    public static final String RSVP_TEENABLE = "rsvpTEEnable";
    
    /** MTU 值 */
    public static final String MTU_VALUE = "mtuValue";
    
    // 接口名称
    private String interfaceName;

    // 是否使能LDP协议
    private Boolean ldpEnable;

    // 是否使能 MPLS-TE 功能
    private Boolean mplsTEEnable;

    // 是否使能 RSVP-TE 功能
    private Boolean rsvpTEEnable;

    // MTU 值
    private Integer mtuValue;
    
    // 切片实例id
    private Collection<Integer> sliceInstanceIds;
    
    // 转发类型
    private Integer flowType;
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // super.equals must pass before the class check and the name comparison run.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsInterface other = (MplsInterface)obj;
        // Only the interface name is compared; differing MTU, switches, slices or flow type do not
        // break equality.
        return Objects.equals(interfaceName, other.interfaceName);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        builder.append(", flowType=");
        builder.append(flowType);
        builder.append(", ldpEnable=");
        builder.append(ldpEnable);
        builder.append(", mplsTEEnable=");
        builder.append(mplsTEEnable);
        builder.append(", rsvpTEEnable=");
        builder.append(rsvpTEEnable);
        builder.append(", mtuValue=");
        builder.append(mtuValue);
        builder.append(", sliceInstanceIds=");
        builder.append(sliceInstanceIds);
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors equals by hashing only interfaceName over the base hash. The result is 31 times
        // super.hashCode() plus the name's hash, or plus 0 when the name is null.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public Boolean getLdpEnable()
    {
        return ldpEnable;
    }

    public Boolean getMplsTEEnable()
    {
        return mplsTEEnable;
    }

    public Boolean getRsvpTEEnable()
    {
        return rsvpTEEnable;
    }

    public Integer getMtuValue()
    {
        return mtuValue;
    }

    /**
     * Returns the stored collection itself, not a copy, so changes made through it alter this
     * object; it is null until setSliceInstanceIds is called.
     */
    public Collection<Integer> getSliceInstanceIds()
    {
        return sliceInstanceIds;
    }

    public Integer getFlowType()
    {
        return flowType;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public void setLdpEnable(Boolean ldpEnable)
    {
        this.ldpEnable = ldpEnable;
    }

    public void setMplsTEEnable(Boolean mplsTEEnable)
    {
        this.mplsTEEnable = mplsTEEnable;
    }

    public void setRsvpTEEnable(Boolean rsvpTEEnable)
    {
        this.rsvpTEEnable = rsvpTEEnable;
    }

    public void setMtuValue(Integer mtuValue)
    {
        this.mtuValue = mtuValue;
    }

    /**
     * Keeps the caller's collection by reference, so later changes the caller makes to it show up
     * here and in toString.
     */
    public void setSliceInstanceIds(Collection<Integer> sliceInstanceIds)
    {
        this.sliceInstanceIds = sliceInstanceIds;
    }

    public void setFlowType(Integer flowType)
    {
        this.flowType = flowType;
    }
}
