/*
 * Holds one LSP record tagged with FeatureName.MPLS: tunnel name, ingress and egress LSR IDs,
 * tunnel instance, session ID, the recorded route hops, the FRR protection state code and a
 * primary-LSP flag. Identity for equals and hashCode is the base object's identity plus the name,
 * both LSR IDs, the session ID and the instance. Hops, protection state and the primary flag are
 * left out of it. Hops can be replaced wholesale through the setter or appended through
 * addMplsTunnelARHops, which creates the list on first use. The string constants repeat field
 * names, and the nested class lists the protection codes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Lsp extends VmfMO 
{
    private static final long serialVersionUID = -2077025781126429299L;
    /**
     * Each of these key constants holds the exact name of a field below; there is none for
     * isCurrentLsp.
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String MPLS_SESSION_ID = "mplsSessionID";
    
    public static final String MPLS_TUNNEL_ARHOPS = "mplsTunnelARHops";
    
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";
    
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";
    
    public static final String MPLS_TUNNEL_INSTANCE = "mplsTunnelInstance";
    
    public static final String MPLS_TUNNEL_LOCAL_PROTECT_IN_USE = "mplsTunnelLocalProtectInUse";
    
    // 隧道名称
    private String tunnelName;
    
    // 控制路由信息
    private Collection<MplsTunnelARHop> mplsTunnelARHops;
    
    // 隧道入LSR的LSR-ID
    private String mplsTunnelIngressLSRId;
    
    // 隧道出LSR的LSR-ID
    private String mplsTunnelEgressLSRId;
    
    // 隧道实例编号
    private Integer mplsTunnelInstance;
    
    // 会话标识
    private Integer mplsSessionID;
    
    // 是否开启FRR
    // 0：未开启
    // 1：开启且保护可用
    // 2：开启且正在保护切换
    private Integer mplsTunnelLocalProtectInUse;
    
    // 是否为主用Lsp
    private Boolean isCurrentLsp;
    
    /**
     * A null or empty argument changes nothing, so the field stays null if it was never set.
     * Otherwise the hops are appended after any already held, and in the list created here
     * repeated hops are kept. After setMplsTunnelARHops, appends go into the very collection the
     * caller passed, since the setter keeps that reference.
     */
    public void addMplsTunnelARHops(Collection<MplsTunnelARHop> mplsTunnelARHops)
    {
        if (CollectionUtils.isEmpty(mplsTunnelARHops))
        {
            return;
        }
        
        if (null == this.mplsTunnelARHops)
        {
            this.mplsTunnelARHops = new ArrayList<>();
        }
        
        this.mplsTunnelARHops.addAll(mplsTunnelARHops);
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
        // An exact class match is required, so a subclass instance never equals an Lsp.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Lsp other = (Lsp)obj;
        // Only these five fields decide equality; two LSPs that differ only in hops, protection
        // state or primary flag compare equal.
        return Objects.equals(tunnelName, other.tunnelName) && Objects.equals(mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
            && Objects.equals(mplsTunnelEgressLSRId, other.mplsTunnelEgressLSRId) && Objects.equals(mplsSessionID, other.mplsSessionID)
            && Objects.equals(mplsTunnelInstance, other.mplsTunnelInstance);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes the same five fields that equals compares, so equal objects get equal hashes. With
        // all five null the result is super.hashCode() times 31^5 (28629151), wrapping on int
        // overflow.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((mplsTunnelIngressLSRId == null) ? 0 : mplsTunnelIngressLSRId.hashCode());
        result = prime * result + ((mplsTunnelEgressLSRId == null) ? 0 : mplsTunnelEgressLSRId.hashCode());
        result = prime * result + ((mplsSessionID == null) ? 0 : mplsSessionID.hashCode());
        result = prime * result + ((mplsTunnelInstance == null) ? 0 : mplsTunnelInstance.hashCode());
        return result;
    }
    
    public boolean isCurrentLsp()
    {
        // 未设置时视为非主用
        return Boolean.TRUE.equals(isCurrentLsp);
    }
    
    /**
     * Takes a primitive, so once this is called the flag can no longer be null and isCurrentLsp
     * reports exactly the stored value.
     */
    public void setCurrentLsp(boolean isCurrentLsp)
    {
        this.isCurrentLsp = isCurrentLsp;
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
        builder.append(", mplsTunnelEgressLSRId=");
        builder.append(mplsTunnelEgressLSRId);
        builder.append(", mplsTunnelIngressLSRId=");
        builder.append(mplsTunnelIngressLSRId);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", isCurrentLsp=");
        builder.append(isCurrentLsp);
        builder.append(", mplsSessionID=");
        builder.append(mplsSessionID);
        builder.append(", mplsTunnelARHops=");
        // Prints the hop collection through its own toString, or null when no hops were ever set.
        builder.append(mplsTunnelARHops);
        builder.append(", mplsTunnelInstance=");
        builder.append(this.mplsTunnelInstance);
        builder.append(", mplsTunnelLocalProtectInUse=");
        builder.append(this.mplsTunnelLocalProtectInUse);
        builder.append("]");
        return builder.toString();
    }
    
    public Integer getMplsSessionID()
    {
        return mplsSessionID;
    }
    
    public void setMplsSessionID(Integer mplsSessionID)
    {
        this.mplsSessionID = mplsSessionID;
    }
    
    public Collection<MplsTunnelARHop> getMplsTunnelARHops()
    {
        return mplsTunnelARHops;
    }
    
    public void setMplsTunnelARHops(Collection<MplsTunnelARHop> mplsTunnelARHops)
    {
        this.mplsTunnelARHops = mplsTunnelARHops;
    }
    
    public String getMplsTunnelEgressLSRId()
    {
        return mplsTunnelEgressLSRId;
    }
    
    public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId)
    {
        this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
    }
    
    public String getMplsTunnelIngressLSRId()
    {
        return mplsTunnelIngressLSRId;
    }
    
    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
    {
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }
    
    public Integer getMplsTunnelInstance()
    {
        return mplsTunnelInstance;
    }
    
    public void setMplsTunnelInstance(Integer mplsTunnelInstance)
    {
        this.mplsTunnelInstance = mplsTunnelInstance;
    }
    
    public Integer getMplsTunnelLocalProtectInUse()
    {
        return mplsTunnelLocalProtectInUse;
    }
    
    public void setMplsTunnelLocalProtectInUse(Integer mplsTunnelLocalProtectInUse)
    {
        this.mplsTunnelLocalProtectInUse = mplsTunnelLocalProtectInUse;
    }
    
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }
    
    /**
     * Codes for mplsTunnelLocalProtectInUse. Because that field is an Integer that may be null,
     * compare with Objects.equals or the constant's equals rather than unboxing.
     */
    public static final class MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM 
    {
        private static final long serialVersionUID = 1L;
        public static final Integer FRR_AVILABLE = 1;
        public static final Integer FRR_IN_USED = 2; 
        public static final Integer FRR_NOT_EXIST = 0;
    }
}
