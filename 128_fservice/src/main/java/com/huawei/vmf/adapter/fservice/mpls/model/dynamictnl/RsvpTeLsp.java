/*
 * Carries one label switched path's data: its ingress and egress LSR IDs, session and instance,
 * interfaces, FRR state and recorded route hops, as a VmfMO that reports the MPLS feature.
 * Identity rests on four fields: ingress LSR ID, egress LSR ID, session ID and tunnel instance.
 * Both equals and hashCode combine those four with the superclass's result. The recorded hops are
 * a collection of RsvpTeLspARHop that is either replaced whole through setRsvpTeLspARHops or grown
 * through addRsvpTeLspARHops, which creates an ArrayList on first use. The nested classes group
 * numeric codes for the Integer fields, and the String constants spell the field names.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 隧道参数对象
 * 主隧道和备隧道使用该对象表示
 */
public class RsvpTeLsp extends VmfMO
{
    
    private static final long serialVersionUID = 4720893091005848259L;
    
    /**
     * 隧道类型枚举
     */
    public static final class TNL_LSP_TYPE_ENUM
    {
        
        /**
         * 类型未定义
         */
        public static final int UNDEFINE = -1;
        
        /**
         * 主LSP
         */
        public static final int MAIN_LSP = 1;
        
        /**
         * 备LSP
         */
        public static final int BACKUP_LSP = 2;
    }
    
    /**
     * 本端LSR在该隧道中的角色枚举
     */
    public static final class MPLS_TUNNEL_ROLE_ENUM
    {
        /**
         * 角色为头端
         */
        public static final Integer HEAD = 0;
        
        /**
         * 角色为中间
         */
        public static final Integer TRANSIT = 1;
        
        /**
         * 角色为尾端
         */
        public static final Integer TAIL = 2;
        
        /**
         * 角色为头端和尾端
         */
        public static final Integer HEADANDTAIL = 3;
        
    }
    
    /**
     * 记录路由模式枚举
     */
    public static final class MPLS_TUNNEL_RECORD_ROUTE_MODE_ENUM
    {
        /**
         * 不记录路由
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 记录路由
         */
        public static final Integer RECORD_ROUTE_ONLY = 1;
        
        /**
         * 记录标签
         */
        public static final Integer RECORD_LABLE = 2;
    }
    
    /**
     * 隧道FRR使用状态枚举
     */
    public static final class MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM
    {
        /**
         * FRR条目不存在
         */
        public static final Integer FRR_NOT_EXIST = 0;
        
        /**
         * FRR条目可用
         */
        public static final Integer FRR_AVILABLE = 1;
        
        /**
         * FRR条目使用中
         */
        public static final Integer FRR_IN_USED = 2;
    }
    
    /**
     * 绑定的隧道的名字
     */
    public static final String BYPASS_TUNNEL_NAME = "bypassTunnelName";
    
    /**
     * 入接口的名字
     */
    public static final String INCOMING_IF_NAME = "incomingIfName";
    
    /**
     * MPLS信号类型
     */
    public static final String I_SIGNAL_TYPE = "iSignalType";
    
    /**
     * MPLS传输类型
     */
    public static final String I_TRANSPORT_TYPE = "iTransportType";
    
    /**
     * 会话id
     */
    public static final String MPLS_SESSION_ID = "mplsSessionID";
    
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
     * FRR功能是否启用
     */
    public static final String MPLS_TUNNEL_LOCAL_PROTECT_ENABLE = "mplsTunnelLocalProtectEnable";
    
    /**
     * 隧道FRR使用状态
     */
    public static final String MPLS_TUNNEL_LOCAL_PROTECT_IN_USE = "mplsTunnelLocalProtectInUse";
    
    /**
     * 记录路由模式
     */
    public static final String MPLS_TUNNEL_RECORD_ROUTE_MODE = "mplsTunnelRecordRouteMode";
    
    /**
     * 本端LSR在该隧道中的角色
     */
    public static final String MPLS_TUNNEL_ROLE = "mplsTunnelRole";
    
    /**
     * 出接口名字
     */
    public static final String OUTGOING_IF_NAME = "outgoingIfName";
    
    /**
     * 路由记录类集合
     */
    public static final String RSVP_TE_LSP_ARHOPS = "rsvpTeLspARHops";
    
    /**
     * 隧道名字
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    /**
     * 隧道index
     */
    public static final String XC_INDEX = "xcIndex";
    
    /**
     * 绑定的隧道的名字
     */
    private String bypassTunnelName;
    
    /**
     * 入接口的名字
     */
    private String incomingIfName;
    
    /**
     * MPLS信号类型
     */
    private Integer iSignalType;
    
    /**
     * MPLS传输类型
     */
    private Integer iTransportType;
    
    /**
     * 会话id
     */
    private Integer mplsSessionID;
    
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
     * FRR功能是否启用
     */
    private Boolean mplsTunnelLocalProtectEnable;
    
    /**
     * 隧道FRR使用状态
     */
    private Integer mplsTunnelLocalProtectInUse;
    
    /**
     * 记录路由模式
     */
    private Integer mplsTunnelRecordRouteMode;
    
    /**
     * 本端LSR在该隧道中的角色
     */
    private Integer mplsTunnelRole;
    
    /**
     * 出接口名字
     */
    private String outgoingIfName;
    
    /**
     * 路由记录类集合
     */
    private Collection<RsvpTeLspARHop> rsvpTeLspARHops;
    
    /**
     * 隧道名字
     */
    private String tunnelName;
    
    /**
     * 隧道index
     */
    private Long xcIndex;
    
    /**
     * 添加路由信息
     * 
     * @param rsvpTeLspARHops
     *            路由信息
     */
    public void addRsvpTeLspARHops(Collection<RsvpTeLspARHop> rsvpTeLspARHops)
    {
        // 参数合法性判断
        if (CollectionUtils.isEmpty(rsvpTeLspARHops))
        {
            // CollectionUtils.isEmpty is true for null as well as for an empty collection, so
            // either input leaves the current hops untouched, even a null field.
            return;
        }
        
        // 判空
        if (null == this.rsvpTeLspARHops)
        {
            // Created lazily, so a path that never receives hops keeps a null field, and
            // getRsvpTeLspARHops returns null for it.
            this.rsvpTeLspARHops = new ArrayList<RsvpTeLspARHop>();
        }
        
        // Appends in the argument's iteration order and keeps duplicates, since nothing compares
        // hops here. If setRsvpTeLspARHops stored a caller's collection, this writes into that
        // same object, so that collection must support addAll.
        this.rsvpTeLspARHops.addAll(rsvpTeLspARHops);
        
    }
    
    /**
     * Passes only when the superclass check passes, the classes match exactly and the four
     * identity fields agree. Names, interfaces, FRR state and hops are ignored, so a later copy of
     * the same path with a new outgoing interface still equals the earlier one.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        
        if (!super.equals(obj))
            return false;
        
        // Comparing exact runtime classes, not instanceof, means an instance of any subclass never
        // equals a plain RsvpTeLsp.
        if (getClass() != obj.getClass())
            return false;
        RsvpTeLsp other = (RsvpTeLsp)obj;
        // Objects.equals treats two nulls as equal, so two paths with all four identity fields
        // unset match whenever the superclass check passes.
        return Objects.equals(mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
            && Objects.equals(mplsTunnelEgressLSRId, other.mplsTunnelEgressLSRId)
            && Objects.equals(mplsSessionID, other.mplsSessionID) && Objects.equals(mplsTunnelInstance, other.mplsTunnelInstance);
    }
    
    /**
     * Returns MPLS regardless of state, as the other classes of this package do.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * @return the iSignalType
     */
    public Integer getISignalType()
    {
        return iSignalType;
    }
    
    /**
     * @return the iTransportType
     */
    public Integer getITransportType()
    {
        return iTransportType;
    }
    
    /**
     * Prints getDevID and getVrID first, then every field of this class. The hops are written by
     * the collection's own toString, which for the ArrayList built by addRsvpTeLspARHops puts each
     * hop's toString inside brackets, so the text grows with the number of hops.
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
        
        builder.append(", bypassTunnelName=");
        builder.append(bypassTunnelName);
        builder.append(", incomingIfName=");
        builder.append(incomingIfName);
        builder.append(", mplsTunnelEgressLSRId=");
        builder.append(mplsTunnelEgressLSRId);
        builder.append(", mplsTunnelIngressLSRId=");
        builder.append(mplsTunnelIngressLSRId);
        builder.append(", outgoingIfName=");
        builder.append(outgoingIfName);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", iSignalType=");
        builder.append(iSignalType);
        builder.append(", iTransportType=");
        builder.append(iTransportType);
        builder.append(", mplsSessionID=");
        builder.append(mplsSessionID);
        builder.append(", mplsTunnelInstance=");
        builder.append(mplsTunnelInstance);
        builder.append(", mplsTunnelLocalProtectEnable=");
        builder.append(mplsTunnelLocalProtectEnable);
        builder.append(", mplsTunnelLocalProtectInUse=");
        builder.append(mplsTunnelLocalProtectInUse);
        builder.append(", mplsTunnelRecordRouteMode=");
        builder.append(mplsTunnelRecordRouteMode);
        builder.append(", mplsTunnelRole=");
        builder.append(mplsTunnelRole);
        builder.append(", rsvpTeLspARHops=");
        builder.append(rsvpTeLspARHops);
        builder.append(", xcIndex=");
        builder.append(xcIndex);
        
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Folds the same four fields as equals, in the same order, onto the superclass hash with the
     * multiply-by-31 step, so equal objects get equal hashes. With all four fields null the result
     * is 31^4 = 923521 times the superclass hash, wrapping on int overflow.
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
        return result;
    }
    
    /**
     * @param iSignalType
     *            the iSignalType to set
     */
    public void setISignalType(Integer iSignalType)
    {
        // Stored as given; no code group in this class lists values for it.
        this.iSignalType = iSignalType;
    }
    
    /**
     * @param iTransportType
     *            the iTransportType to set
     */
    public void setITransportType(Integer iTransportType)
    {
        this.iTransportType = iTransportType;
    }
    
    /**
     * @return the bypassTunnelName
     */
    public String getBypassTunnelName()
    {
        return bypassTunnelName;
    }
    
    /**
     * 设置bypass tunnel的名字
     * 
     * @param bypassTunnelName
     *            the bypassTunnelName to set
     */
    public void setBypassTunnelName(String bypassTunnelName)
    {
        this.bypassTunnelName = bypassTunnelName;
    }
    
    /**
     * 获取入接口名字
     * 
     * @return the incomingIfName
     */
    public String getIncomingIfName()
    {
        return incomingIfName;
    }
    
    /**
     * 设置入接口名字
     * 
     * @param incomingIfName
     *            the incomingIfName to set
     */
    public void setIncomingIfName(String incomingIfName)
    {
        this.incomingIfName = incomingIfName;
    }
    
    /**
     * @return the mplsSessionID
     */
    public Integer getMplsSessionID()
    {
        return mplsSessionID;
    }
    
    /**
     * @param mplsSessionID
     *            the mplsSessionID to set
     */
    public void setMplsSessionID(Integer mplsSessionID)
    {
        // Part of the identity key; see the note on setMplsTunnelIngressLSRId before changing it
        // on a stored object.
        this.mplsSessionID = mplsSessionID;
    }
    
    /**
     * @return the mplsTunnelEgressLSRId
     */
    public String getMplsTunnelEgressLSRId()
    {
        return mplsTunnelEgressLSRId;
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
     * @return the mplsTunnelIngressLSRId
     */
    public String getMplsTunnelIngressLSRId()
    {
        return mplsTunnelIngressLSRId;
    }
    
    /**
     * @param mplsTunnelIngressLSRId
     *            the mplsTunnelIngressLSRId to set
     */
    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
    {
        // Changing an identity field after the object has been added to a HashSet or used as a
        // HashMap key changes its hash, and the entry can no longer be found under the new one.
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }
    
    /**
     * @return the mplsTunnelInstance
     */
    public Integer getMplsTunnelInstance()
    {
        return mplsTunnelInstance;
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
     * @return the mplsTunnelLocalProtectEnable
     */
    public Boolean getMplsTunnelLocalProtectEnable()
    {
        return mplsTunnelLocalProtectEnable;
    }
    
    /**
     * @param mplsTunnelLocalProtectEnable
     *            the mplsTunnelLocalProtectEnable to set
     */
    public void setMplsTunnelLocalProtectEnable(Boolean mplsTunnelLocalProtectEnable)
    {
        this.mplsTunnelLocalProtectEnable = mplsTunnelLocalProtectEnable;
    }
    
    /**
     * @return the mplsTunnelLocalProtectInUse
     */
    public Integer getMplsTunnelLocalProtectInUse()
    {
        // Returns an Integer code here, while RsvpTeLspARHop keeps a field of the same name as a
        // Boolean.
        return mplsTunnelLocalProtectInUse;
    }
    
    /**
     * @param mplsTunnelLocalProtectInUse
     *            the mplsTunnelLocalProtectInUse to set
     */
    public void setMplsTunnelLocalProtectInUse(Integer mplsTunnelLocalProtectInUse)
    {
        // Accepts any Integer; nothing checks it against the codes in
        // MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM.
        this.mplsTunnelLocalProtectInUse = mplsTunnelLocalProtectInUse;
    }
    
    /**
     * @return the mplsTunnelRecordRouteMode
     */
    public Integer getMplsTunnelRecordRouteMode()
    {
        return mplsTunnelRecordRouteMode;
    }
    
    /**
     * 设置记录路由模式
     * 
     * @param mplsTunnelRecordRouteMode
     *            the mplsTunnelRecordRouteMode to set
     */
    public void setMplsTunnelRecordRouteMode(Integer mplsTunnelRecordRouteMode)
    {
        // Stored without checking it against the three codes in
        // MPLS_TUNNEL_RECORD_ROUTE_MODE_ENUM.
        this.mplsTunnelRecordRouteMode = mplsTunnelRecordRouteMode;
    }
    
    /**
     * @return the mplsTunnelRole
     */
    public Integer getMplsTunnelRole()
    {
        return mplsTunnelRole;
    }
    
    /**
     * @param mplsTunnelRole
     *            the mplsTunnelRole to set
     */
    public void setMplsTunnelRole(Integer mplsTunnelRole)
    {
        // Stored without checking it against the four role codes in MPLS_TUNNEL_ROLE_ENUM.
        this.mplsTunnelRole = mplsTunnelRole;
    }
    
    /**
     * @return the rsvpTeLspARHops
     */
    public Collection<RsvpTeLspARHop> getRsvpTeLspARHops()
    {
        // Returns the stored collection itself, not a copy, so changes the caller makes show up in
        // this object and in toString.
        return rsvpTeLspARHops;
    }
    
    /**
     * @param rsvpTeLspARHops
     *            the rsvpTeLspARHops to set
     */
    public void setRsvpTeLspARHops(Collection<RsvpTeLspARHop> rsvpTeLspARHops)
    {
        // Keeps the given reference and drops any hops added before. Passing null clears the
        // field, so the next non-empty addRsvpTeLspARHops call starts a fresh ArrayList.
        this.rsvpTeLspARHops = rsvpTeLspARHops;
    }
    
    /**
     * @return the outgoingIfName
     */
    public String getOutgoingIfName()
    {
        return outgoingIfName;
    }
    
    /**
     * @param outgoingIfName
     *            the outgoingIfName to set
     */
    public void setOutgoingIfName(String outgoingIfName)
    {
        this.outgoingIfName = outgoingIfName;
    }
    
    /**
     * 获取隧道名
     * 
     * @return the tunnelName
     */
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    /**
     * 设置隧道名
     * 
     * @param tunnelName
     *            the tunnelName to set
     */
    public void setTunnelName(String tunnelName)
    {
        // Not part of equals or hashCode, so renaming a stored path does not disturb its hash.
        this.tunnelName = tunnelName;
    }
    
    /**
     * @return the xcIndex
     */
    public Long getXcIndex()
    {
        return xcIndex;
    }
    
    /**
     * @param xcIndex
     *            the xcIndex to set
     */
    public void setXcIndex(Long xcIndex)
    {
        // A Long, unlike the Integer session and instance fields, and not part of equals or
        // hashCode.
        this.xcIndex = xcIndex;
    }
    
}
