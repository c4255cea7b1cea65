/*
 * Describes an IP address with a mask length under the ESQM feature name. Both fields, plus the
 * superclass state, make up the identity used by equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.esqm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EsqmIpFilter extends VmfMO
{
    private static final long serialVersionUID = -7226479020162815261L;

    /** 查询字段 */
    public static final String IP_ADDR = "ipAddr";

    /**
     * Key string matching the maskLen field name.
     */
    public static final String MASK_LEN = "maskLen";

    /** ip地址 */
    private String ipAddr;

    /** 掩码长度 */
    private Integer maskLen;

    public FeatureName getFeatureName()
    {
        return FeatureName.ESQM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Each field contributes 0 when null. For example, a super hash of 1, an ipAddr hash of 10
        // and a maskLen of 24 give (31*1+10)*31+24 = 1295.
        result = prime * result + ((ipAddr == null) ? 0 : ipAddr.hashCode());
        result = prime * result + ((maskLen == null) ? 0 : maskLen.hashCode());
        return result;
    }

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
        // Requires the exact same class, unlike an instanceof test, so subclasses never compare
        // equal to this type.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EsqmIpFilter other = (EsqmIpFilter) obj;
        return Objects.equals(ipAddr, other.ipAddr) && Objects.equals(maskLen, other.maskLen);
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public Integer getMaskLen()
    {
        return maskLen;
    }

    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }

    /**
     * Stored unchecked; no mask length range is enforced here.
     */
    public void setMaskLen(Integer maskLen)
    {
        this.maskLen = maskLen;
    }

}
