/*
 * Carries one recorded route hop of a label switched path as a VmfMO that reports the MPLS
 * feature. Besides the hop's index, IP address and label, each hop repeats the path's key fields.
 * RsvpTeLsp holds these objects in its rsvpTeLspARHops collection. A hop's identity is that path
 * key (ingress and egress LSR IDs, session ID and tunnel instance) plus the hop index. Two hops of
 * the same path therefore differ only by index, and the address and label never affect equality.
 * Setters store values unchecked, and the String constants spell the field names.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道路由记录类
 */
public class RsvpTeLspARHop extends VmfMO
{
    
    private static final long serialVersionUID = -1932282464494804373L;
    
    /**
     * 会话id
     */
    public static final String MPLS_SESSION_ID = "mplsSessionID";
    
    /**
     * 路由记录索引
     */
    public static final String MPLS_TUNNEL_ARHOP_INDEX = "mplsTunnelARHopIndex";
    
    /**
     * 路由记录ip地址
     */
    public static final String MPLS_TUNNEL_ARHOP_IP_ADDR = "mplsTunnelARHopIpAddr";
    
    /**
     * 路由记录标签
     */
    public static final String MPLS_TUNNEL_ARHOP_LABLE = "mplsTunnelARHopLable";
    
    /**
     * 出口LSRd的id
     */
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";
    
    /**
     * 入口LSRd的id
     */
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";
    
    /**
     * 隧道实例id
     */
    public static final String MPLS_TUNNEL_INSTANCE = "mplsTunnelInstance";
    
    /**
     * FRR是否使用中
     */
    public static final String MPLS_TUNNEL_LOCAL_PROTECT_IN_USE = "mplsTunnelLocalProtectInUse";
    
    /**
     * 会话id
     */
    private Integer mplsSessionID;
    
    /**
     * 路由记录索引
     */
    private Long mplsTunnelARHopIndex;
    
    /**
     * 路由记录ip地址
     */
    private String mplsTunnelARHopIpAddr;
    
    /**
     * 路由记录标签
     */
    private Long mplsTunnelARHopLable;
    
    /**
     * 出口LSRd的id
     */
    private String mplsTunnelEgressLSRId;
    
    /**
     * 入口LSRd的id
     */
    private String mplsTunnelIngressLSRId;
    
    /**
     * 隧道实例id
     */
    private Integer mplsTunnelInstance;
    
    /**
     * FRR是否使用中
     */
    private Boolean mplsTunnelLocalProtectInUse;
    
    /**
     * Compares the four path key fields and mplsTunnelARHopIndex beyond the superclass check. Two
     * hops with the same path key and index 3 are equal even if their IP addresses or labels
     * differ, so a HashSet keeps only the first of them.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        
        if (!super.equals(obj))
            return false;
        
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail because the class comparison above already matched.
        RsvpTeLspARHop other = (RsvpTeLspARHop)obj;
        return Objects.equals(mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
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
     * Prints the path key and the FRR flag first, then the hop address, index and label;
     * StringBuilder.append writes null fields as the text null.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        
        builder.append(", mplsTunnelEgressLSRId=");
        builder.append(mplsTunnelEgressLSRId);
        builder.append(", mplsTunnelIngressLSRId=");
        builder.append(mplsTunnelIngressLSRId);
        builder.append(", mplsSessionID=");
        builder.append(mplsSessionID);
        builder.append(", mplsTunnelInstance=");
        builder.append(mplsTunnelInstance);
        builder.append(", mplsTunnelLocalProtectInUse=");
        builder.append(mplsTunnelLocalProtectInUse);
        
        builder.append(", mplsTunnelARHopIpAddr=");
        builder.append(mplsTunnelARHopIpAddr);
        builder.append(", mplsTunnelARHopIndex=");
        builder.append(mplsTunnelARHopIndex);
        builder.append(", mplsTunnelARHopLable=");
        builder.append(mplsTunnelARHopLable);
        
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Mixes in five fields in the same order as equals, on top of the superclass hash. With every
     * field null the result is 31^5 = 28629151 times the superclass hash, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mplsTunnelIngressLSRId == null) ? 0 : mplsTunnelIngressLSRId.hashCode());
        result = prime * result + ((mplsTunnelEgressLSRId == null) ? 0 : mplsTunnelEgressLSRId.hashCode());
        result = prime * result + ((mplsSessionID == null) ? 0 : mplsSessionID.hashCode());
        result = prime * result + ((mplsTunnelInstance == null) ? 0 : mplsTunnelInstance.hashCode());
        result = prime * result + ((mplsTunnelARHopIndex == null) ? 0 : mplsTunnelARHopIndex.hashCode());
        return result;
    }
    
    /**
     * @return the mplsSessionID
     */
    public Integer getMplsSessionID()
    {
        return mplsSessionID;
    }
    
    /**
     * @return the mplsTunnelARHopIndex
     */
    public Long getMplsTunnelARHopIndex()
    {
        return mplsTunnelARHopIndex;
    }
    
    /**
     * @return the mplsTunnelARHopIpAddr
     */
    public String getMplsTunnelARHopIpAddr()
    {
        return mplsTunnelARHopIpAddr;
    }
    
    /**
     * @return the mplsTunnelARHopLable
     */
    public Long getMplsTunnelARHopLable()
    {
        return mplsTunnelARHopLable;
    }
    
    /**
     * @return the mplsTunnelEgressLSRId
     */
    public String getMplsTunnelEgressLSRId()
    {
        return mplsTunnelEgressLSRId;
    }
    
    /**
     * @return the mplsTunnelIngressLSRId
     */
    public String getMplsTunnelIngressLSRId()
    {
        return mplsTunnelIngressLSRId;
    }
    
    /**
     * @return the mplsTunnelInstance
     */
    public Integer getMplsTunnelInstance()
    {
        return mplsTunnelInstance;
    }
    
    /**
     * @return the mplsTunnelLocalProtectInUse
     */
    public Boolean getMplsTunnelLocalProtectInUse()
    {
        // Returns a Boolean here, whereas RsvpTeLsp keeps a field of the same name as an Integer
        // code, so moving a value between them needs a conversion.
        return mplsTunnelLocalProtectInUse;
    }
    
    /**
     * @param mplsSessionID
     *            the mplsSessionID to set
     */
    public void setMplsSessionID(Integer mplsSessionID)
    {
        this.mplsSessionID = mplsSessionID;
    }
    
    /**
     * @param mplsTunnelARHopIndex
     *            the mplsTunnelARHopIndex to set
     */
    public void setMplsTunnelARHopIndex(Long mplsTunnelARHopIndex)
    {
        // Part of the equality key; changing it on a hop already in a hash-based collection leaves
        // the hop stored under its old hash.
        this.mplsTunnelARHopIndex = mplsTunnelARHopIndex;
    }
    
    /**
     * @param mplsTunnelARHopIpAddr
     *            the mplsTunnelARHopIpAddr to set
     */
    public void setMplsTunnelARHopIpAddr(String mplsTunnelARHopIpAddr)
    {
        // Neither the address nor the label below is part of equals or hashCode, so both can
        // change without affecting membership in a set.
        this.mplsTunnelARHopIpAddr = mplsTunnelARHopIpAddr;
    }
    
    /**
     * @param mplsTunnelARHopLable
     *            the mplsTunnelARHopLable to set
     */
    public void setMplsTunnelARHopLable(Long mplsTunnelARHopLable)
    {
        this.mplsTunnelARHopLable = mplsTunnelARHopLable;
    }
    
    /**
     * @param mplsTunnelEgressLSRId
     *            the mplsTunnelEgressLSRId to set
     */
    public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId)
    {
        this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
    }
    
    /**
     * @param mplsTunnelIngressLSRId
     *            the mplsTunnelIngressLSRId to set
     */
    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
    {
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }
    
    /**
     * @param mplsTunnelInstance
     *            the mplsTunnelInstance to set
     */
    public void setMplsTunnelInstance(Integer mplsTunnelInstance)
    {
        this.mplsTunnelInstance = mplsTunnelInstance;
    }
    
    /**
     * @param mplsTunnelLocalProtectInUse
     *            the mplsTunnelLocalProtectInUse to set
     */
    public void setMplsTunnelLocalProtectInUse(Boolean mplsTunnelLocalProtectInUse)
    {
        this.mplsTunnelLocalProtectInUse = mplsTunnelLocalProtectInUse;
    }
    
}
