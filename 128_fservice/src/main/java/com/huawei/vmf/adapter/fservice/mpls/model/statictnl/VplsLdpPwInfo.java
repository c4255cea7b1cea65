/*
 * Holds one VPLS LDP pseudowire record for the MPLS feature: tunnel name, VSI name, negotiated PW
 * ID and peer IP, on top of the device and VR IDs that VmfMO supplies. equals and hashCode both
 * start from the superclass result and then fold in the same four fields, so for these fields the
 * two stay consistent with each other. toString prints the inherited device and VR IDs first, then
 * the four fields. The setters store whatever they are given, including null.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VPLS LDP PW信息
 */
public class VplsLdpPwInfo extends VmfMO
{
    private static final long serialVersionUID = 4261290097068283889L;
    
    /**
     * Each of the four constants holds the exact name of one field declared below.
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String VSI_NAME = "vsiName";
    
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";
    
    public static final String PEER_IP = "peerIp";
    
    /**
     * 隧道名称
     */
    private String tunnelName;
    /**
     * VSI实例名称
     */
    private String vsiName;
    /**
     * 协商的PW ID
     */
    private Long negotiationPwId;
    
    /**
     * 对端IP
     */
    private String peerIp;
    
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
        // This is an exact class match rather than instanceof, so an instance of a subclass never
        // equals a VplsLdpPwInfo here, whatever its fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VplsLdpPwInfo other = (VplsLdpPwInfo)obj;
        // Objects.equals compares by value and treats two nulls as equal, so a negotiationPwId of
        // 5L matches another 5L even when the two Long objects are distinct.
        return Objects.equals(tunnelName, other.tunnelName) && Objects.equals(vsiName, other.vsiName)
            && Objects.equals(negotiationPwId, other.negotiationPwId) && Objects.equals(peerIp, other.peerIp);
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
        // getSimpleName gives the runtime class, so a subclass prints its own name before the
        // bracketed fields.
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", peerIp=");
        builder.append(peerIp);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", vsiName=");
        builder.append(vsiName);
        builder.append(", negotiationPwId=");
        builder.append(negotiationPwId);
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The hash starts from the superclass hash and folds in each field by multiplying by 31.
        // With all four fields null, the result is 31^4 = 923521 times the superclass hash,
        // wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = prime * result + ((negotiationPwId == null) ? 0 : negotiationPwId.hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        return result;
    }
    
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    public String getVsiName()
    {
        return vsiName;
    }
    
    public Long getNegotiationPwId()
    {
        return negotiationPwId;
    }
    
    public String getPeerIp()
    {
        return peerIp;
    }
    
    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }
    
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }
    
    public void setNegotiationPwId(Long negotiationPwId)
    {
        this.negotiationPwId = negotiationPwId;
    }
    
    public void setPeerIp(String peerIp)
    {
        this.peerIp = peerIp;
    }
}
