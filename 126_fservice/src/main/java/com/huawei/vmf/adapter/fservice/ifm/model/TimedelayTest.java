/*
 * Minimal record on top of VmfMO that carries only an ifName key, reports the IFMTDM feature and
 * adds ifName to the superclass equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 *          Description: TimedelayTest<br>
 */
public class TimedelayTest extends VmfMO
{
    private static final long serialVersionUID = -4825202548848430078L;

    /**
     * 对应板卡上CES端口名称，表示板卡上的特定CES端口。例如：表示“TDM-1/2/3”类型的端口。
     */
    public static final String IF_NAME = "ifName";

    /**
     * 对应板卡上CES端口名称，表示板卡上的特定CES端口。例如：表示“TDM-1/2/3”类型的端口。
     */
    private String ifName;

    /** getter */
    public FeatureName getFeatureName()
    {
        return FeatureName.IFMTDM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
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
        TimedelayTest other = (TimedelayTest) obj;
        // Two null names match and null never matches a set name, the same outcome as the
        // Objects.equals call in TdmIf.
        if (ifName == null)
        {
            if (other.ifName != null)
            {
                return false;
            }
        }
        else if (!ifName.equals(other.ifName))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Prints only ifName and leaves out the superclass ids, unlike TdmIf.toString.
        return "TimedelayTest(ifName=" + getIfName() + ")";
    }

    /** getter */
    public String getIfName()
    {
        return this.ifName;
    }

    /** setter */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
}
