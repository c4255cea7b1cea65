/*
 * Holds per-VPN sampling settings under the ESQM feature name: a VPN name plus inbound and
 * outbound switches that use 0 to disable and 1 to enable. Identity depends on the VPN name alone.
 * equals and hashCode use the superclass result plus vpnName and ignore both switches.
 */
package com.huawei.vmf.adapter.fservice.esqm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VpnSampling extends VmfMO
{
    /**
     * Codes for outboundSwitch; the setter does not enforce them.
     */
    public static final class OUTBOUND_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * Codes for inboundSwitch, with the same 0/1 encoding.
     */
    public static final class INBOUND_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    private static final long serialVersionUID = 5498903069633686340L;

    /** 查询字段 */
    public static final String VPN_NAME = "vpnName";
    /**
     * Key strings matching the inboundSwitch and outboundSwitch field names.
     */
    public static final String INBOUND_SWITCH = "inboundSwitch";
    public static final String OUTBOUND_SWITCH = "outboundSwitch";
    
    /** vpn名称 */
    private String vpnName;
    
    /** 描述: 入方向开关*/
    private Integer inboundSwitch;
    
    /** 描述: 出方向开关*/
    private Integer outboundSwitch;

    public FeatureName getFeatureName()
    {
        return FeatureName.ESQM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only vpnName is mixed in, matching equals. A null name adds 0, so a super hash of 2 with
        // no name yields 62.
        result = prime * result + ((vpnName == null) ? 0 : vpnName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        VpnSampling other = (VpnSampling) obj;
        // Two samplings of the same VPN with different switch values compare equal, so a set or
        // map keyed on them keeps one entry per VPN.
        return Objects.equals(vpnName, other.vpnName);
    }

    public String getVpnName()
    {
        return vpnName;
    }

    public Integer getInboundSwitch()
    {
        return inboundSwitch;
    }

    public Integer getOutboundSwitch()
    {
        return outboundSwitch;
    }

    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    /**
     * Stored as given, without range checks.
     */
    public void setInboundSwitch(Integer inboundSwitch)
    {
        this.inboundSwitch = inboundSwitch;
    }

    public void setOutboundSwitch(Integer outboundSwitch)
    {
        this.outboundSwitch = outboundSwitch;
    }

}
