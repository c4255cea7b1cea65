/*
 * Records one actual hop that a tunnel's path passes through, as a VmfMO managed object. Each hop
 * has an index, an IP address, a label, an incoming-type flag and a local-protection-in-use flag.
 * It is keyed by tunnel name, ingress and egress LSR ids, session id and tunnel instance. Equality
 * and hashing add six fields to the parent's: those five keys and the hop index. The address,
 * label and both flags show only in toString, and the class reports itself under the MPLS feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * mplsTunnelARHop对象描述，TNL路径的实际跳。
 */
public class MplsTunnelARHop extends VmfMO
{
    
    private static final long serialVersionUID = -9042460958546949056L;
    
    /**
     * A boxed flag that stays null until set and plays no part in identity.
     */
    private Boolean incommingType;
    
    private Integer mplsSessionID;
    
    private Long mplsTunnelARHopIndex;
    
    private String mplsTunnelARHopIpAddr;
    
    private Long mplsTunnelARHopLable;
    
    private String mplsTunnelEgressLSRId;
    
    private String mplsTunnelIngressLSRId;
    
    /**
     * Because equals includes the instance, hops with the same index under different instances of
     * the same tunnel compare unequal.
     */
    private Integer mplsTunnelInstance;
    
    private Boolean mplsTunnelLocalProtectInUse;
    
    private String tunnelName;
    
    /**
     * Each key string equals the name of the field it labels, and toString prints all ten in its
     * own order.
     */
    public static final String INCOMMING_TYPE = "incommingType";
    
    public static final String MPLS_SESSION_ID = "mplsSessionID";
    
    public static final String MPLS_TUNNEL_ARHOP_INDEX = "mplsTunnelARHopIndex";
    
    public static final String MPLS_TUNNEL_ARHOP_IP_ADDR = "mplsTunnelARHopIpAddr";
    
    public static final String MPLS_TUNNEL_ARHOP_LABLE = "mplsTunnelARHopLable";
    
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";
    
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";
    
    public static final String MPLS_TUNNEL_INSTANCE = "mplsTunnelInstance";
    
    public static final String MPLS_TUNNEL_LOCAL_PROTECT_IN_USE = "mplsTunnelLocalProtectInUse";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    /**
     * Two hops are equal when the parent check passes, the classes match exactly, and six fields
     * all match, null equal to null: tunnel name, ingress and egress LSR ids, session id, instance
     * and hop index. The IP address, label, incoming type and protection flag are ignored, so hops
     * differing only in label compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent check comes first, so a parent mismatch returns false before the class test
        // and the cast.
        if (!super.equals(obj))
        {
            return false;
        }
        // A getClass comparison rather than instanceof means a subclass never equals a plain
        // MplsTunnelARHop, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsTunnelARHop other = (MplsTunnelARHop)obj;
        return Objects.equals(tunnelName, other.tunnelName)
            && Objects.equals(mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
            && Objects.equals(mplsTunnelEgressLSRId, other.mplsTunnelEgressLSRId)
            && Objects.equals(mplsSessionID, other.mplsSessionID)
            && Objects.equals(mplsTunnelInstance, other.mplsTunnelInstance)
            && Objects.equals(mplsTunnelARHopIndex, other.mplsTunnelARHopIndex);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * Folds the same six fields equals compares, in the same order, as result = 31 * result + h,
     * with null counted as 0 and int overflow wrapping. For example, with parent hash 1,
     * tunnelName hash 2 and the rest null: 31 + 2 = 33, then five more multiplications by 31 give
     * 33 * 31^5.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((mplsTunnelIngressLSRId == null) ? 0 : mplsTunnelIngressLSRId.hashCode());
        result = prime * result + ((mplsTunnelEgressLSRId == null) ? 0 : mplsTunnelEgressLSRId.hashCode());
        result = prime * result + ((mplsSessionID == null) ? 0 : mplsSessionID.hashCode());
        result = prime * result + ((mplsTunnelInstance == null) ? 0 : mplsTunnelInstance.hashCode());
        result = prime * result + ((mplsTunnelARHopIndex == null) ? 0 : mplsTunnelARHopIndex.hashCode());
        return result;
    }
    
    /**
     * Labels fields with the key constants in a fixed order starting with the IP address. Nulls
     * print as null, and every field is shown, including those that equals ignores.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_ARHOP_IP_ADDR);
        builder.append("=");
        builder.append(mplsTunnelARHopIpAddr);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_EGRESS_LSRID);
        builder.append("=");
        builder.append(mplsTunnelEgressLSRId);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_INGRESS_LSRID);
        builder.append("=");
        builder.append(mplsTunnelIngressLSRId);
        
        builder.append(", ");
        builder.append(TUNNEL_NAME);
        builder.append("=");
        builder.append(tunnelName);
        
        builder.append(", ");
        builder.append(INCOMMING_TYPE);
        builder.append("=");
        builder.append(incommingType);
        
        builder.append(", ");
        builder.append(MPLS_SESSION_ID);
        builder.append("=");
        builder.append(mplsSessionID);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_ARHOP_INDEX);
        builder.append("=");
        builder.append(mplsTunnelARHopIndex);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_ARHOP_LABLE);
        builder.append("=");
        builder.append(mplsTunnelARHopLable);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_INSTANCE);
        builder.append("=");
        builder.append(mplsTunnelInstance);
        
        builder.append(", ");
        builder.append(MPLS_TUNNEL_LOCAL_PROTECT_IN_USE);
        builder.append("=");
        builder.append(mplsTunnelLocalProtectInUse);
        
        builder.append("]");
        return builder.toString();
    }
    
    public Boolean getIncommingType()
    {
        return incommingType;
    }
    
    /**
     * A boxed Integer; unboxing a null session id or instance throws NullPointerException.
     */
    public Integer getMplsSessionID()
    {
        return mplsSessionID;
    }
    
    public Long getMplsTunnelARHopIndex()
    {
        return mplsTunnelARHopIndex;
    }
    
    public String getMplsTunnelARHopIpAddr()
    {
        return mplsTunnelARHopIpAddr;
    }
    
    public Long getMplsTunnelARHopLable()
    {
        return mplsTunnelARHopLable;
    }
    
    public String getMplsTunnelEgressLSRId()
    {
        return mplsTunnelEgressLSRId;
    }
    
    public String getMplsTunnelIngressLSRId()
    {
        return mplsTunnelIngressLSRId;
    }
    
    public Integer getMplsTunnelInstance()
    {
        return mplsTunnelInstance;
    }
    
    public Boolean getMplsTunnelLocalProtectInUse()
    {
        return mplsTunnelLocalProtectInUse;
    }
    
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    public void setIncommingType(Boolean incommingType)
    {
        this.incommingType = incommingType;
    }
    
    public void setMplsSessionID(Integer mplsSessionID)
    {
        this.mplsSessionID = mplsSessionID;
    }
    
    /**
     * The hop index and the other five key fields feed hashCode, so changing any of them while the
     * hop is in a hash-based collection strands it under its old hash.
     */
    public void setMplsTunnelARHopIndex(Long mplsTunnelARHopIndex)
    {
        this.mplsTunnelARHopIndex = mplsTunnelARHopIndex;
    }
    
    public void setMplsTunnelARHopIpAddr(String mplsTunnelARHopIpAddr)
    {
        this.mplsTunnelARHopIpAddr = mplsTunnelARHopIpAddr;
    }
    
    public void setMplsTunnelARHopLable(Long mplsTunnelARHopLable)
    {
        this.mplsTunnelARHopLable = mplsTunnelARHopLable;
    }
    
    public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId)
    {
        this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
    }
    
    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
    {
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }
    
    public void setMplsTunnelInstance(Integer mplsTunnelInstance)
    {
        this.mplsTunnelInstance = mplsTunnelInstance;
    }
    
    /**
     * Stored as given; null means unset, and the value never affects equality or the hash.
     */
    public void setMplsTunnelLocalProtectInUse(Boolean mplsTunnelLocalProtectInUse)
    {
        this.mplsTunnelLocalProtectInUse = mplsTunnelLocalProtectInUse;
    }
    
    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }
    
}
